/*
 * Shows one announcement: its date range, a chip for the sender, the subject, an HTML body in a
 * WebView styled with the app's colors, and a horizontal list of files. The injected provider
 * supplies the presenter, which loads the data and calls setAnnouncement, showLoading and
 * hideLoading. Links tapped in the body and link results from the file sheet both go back to
 * presenter.openLink. The WebView exists only when the feature flag allows it; otherwise a
 * placeholder view is shown.
 */
package com.tornetra.client.feature.announcementInfo.view

import app.analytics.Screen
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AnnouncementInfoBinding
import app.core.ClipboardCopier
import com.tornetra.client.R
import com.tornetra.client.base.BaseToolbarActivity
import com.tornetra.client.common.bottomsheet.FileBottomSheetDialog
import com.tornetra.client.custom.view.ScrollableWebView
import com.tornetra.client.feature.announcementInfo.presenter.AnnouncementInfoPresenter
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.model.FileViewModel
import com.google.android.material.chip.Chip
import config.FeatureFlags
import config.HtmlRenderer
import app.support.TrustedCertificates
import app.ui.util.DimensionUtils
import app.ui.util.setVisibleOrInvisible
import app.ui.files.FileAdapter
import dates.DateRangeFormatter
import provider.PresenterProvider
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import app.model.Announcement
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Navigator
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper

class AnnouncementInfoActivity : BaseToolbarActivity(),
    AnnouncementInfoView,
    FileAdapter.OnFileClickListener {

    companion object {
    }

    /**
     * Inflated on first access; NONE drops the lazy lock, so the binding must stay on one thread.
     */
    override val viewBinding: AnnouncementInfoBinding by lazy(NONE) {
        AnnouncementInfoBinding.inflate(layoutInflater)
    }

    override val navigationScreen: Navigator get() = navigator

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    @Inject
    lateinit var presenterProvider: PresenterProvider<AnnouncementInfoPresenter>

    @Inject
    lateinit var clipboardDelegate: ClipboardCopier

    @Inject
    lateinit var fileAdapter: FileAdapter

    @Inject
    lateinit var navigator: Navigator

    @InjectPresenter
    lateinit var presenter: AnnouncementInfoPresenter
    /**
     * Read once per activity instance; setupWebView uses it to decide whether a WebView is created
     * at all.
     */
    private var useWebView = FeatureFlags.isWebViewEnabled()
    private var webView: ScrollableWebView? = null
    /**
     * Kept so onFileDialogResult can dismiss the open sheet and clear the reference.
     */
    private var fileDialog: FileBottomSheetDialog? = null

    override fun onBackPressed() {
        // As task root, rebuild the back stack through MainActivity; otherwise leave via the presenter
        if (this.isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("FLAG_TO_ANNOUNCEMENTS", true)
            // The parent activities declared for MainActivity are placed below the new
            // MainActivity intent, so back navigation from there follows that hierarchy.
            TaskStackBuilder
                .create(this)
                .addParentStack(MainActivity::class.java)
                .addNextIntent(intent)
                .startActivities()
        } else {
            presenter.retry()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onFileDialogResult(requestKey: String, result: Bundle) {
        // The key is this class's simple name, "AnnouncementInfoActivity", and parseResult
        // receives it together with the incoming request key.
        val dialogKey = this::class.java.simpleName
        FileBottomSheetDialog.handleResult(
            result = FileBottomSheetDialog.parseResult(dialogKey, requestKey, result),
            view = this,
            clipboardDelegate = clipboardDelegate,
            context = this
        ) {
            presenter.openLink(it)
        }
        // Cleared after each result, so the next file click creates a new sheet.
        fileDialog?.dismiss()
        fileDialog = null
    }

    private fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // This is the union of system bar and keyboard insets, so while the keyboard is open the
        // bottom value is the keyboard height.
        val barInsets =
            insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        // Only the top inset goes to the toolbar, so its background reaches under the status bar
        // while its content moves down; the other padding sides keep their values.
        viewBinding.toolbarLayout.toolbar.apply {
            setPadding(paddingLeft, barInsets.top, paddingRight, paddingBottom)
        }
        // The root takes the left, right and bottom insets but keeps its own top padding, so the
        // top inset is not applied a second time.
        viewBinding.root.apply {
            setPadding(barInsets.left, paddingTop, barInsets.right, barInsets.bottom)
        }
        // Returning CONSUMED stops these insets from reaching child views, which would otherwise
        // pad for them again.
        return WindowInsetsCompat.CONSUMED
    }

    override fun hideLoading() {
        viewBinding.progressBar.setVisibleOrInvisible(false)
    }

    override fun showLoading() {
        viewBinding.progressBar.setVisibleOrInvisible(true)
    }

    override fun setAnnouncement(announcement: Announcement) {
        // Night mode is read through the configuration mask and passed to the HTML renderer.
        val isDarkTheme = (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        viewBinding.textDate.text = DateRangeFormatter.format(newerDate = announcement.dateTo, olderDate = announcement.dateFrom)

        viewBinding.textName.removeAllViews()
        // The list holds zero or one name; a null sender or a null abbreviated name adds no chip,
        // so the group stays empty after removeAllViews.
        listOfNotNull(announcement.userFrom?.getAbbreviatedName()).forEach { s: String? ->
            s?.let {
                val chip = createChip(it, this)
                viewBinding.textName.addView(chip)
            }
        }

        viewBinding.textTitle.text = announcement.subject ?: ""

        val colorPrimary = ResourcesCompat.getColor(resources, R.color.windowBackground, null)
        // Each color is masked with 0xFFFFFF to drop alpha and printed as six hex digits, so
        // 0xFF1A2B3C becomes "#1A2B3C". The style makes images scale down to the page width and
        // gives links the primary color.
        val html = "<body style=\"margin: 0; padding: 0;" +
                "color: ${String.format("#%06X", 0xFFFFFF and ResourcesCompat.getColor(resources, R.color.textPrimary, null))};" +
                " background-color: ${String.format("#%06X", 0xFFFFFF and colorPrimary)};\">" +
                " <style>img{display: inline;height: auto;max-width: 100%;}" +
                "a{color: ${String.format("#%06X", 0xFFFFFF and ResourcesCompat.getColor(resources, R.color.primaryAppColor, null))}}</style>"
        // Full text is rendered and wrapped in the styled body; without it, shortText is loaded
        // unwrapped, and with neither, an empty string is loaded.
        val content = (announcement.text?.let {
            html + HtmlRenderer.render(it, isDarkTheme) + "</body>"
        } ?: announcement.shortText) ?: ""
        // With no WebView (flag off), the safe call skips the body while the date, title and files
        // are still set.
        webView?.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null)

        // Each call replaces the whole file list.
        fileAdapter.items = announcement.files
    }

    override fun showMessage(messageType: MessageType, text: String) {
        snackbarDelegate.show(messageType, text)
    }

    override fun onFileClick(file: FileViewModel) {
        fileDialog = FileBottomSheetDialog.newInstance(context = this, file = file)
        fileDialog?.show(supportFragmentManager, "FileBottomSheetDialog")
    }

    override fun initViews() {
        setupToolbar(viewBinding.toolbarLayout.toolbar)
        setToolbarTitle(this.getString(R.string.announcement))
        with(viewBinding.recyclerFiles) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = fileAdapter
        }
        setupWebView()
        eventLogger.onEvent(Screen.ANNOUNCEMENT_INFO)

        // The listener is tied to this activity's lifecycle, so it receives results only while the
        // activity is started and is removed on destroy.
        supportFragmentManager.setFragmentResultListener("com.tornetra.client.common.bottomsheet.dialogResultKey", this) { requestKey, result ->
            onFileDialogResult(requestKey, result)
        }
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, insets ->
            applyInsets(view, insets)
        }
    }

    fun createChip(content: String, context: Context): Chip {
        // Chip needs a MaterialComponents theme; the wrapper gives it one whatever theme the
        // activity uses.
        val themeWrapper = ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light)

        val chip = Chip(themeWrapper)
        chip.text = content
        chip.setTextColor(ContextCompat.getColor(context, R.color.foreground_black))
        chip.setChipBackgroundColorResource(R.color.background_chip)
        // With the minimum touch target disabled, the chip keeps its content height instead of
        // being padded up to 48dp.
        chip.setEnsureMinTouchTargetSize(false)

        return chip
    }

    @ProvidePresenter
    fun providePresenter(): AnnouncementInfoPresenter {
        return presenterProvider.get() as AnnouncementInfoPresenter
    }

    fun setupWebView() {
        // The placeholder is visible exactly when the WebView is disabled.
        viewBinding.webMessageNoView.setVisibleOrInvisible(useWebView.not())
        if (useWebView.not()) return

        val webView = ScrollableWebView(this).apply {
            // WRAP_CONTENT lets the page grow with its content, and minimumHeight of 240dp sets
            // the lower bound.
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        viewBinding.webContentLayout.addView(webView)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.minimumHeight = DimensionUtils.dpToPx(size = 240)
        this.webView = webView

        // Loaded once per setup and captured by the SSL callback below.
        val trustedCertificates = TrustedCertificates.loadBundled()

        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = false
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Only certificates from the trusted list are accepted
                val certificate = error?.certificate?.let { TrustedCertificates.toX509(it) }
                // A missing or unconvertible certificate makes each comparison false and leads to
                // cancel; the page proceeds only when the certificate equals a bundled one.
                val isAccepted = trustedCertificates.any {
                    it == (certificate ?: return@any false)
                }
                if (isAccepted) handler?.proceed() else handler?.cancel()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Page start and finish toggle the same progress bar that the presenter's load
                // uses.
                showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoading()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Every navigation is intercepted and handed to the presenter, so the WebView
                // keeps showing the loaded HTML; a null url becomes "".
                presenter.openLink(url.orEmpty())
                return true
            }

            // This overload is for API 24 and up and routes the request URL the same way.
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                presenter.openLink(request?.url.toString())
                return true
            }
        }
    }
}
