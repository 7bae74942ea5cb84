/*
 * Shows one message's details: the date, name chips for the sender or the recipients, the subject,
 * the body in an optional WebView, and the attached files in a horizontal list. The presenter
 * pushes a MessageViewModel into showMessageInfo. Link taps in the WebView, results from the
 * bottom-sheet dialogs and the reply menu action all go back to the presenter. Dialog results
 * arrive through fragment result listeners that initViews registers under fixed keys. When the
 * feature flag is off, webView stays null and the message body is never loaded.
 */
package com.tornetra.client.feature.messageinfo.view

import app.analytics.Screen
import android.content.Context
import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ClipboardCopier
import com.tornetra.client.R
import com.tornetra.client.base.BaseToolbarActivity
import com.tornetra.client.common.bottomsheet.FileBottomSheetDialog
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog
import com.tornetra.client.custom.view.ScrollableWebView
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.feature.messageinfo.presenter.MessageInfoPresenter
import com.tornetra.client.model.FileViewModel
import com.google.android.material.chip.Chip
import app.ui.binding.MessageInfoBinding
import dates.formatNullable
import message.MessageFolderType
import app.ui.util.dpToPx
import app.ui.util.setVisibleOrInvisible
import app.ui.files.FileAdapter
import config.FeatureFlags
import config.HtmlRenderer
import app.support.TrustedCertificates
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import javax.inject.Provider
import app.model.MessageViewModel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Navigator
import io.reactivex.rxkotlin.addTo
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.storage.PrefManager
import theme.ThemeSource

class MessageInfoActivity : BaseToolbarActivity(), MessageInfoView, FileAdapter.OnFileClickListener {
    companion object

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    @Inject
    lateinit var presenterProvider: Provider<MessageInfoPresenter>

    @Inject
    lateinit var clipboardDelegate: ClipboardCopier

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var fileAdapter: FileAdapter

    @Inject
    lateinit var themeSource: ThemeSource

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Stays null unless setupWebView ran with the flag on, so showMessageInfo's load call through
     * the safe call does nothing in that case.
     */
    var webView: ScrollableWebView? = null

    @InjectPresenter
    lateinit var presenter: MessageInfoPresenter

    private var fileDialog: FileBottomSheetDialog? = null
    private var replyDialog: YesNoBottomSheetDialog? = null
    /**
     * Set by showMessageInfo and read by the reply menu click. For example, two entries in usersTo
     * give true, so the reply button opens a choice dialog instead of sharing directly.
     */
    private var hasMultipleRecipients = false

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must be created and read
     * from a single thread.
     */
    val binding: MessageInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        MessageInfoBinding.inflate(layoutInflater)
    }

    /**
     * Read once when the activity object is constructed. The result decides both the placeholder
     * visibility and whether a WebView is built at all.
     */
    private val useWebView = FeatureFlags.isWebViewEnabled()

    private fun setupWebView() {
        // The placeholder shows only without the WebView, so the two are never shown at the same
        // time.
        binding.webMessageNoView.setVisibleOrInvisible(!useWebView)
        if (!useWebView) return

        // The WebView is built in code, so it exists only when the flag allows it.
        val view = ScrollableWebView(this)
        view.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.webContentLayout.addView(view)

        val wSettings = view.settings
        wSettings.javaScriptEnabled = false
        wSettings.domStorageEnabled = true
        // Together with the WRAP_CONTENT height, this keeps the body area at least 240 dp tall
        // even for short or empty content.
        view.minimumHeight = dpToPx(240)

        webView = view

        // Loaded once per setup and captured by the client below for every SSL error check.
        val certificates = TrustedCertificates.loadBundled()

        view.settings.javaScriptEnabled = false
        view.settings.builtInZoomControls = false
        view.webChromeClient = WebChromeClient()
        view.webViewClient = object : WebViewClient() {
            private fun handleLink(url: String) {
                presenter.onLinkClick(url)
            }

            // Both overloads return true, so the WebView never navigates by itself and every
            // tapped link is routed to the presenter. A null url becomes an empty string.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                handleLink(url ?: "")
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // If request is null, Kotlin's toString on the null Uri passes the text "null" to
                // the presenter.
                handleLink(request?.url.toString())
                return true
            }

            // The progress bar follows the page load, shown at start and hidden at finish.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoading()
            }

            // Loading continues only when the presented certificate converts to X.509 and equals
            // one of the bundled certificates. Every other case, including a null error or
            // certificate, cancels the load.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                val webCert = error?.certificate

                // если сертификат в белом списке, то продолжать загружать данные
                val certificate = webCert?.let { TrustedCertificates.toX509(it) }
                // A null certificate never matches, so the loop falls through to cancel.
                for (cert in certificates) {
                    if (certificate != null && cert == certificate) {
                        handler?.proceed()
                        return
                    }
                }

                handler?.cancel()
            }
        }
    }

    override fun hideLoading() {
        binding.progressBar.setVisibleOrInvisible(false)
    }

    override fun showLoading() {
        binding.progressBar.setVisibleOrInvisible(true)
    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    /**
     * Kept in a field so the result handlers can dismiss and clear it later.
     */
    override fun onFileClick(fileViewModel: FileViewModel) {
        fileDialog = FileBottomSheetDialog.newInstance(this, fileViewModel)
        fileDialog?.show(supportFragmentManager, "FileBottomSheetDialog")

    }

    /**
     * Results are parsed against this class's simple name. A presenter call happens only when the
     * result is confirmed and its case value is one of the two listed strings; a null result or
     * any other value triggers nothing.
     */
    private fun onReplyDialogResult(key: String, bundle: Bundle) {
        val result = YesNoBottomSheetDialog.parseResult(javaClass.simpleName, key, bundle)

        if (result?.isConfirmed == true) {
            when (result.selectedCase?.value) {
                "reply" -> presenter.shareMessage()
                "replyAll" -> presenter.markRead()
            }
        }

        fileDialog?.dismiss()
        fileDialog = null
    }

    /**
     * Parsing and acting on the choice, including clipboard copies, is delegated to
     * FileBottomSheetDialog.handleResult. A link it produces is passed to the presenter like a
     * WebView link.
     */
    private fun onFileDialogResult(key: String, bundle: Bundle) {
        FileBottomSheetDialog.handleResult(
                FileBottomSheetDialog.parseResult(javaClass.simpleName, key, bundle),
                this,
                clipboardDelegate,
                this
        ) {
            presenter.onLinkClick(it)
        }

        fileDialog?.dismiss()
        fileDialog = null
    }

    override val navigationScreen: Navigator
        get() = navigator

    override fun initViews() {
        val toolbar = binding.toolbarLayout.toolbar
        setupToolbar(toolbar)
        setTitle(R.string.message)

        binding.recyclerFiles.apply {
            // Attachments scroll sideways. With nested scrolling disabled, the list does not take
            // part in nested scrolling with its parent.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = fileAdapter
            isNestedScrollingEnabled = false
        }

        // Creates webView here; until this runs, showMessageInfo has nothing to load the body
        // into.
        setupWebView()

        eventLogger.onEvent(Screen.MESSAGE_INFO)

        // The key strings must match the ones the dialogs post under. The listeners are bound to
        // this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener("com.tornetra.client.common.bottomsheet.dialogResultKey", this) { key, bundle ->
            onFileDialogResult(key, bundle)
        }

        supportFragmentManager.setFragmentResultListener("com.tornetra.client.common.bottomsheet.yesNo.dialog_result_key", this) { key, bundle ->
            onReplyDialogResult(key, bundle)
        }

        // The toolbar takes the top inset as padding, and the root takes left, right and bottom
        // while keeping its own top padding. Because IME is included, the bottom side takes the
        // larger of the navigation bar and the keyboard, for example 900 rather than 48. Returning
        // CONSUMED keeps the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { rootView, windowInsets ->

            val systemInsets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )

            binding.toolbarLayout.toolbar.setPadding(
                    binding.toolbarLayout.toolbar.paddingLeft,
                    systemInsets.top,
                    binding.toolbarLayout.toolbar.paddingRight,
                    binding.toolbarLayout.toolbar.paddingBottom
            )

            binding.root.setPadding(
                    systemInsets.left,
                    rootView.paddingTop,
                    systemInsets.right,
                    systemInsets.bottom
            )

            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Moxy calls this to build the presenter from the injected provider.
     */
    @ProvidePresenter
    fun providePresenter(): MessageInfoPresenter {
        return presenterProvider.get()
    }

    override fun onBackPressed() {
        handleBackNavigation()
    }

    /**
     * When no activity lies below this one in the task, going back would leave the app. So a
     * MainActivity stack is built with the FLAG_TO_MESSAGES extra and started instead; otherwise
     * the presenter handles back.
     */
    private fun handleBackNavigation() {
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("FLAG_TO_MESSAGES", true)
            val taskStackBuilder = TaskStackBuilder.create(this)
            taskStackBuilder
                    .addParentStack(MainActivity::class.java)
                    .addNextIntent(intent)
                    .startActivities()
        } else {
            presenter.goBack()
        }
    }

    override val viewBinding: MessageInfoBinding
        get() = binding

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_message_info, menu)
        // The click subscription goes into disposables. With one recipient or none, the message is
        // shared at once; otherwise a choice dialog opens and its answer arrives in
        // onReplyDialogResult.
        menu?.findItem(R.id.action_message_reply)?.clicks()?.subscribe {
            if (!hasMultipleRecipients) {
                presenter.shareMessage()
            } else {
                val source = YesNoBottomSheetDialog.Source(
                        question = getString(R.string.messages_reply_selection_question),
                        cases = listOf(
                                YesNoBottomSheetDialog.Case(value = "reply", title = getString(R.string.reply), isDestructive = false),
                                YesNoBottomSheetDialog.Case(value = "replyAll", title = getString(R.string.reply_all), isDestructive = false),
                        )
                )
                replyDialog = YesNoBottomSheetDialog.create(source)
                replyDialog?.show(supportFragmentManager, "ReplyBottomSheetDialog")
            }
        }?.addTo(disposables)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBackNavigation()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun showMessageInfo(messages: MessageViewModel) {
        // Night mode is read from the current configuration and passed to the HTML renderer below.
        val isDarkTheme = resources?.configuration?.uiMode?.and(UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES

        hasMultipleRecipients = (messages.usersTo?.size ?: 0) > 1

        binding.textDate.text = messages.date?.formatNullable() ?: ""

        binding.textName.removeAllViews()
        // Incoming mail shows only the sender, and outgoing mail shows every recipient. A null
        // recipient list falls back to an empty list, and null names are skipped when the chips
        // are built.
        val items: Collection<String?> = when (messages.folderType) {
            MessageFolderType.INCOME -> listOf(messages.userFrom?.getAbbreviatedName())
            MessageFolderType.OUTCOME -> messages.usersTo?.map { it.getAbbreviatedName() }
        } ?: listOf()


        items.forEach { item ->
            if (item == null) return@forEach
            val chip = createChip(item, this)
            binding.textName.addView(chip)
        }

        binding.textTitle.text = messages.subject ?: ""

        // Masking drops the alpha byte so the color fits CSS hex. For example, 0xFF121212 and
        // 0x00FFFFFF gives 0x121212, which formats as "#121212"; %06X keeps leading zeros.
        val backgroundColor = ResourcesCompat.getColor(resources, R.color.windowBackground, null) and 0x00ffffff
        val backgroundHex = "#%06X".format(backgroundColor)

        val textColor = ResourcesCompat.getColor(resources, R.color.textPrimary, null)
        val linkColor = ResourcesCompat.getColor(resources, R.color.primaryAppColor, null)

        val textHex = "#%06X".format(textColor and 0x00ffffff)
        val linkHex = "#%06X".format(linkColor and 0x00ffffff)

        // Opens a body with theme colors, scales images to the view width and colors links. The
        // matching closing tag is appended on the rendered branch.
        val textHtml = "<body style=\"margin: 0; padding: 0;color: $textHex; background-color: $backgroundHex;\"> <style>img{display: inline;height: auto;max-width: 100%;}a{color: $linkHex}</style>"

        val fileMapper = HtmlRenderer
        val webContent = when {
            // Without full text, the short text is loaded as is, without the styled wrapper.
            messages.text == null -> messages.shortText ?: ""
            else -> textHtml + fileMapper.render(messages.text, isDarkTheme) + "</body>"
        }

        // A null base URL and an explicit UTF-8 charset are used. This does nothing when webView
        // is null.
        webView?.loadDataWithBaseURL(null, webContent, "text/html; charset=utf-8", "utf-8", null)

        // Only FileViewModel entries are shown; every other item type is filtered out.
        fileAdapter.items = messages.filesAndResources?.filterIsInstance<FileViewModel>() ?: listOf()
    }

    /**
     * The chip is always themed with the light MaterialComponents theme and a fixed text color,
     * whatever the night mode. Turning off the minimum touch target keeps the chips compact.
     */
    private fun createChip(text: String, context: Context): Chip {
        return Chip(ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light)).apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, R.color.foreground_black))
            setChipBackgroundColorResource(R.color.background_chip)
            setEnsureMinTouchTargetSize(false)
        }
    }
}
