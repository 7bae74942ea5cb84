/*
 * Hosts a two-tab ViewPager2 of incoming and outgoing messages with one search field that feeds
 * the injected MessagesFilter. Typed text is debounced before it reaches the filter, while the
 * clear icon and tab switches reset the query at once. The filter's stored query is written back
 * into the field on view creation and on every onStart, so the field matches the filter when the
 * screen returns. Child fragments get their injections from this fragment's
 * DispatchingAndroidInjector, and the write button forwards to MessagesPresenter.
 */
package com.tornetra.client.feature.messages.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import b4.BaseFragment
import com.tornetra.client.R
import com.tornetra.client.feature.messages.presenter.MessagesPresenter
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import fa.Schedulers
import i7.MessagesPagerAdapter
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.snackbar.MessageType
import j4.SnackbarDelegate
import javax.inject.Inject
import k7.MessagesFilter
import l6.ScreenView
import m4.ScreenType
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.ui.util.setVisible
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import s4.FragmentMessagesBinding
import ud.ProviderPresenter
import java.util.concurrent.TimeUnit

class MessagesFragment : BaseFragment(), ScreenView, MessagesView, HasAndroidInjector {

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var pagerAdapter: MessagesPagerAdapter

    @Inject
    lateinit var providerPresenter: ProviderPresenter

    @Inject
    lateinit var snackbarDelegate: SnackbarDelegate

    @Inject
    lateinit var messagesFilter: MessagesFilter

    @Inject
    lateinit var schedulers: Schedulers

    @InjectPresenter
    lateinit var presenter: MessagesPresenter

    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentMessagesBinding.inflate(layoutInflater) }

    // The first page selection must not wipe the restored search query
    private var skipNextClear = true

    override fun viewBinding() = binding


    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (skipNextClear) {
                skipNextClear = false
                return
            }
            // The text is cleared and the filter reset directly, so the empty query applies at
            // once rather than after the 400 ms debounce the text change also goes through.
            binding.editSearch.setText("")
            messagesFilter.setQuery("")
        }
    }

    @ProvidePresenter
    fun createPresenter(): MessagesPresenter = providerPresenter.get() as MessagesPresenter

    override fun openOutcomeMessages() {
        // Index 1 is the second tab, titled with outcome_messages in the titles array below.
        binding.viewPager.currentItem = 1
    }

    override fun showMessage(type: MessageType, text: String) =
            snackbarDelegate.show(type, text)

    override fun titleRes(): Int =
        R.string.messages

    /**
     * Delegates to the default showError supplied by MessagesView.
     */
    override fun showError() =
        super<MessagesView>.showError()

    /**
     * Removes the callback registered in onViewCreated so the pager stops calling into this
     * fragment.
     */
    override fun onDestroy() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Setting the text also emits through the textChanges stream, so the filter receives the
        // same query again after the debounce.
        binding.editSearch.setText(messagesFilter.query() ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titles = arrayOf(
            getString(R.string.income_messages),
            getString(R.string.outcome_messages)
        )

        binding.editSearch.setText(messagesFilter.query() ?: "")
        binding.viewPager.run {
            isSaveEnabled = true
            adapter = pagerAdapter
        }

        // Titles are indexed by page position, so a pager adapter with more than two pages would
        // index past the array.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        binding.fabWriteTo
            .clicks()
            .subscribe { presenter.onWriteClick() }
            .addTo(disposables)

        // textChanges emits the current text on subscription; the clear icon toggles on every
        // change before the debounce, only text that stays unchanged for 400 ms reaches the
        // filter, and observeOn moves the result back to the main thread because debounce emits on
        // a background scheduler.
        binding.editSearch
            .textChanges()
            .doOnNext { binding.imageClear.setVisible(it.isNotEmpty()) }
            .debounce(400, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.main())
            .subscribe { messagesFilter.setQuery(it) }
            .addTo(disposables)

        binding.imageClear
            .clicks()
            .subscribeBy {
                // Clearing the text also flows through the debounced stream, but the direct
                // setQuery applies the empty query right away.
                binding.editSearch.text.clear()
                messagesFilter.setQuery("")
            }
            .addTo(disposables)

        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        screenLogger.log(ScreenType.MESSAGES)
    }

    /**
     * Child fragments obtain their injections from this injector.
     */
    override fun androidInjector(): AndroidInjector<Any> =
        supportFragmentInjector
}
