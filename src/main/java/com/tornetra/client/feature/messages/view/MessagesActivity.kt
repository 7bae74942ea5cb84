/*
 * Activity for a two-page message screen, wired to MessagesPresenter through Moxy. initViews
 * builds the screen. It sets the pager adapter, links the search field and its clear icon to
 * messagesFilter, and lets two tagged views switch between the incoming page (0) and the outgoing
 * page (1). It also spreads window insets over the root view, the toolbar and the pager, and opens
 * the page named in the intent. Page changes and type clicks both fade the type selector in on
 * page 1 and out on page 0. Back and toolbar-up share one exit path that rebuilds a MainActivity
 * task when this activity is the task root.
 */
package com.tornetra.client.feature.messages.view

import app.analytics.Screen
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.app.TaskStackBuilder
import androidx.viewpager2.widget.ViewPager2
import com.tornetra.client.R
import com.tornetra.client.base.BaseToolbarActivity
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.feature.messages.presenter.MessagesPresenter
import app.ui.binding.MessagesBinding
import provider.PresenterProvider
import app.contract.AuthContract
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import message.MessageFolderType
import moxy.presenter.InjectPresenter
import feature.messages.MessagesPagerAdapter
import com.github.terrakok.cicerone.Navigator
import routing.SchedulersProvider
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import ui.InsetsTracker
import ui.clicks
import ui.textChanges
import app.ui.util.setVisible
import app.ui.util.fadeIn
import app.ui.util.fadeOut
import java.util.concurrent.TimeUnit

class MessagesActivity : BaseToolbarActivity(), MessagesView {

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    @Inject
    lateinit var presenterProvider: PresenterProvider<MessagesPresenter>

    @Inject
    lateinit var messagesFilter: AuthContract

    @Inject
    lateinit var navigator: Navigator

    override val navigationScreen: Navigator
        get() = navigator

    /**
     * Filled by Moxy's binder through createPresenter, not by the injector directly.
     */
    @InjectPresenter
    lateinit var presenter: MessagesPresenter

    @Inject
    lateinit var pagerAdapter: MessagesPagerAdapter

    /**
     * NONE mode does no locking, so the binding must be reached from one thread only.
     */
    override val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        MessagesBinding.inflate(layoutInflater)
    }

    /**
     * Starts true so that the first onPageSelected the pager delivers is ignored and leaves the
     * search text and selector as they are.
     */
    private var suppressPageSelect = true

    /**
     * Written by the selector click listener and read only there.
     */
    private var currentType = MessageFolderType.INCOME

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            if (suppressPageSelect) {
                suppressPageSelect = false
                return
            }

            // Any page change after the first resets the search, both in the field and through
            // messagesFilter.showError with an empty string.
            viewBinding.editSearch.setText("")
            messagesFilter.showError("")
            // Page 1 is the outgoing page, so the selector fades in there and out on every other
            // page.
            if (position == 1) {
                with(viewBinding.messageTypeSelector) {
                    fadeIn()
                }
            } else {
                with(viewBinding.messageTypeSelector) {
                    fadeOut()
                }
            }
        }
    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    /**
     * Called by the presenter after it clears the repository; it moves the pager to page 1.
     */
    override fun showEmptyMessages() {
        with(viewBinding.viewPagerMessages) {
            setCurrentItem(1)
        }
    }

    override fun initViews() {
        setupToolbar(viewBinding.toolbarLayout.toolbar)
        setTitle(R.string.messages)

        with(viewBinding) {
            // Fills the field from messagesFilter.getToken, using an empty string when that
            // returns null.
            editSearch.setText(messagesFilter.getToken().orEmpty())
            with(viewPagerMessages) {
                // Lets the pager keep its current page when the activity is recreated.
                isSaveEnabled = true
                adapter = pagerAdapter
            }

            // The clear icon follows every keystroke, but messagesFilter only sees text that has
            // been still for 400 ms; typing a, then b within 400 ms sends a single
            // showError("ab").
            editSearch.textChanges()
                .doOnNext {
                    imageClear.setVisible(it.isNotEmpty())
                }
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(schedulers.main())
                .subscribe {
                    messagesFilter.showError(it)
                }
                .addTo(disposables)

            imageClear.clicks()
                .subscribeBy {
                    // Clearing the field also feeds the text stream, but the empty string is sent
                    // to messagesFilter at once rather than after the debounce.
                    editSearch.text.clear()
                    messagesFilter.showError("")
                }
                .addTo(disposables)

            // Registered after the adapter is set, so the listener only hears about pages that
            // exist.
            viewPagerMessages.registerOnPageChangeCallback(pageChangeListener)

            // Each tag names the folder type its view selects, and the shared click listener reads
            // it.
            messageTypeSelectorContainer.tag = MessageFolderType.INCOME
            baseSelectorBackground.tag = MessageFolderType.OUTCOME

            val clickListener = View.OnClickListener {
                // A missing or non-enum tag falls back to INCOME, for example a null tag gives
                // page 0.
                val newType = (it.tag as? MessageFolderType) ?: MessageFolderType.INCOME
                currentType = newType
                when (currentType) {
                    MessageFolderType.OUTCOME -> messageTypeSelector.fadeIn()
                    else -> messageTypeSelector.fadeOut()
                }
                // OUTCOME maps to page 1; every other type maps to page 0.
                val nextIndex = if (currentType == MessageFolderType.OUTCOME) 1 else 0
                viewPagerMessages.setCurrentItem(nextIndex)
            }

            messageTypeSelectorContainer.setOnClickListener(clickListener)
            baseSelectorBackground.setOnClickListener(clickListener)
        }

        eventLogger.onEvent(Screen.MESSAGE_INFO)

        with(viewBinding.rootView) {
            // Left and right insets go on the root, the top inset on the toolbar and the bottom
            // inset on the pager, and each view keeps its other paddings.
            InsetsTracker(this).track { insets, animate: Boolean, nextInsets ->
                setPadding(insets.left, paddingTop, insets.right, paddingBottom)

                viewBinding.toolbarLayout.toolbar.run {
                    setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)
                }

                viewBinding.viewPagerMessages.run {
                    // While the insets animate, the pager takes nextInsets as its bottom padding
                    // instead of insets.bottom.
                    setPadding(paddingLeft, paddingTop, paddingRight, if (animate) nextInsets else insets.bottom)
                }
            }
        }

        // The start page comes from the intent, and INCOME is used when the extra is absent or
        // invalid.
        val nextType = getNextTypeOrDefault()

        with(viewBinding) {
            viewPagerMessages.let { pager ->
                when (nextType) {
                    MessageFolderType.OUTCOME -> {
                        messageTypeSelector.fadeIn()
                        // If this triggers the pager's first onPageSelected, suppressPageSelect
                        // swallows it, so the search text is kept.
                        pager.setCurrentItem(1)
                    }

                    MessageFolderType.INCOME -> {
                        messageTypeSelector.fadeOut()
                        pager.setCurrentItem(0)
                    }
                }
            }
        }

        // The callback is always enabled, so system back always goes through exitToMain.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitToMain()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_messages, menu)
        // With a null menu or no such item, nothing is subscribed; each click asks the presenter
        // to start watching for messages to send.
        menu?.findItem(R.id.action_messages_send_new)?.run {
            clicks()
                .subscribe {
                    presenter.subscribeMessageSending()
                }
                .addTo(disposables)
        }
        // Returning true makes the inflated menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Toolbar up follows the same exit path as system back.
            android.R.id.home -> {
                exitToMain()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called by the Moxy binder to create the presenter.
     */
    fun createPresenter(): MessagesPresenter = presenterProvider.get()

    /**
     * For example, an extra of "OUTCOME" gives OUTCOME, while a missing extra becomes "", which
     * valueOf rejects, so the result is INCOME.
     */
    private fun getNextTypeOrDefault() = try {
        MessageFolderType.valueOf(intent.getStringExtra(KEY_TYPE) ?: "")
    } catch (e: Exception) {
        MessageFolderType.INCOME
    }

    private fun exitToMain() {
        // As task root, finishing would leave the app, so a back stack ending in MainActivity is
        // started instead; otherwise the presenter's router exits this screen.
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            TaskStackBuilder.create(this)
                .addParentStack(MainActivity::class.java)
                .addNextIntent(intent)
                .startActivities()

            // From API 34 the open and close transitions are set through
            // overrideActivityTransition; older versions use the deprecated
            // overridePendingTransition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right,
                )

                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right,
                )
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(
                    android.R.anim.slide_out_right,
                    android.R.anim.slide_in_left,
                )
            }
        } else {
            presenter.goBack()
        }
    }
    companion object {
        /**
         * Intent extra key holding a MessageFolderType name that getNextTypeOrDefault reads.
         */
        private const val KEY_TYPE = "com.tornetra.client.feature.messages.view.type_key"
    }
}
