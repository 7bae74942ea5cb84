/*
 * Shows a web section in a WebView that is built at runtime only when the feature flag allows;
 * otherwise a placeholder view is shown. Navigations and GET resources go through
 * ExtraWebViewClient, which adds Referer, User-Agent and WebView cookies to each request. The
 * presenter calls loadStudentPage, which swaps the student segment of the argument URL and marks
 * history for clearing. After every page finish, pending history clears and reloads run, injected
 * CSS hides the site chrome, and only then does the WebView appear. Back presses walk WebView
 * history before reaching the presenter, and downloads open a file bottom sheet whose result comes
 * back through a listener registered in onCreate.
 */
package com.tornetra.client.feature.seldeZa.view

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import app.core.ClipboardCopier
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.binding.FragmentExtraMenuSectionBinding
import app.ui.util.setVisibleOrInvisible
import app.ui.util.setVisible
import com.tornetra.client.common.bottomsheet.FileBottomSheetDialog
import com.tornetra.client.custom.view.ScrollableWebView
import com.tornetra.client.feature.seldeZa.presenter.ExtraMenuItemPresenter
import com.tornetra.client.model.FileViewModel
import config.FeatureFlags
import provider.PresenterProvider
import injection.BaseFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import okhttp3.OkHttpClient
import okhttp3.Request

class ExtraMenuItemFragment() : BaseFragment(), ExtraMenuItemView {

    companion object {
        /**
         * The URL stored under ARG_URL_FRAGMENT is read back by loadStudentPage as the template
         * for each student page.
         */
        fun newInstance(title: String, url: String, showStudents: Boolean) =
            ExtraMenuItemFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_URL_FRAGMENT", url)
                    putString("ARG_TITLE_FRAGMENT", title)
                    putBoolean("ARG_SHOW_STUDENTS", showStudents)
                }
            }
    }


    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread; it is inflated on first access.
     */
    override val binding: FragmentExtraMenuSectionBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentExtraMenuSectionBinding.inflate(layoutInflater)
    }

    // region ================== late init props delegates ======================
    // необходимо для реализации внедрения зависимостей для moxy
    @Inject
    lateinit var providerPresenter: PresenterProvider<ExtraMenuItemPresenter>

    @InjectPresenter
    lateinit var presenter: ExtraMenuItemPresenter

    lateinit var snackbarDelegate: SnackbarHelper
    lateinit var clipboardDelegate: ClipboardCopier

    /**
     * Set by loadStudentPage and consumed on the next page finish, so Back cannot return to the
     * previous student's pages.
     */
    private var clearHistoryPending = false
    /**
     * Set by goBackAction and consumed on the next page finish, which reloads the page just
     * returned to.
     */
    private var reloadPending = false
    /**
     * Assigned in onViewCreated and captured by BackPressCallback in onStart, which runs later, so
     * the callback sees the lambda.
     */
    private var goBackAction: (() -> Unit)? = null

    /**
     * Decides in onViewCreated whether a WebView is created at all.
     */
    private var showStudents = FeatureFlags.isWebViewEnabled()
    // endregion ===============================================================

    private var backCallback: BackPressCallback? = null
    /**
     * Stays null when showStudents is false, which is why every use is null-safe.
     */
    private var webView: ScrollableWebView? = null
    private var studentPosition = -1
    /**
     * Empty until the first loadStudentPage; while empty, getWebviewHeaders sends no Referer.
     */
    private var referer: String = ""
    /**
     * Merged first in getWebviewHeaders, so Referer and User-Agent override any key it shares with
     * them.
     */
    private val extraHeaders: Map<String, String> = mapOf()

    private var dialog: FileBottomSheetDialog? = null

    /**
     * Enabled from construction; when the WebView has history it runs goBackAction (goBack plus a
     * pending reload), otherwise the presenter handles leaving.
     */
    class BackPressCallback(
        private val webView: WebView,
        private val presenter: ExtraMenuItemPresenter,
        private val goBackAction: (() -> Unit)?,
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (webView.canGoBack()) {
                goBackAction?.invoke()
            } else {
                presenter.goBack()
            }
        }
    }

    // region ================= методы внедрения зависимостей moxy =================

    // технический метод для внедрения зависимостей
    @ProvidePresenter
    fun providePresenter(): ExtraMenuItemPresenter {
        // Moxy calls this to build the presenter, so providerPresenter must be injected before
        // that happens.
        return providerPresenter.get()
    }
    // endregion ============================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so a result delivered after recreation still has a listener;
        // after handling, the dialog saved by the download listener is dismissed and the reference
        // dropped.
        childFragmentManager.setFragmentResultListener("com.tornetra.client.common.bottomsheet.dialogResultKey", this) { key, bundle ->
            val result = FileBottomSheetDialog.parseResult(
                this::class.java.simpleName,
                key,
                bundle
            )
            FileBottomSheetDialog.handleResult(
                result,
                this,
                clipboardDelegate,
                requireContext()
            ) { url ->
                presenter.openUrl(url)
            }
            dialog?.dismiss()
            dialog = null
        }
    }

    // region ================ методы, унаследованные непосредственно ================
    override fun loadStudentPage(studentId: String) {
        // A missing argument becomes an empty string, which the regex cannot match. Every "/u"
        // plus any character plus digits is replaced, so with "/u.12/marks" and studentId "45" the
        // URL becomes "/u.45/marks".
        arguments?.getString("ARG_URL_FRAGMENT").orEmpty().apply {
            replace(Regex("/u.\\d+"), "/u.$studentId").also { url ->
                clearHistoryPending = true
                // The headers are built before referer is updated, so this load carries the
                // previous page's Referer, or none on the first load.
                webView?.loadUrl(url, getWebviewHeaders())
                referer = url
            }
        }


    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    // endregion ===================================================================

    // region ================= собственные методы приватного доступа =================

    private fun getWebviewHeaders(): Map<String, String> {

        // A fresh map on each call: extraHeaders, then Referer if set, then the WebView's own
        // User-Agent string.
        return mutableMapOf<String, String>().apply {
            putAll(extraHeaders)

            if (referer.isNotEmpty()) {
                put("Referer", referer)
            }
            webView?.settings?.userAgentString?.let { userAgentString ->
                put("User-Agent", userAgentString)
            }
        }
    }

    /**
     * Inner so it can reach the fragment's getWebviewHeaders and therefore its current referer and
     * WebView.
     */
    inner class ExtraWebViewClient(
        private val proceedOnSslError: Boolean,
        private val onPageFinished: () -> Unit,
        private val onPageStarted: () -> Unit,
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            onPageFinished.invoke()
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            onPageStarted.invoke()
            super.onPageStarted(view, url, favicon)
        }


        /**
         * The fragment builds this client with false, so every SSL error cancels the load.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            if (proceedOnSslError) {
                handler?.proceed()
            } else {
                handler?.cancel()
            }
            super.onReceivedSslError(view, handler, error)
        }

        // Ресурсы загружаются отдельным запросом, чтобы передать дополнительные заголовки
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // Every GET resource, including the main frame, is fetched again through OkHttp so the
            // extra headers are attached. Any failure returns null, letting the WebView load the
            // resource itself without those headers.
            try {
                val client = OkHttpClient()
                val url = request?.url?.toString()?.trim()
                    ?: return null
                // WebResourceRequest does not expose a request body, so only GET is re-fetched and
                // other methods are left to the WebView.
                if (request?.method != "GET") return null

                val requestBuilder = Request.Builder().url(url)
                getWebviewHeaders().forEach {
                    requestBuilder.addHeader(it.key, it.value)
                }
                // Cookies are read from and written back to CookieManager, so the WebView and
                // these OkHttp calls share one cookie store.
                CookieManager.getInstance().getCookie(url)?.let {
                    requestBuilder.addHeader("Cookie", it)
                }
                // Blocking is allowed here because the WebView calls shouldInterceptRequest on a
                // background thread.
                val response = client.newCall(requestBuilder.build()).execute()
                response.headers("Set-Cookie").forEach {
                    CookieManager.getInstance().setCookie(url, it)
                }
                // The MIME type and charset come from the response Content-Type; status,
                // reason and headers are passed through.
                val contentType = response.body?.contentType()
                // WebResourceResponse rejects an empty reason phrase, so an empty message such as
                // in HTTP/2 falls back to the code, e.g. "200". Repeated headers are joined, so
                // two Set-Cookie values become "a=1, b=2".
                return WebResourceResponse(
                    contentType?.let { "${it.type}/${it.subtype}" },
                    contentType?.charset()?.name(),
                    response.code,
                    response.message.ifEmpty { response.code.toString() },
                    response.headers.toMultimap().mapValues { it.value.joinToString(", ") },
                    response.body?.byteStream()
                )
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * Each navigation is reissued with loadUrl and the current headers, and true cancels the
         * original; a null request returns false so the WebView proceeds itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

            val headerMap = getWebviewHeaders()
            val uri = request?.url
                ?: return false

            view?.loadUrl(uri.toString(), headerMap)
            return true
        }
    }


    /**
     * Without a WebView no callback is added, so Back goes to the next handler in the dispatcher.
     */
    override fun onStart() {
        super.onStart()
        webView?.let {
            BackPressCallback(it, presenter, goBackAction).apply {
                backCallback = this
                requireActivity().onBackPressedDispatcher.addCallback(this)
            }
        }
    }

    /**
     * Removing the callback in onStop limits Back handling to a started fragment and keeps onStart
     * from stacking duplicates.
     */
    override fun onStop() {
        backCallback?.remove()
        backCallback = null
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onViewCreated restores the WebView history from this same bundle.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The placeholder is shown only when no WebView will be built.
        binding.webExtraMenuSectionNoView.setVisible(!showStudents)

        if (showStudents) {
            // Created in code and sized to fill contentLayout.
            webView = ScrollableWebView(requireContext()).also { view ->
                view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                binding.contentLayout.addView(view)
            }
            webView?.settings?.also { settings ->
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
            }

            // Kept hidden until the injected CSS is applied; the progress bar shows meanwhile.
            webView?.setVisibleOrInvisible(false)
            CookieManager.getInstance()
                .setAcceptCookie(true)
        }
        binding.progressBar.setVisibleOrInvisible(showStudents)


        // Reload is flagged because going back shows the cached page; the next page finish reloads
        // it.
        goBackAction = {
            webView?.goBack()
            reloadPending = true
        }

        webView?.let { webView ->
            val webViewClient = ExtraWebViewClient(
                proceedOnSslError = false,
                onPageFinished = {

                    // После загрузки страницы скрываем шапку, навигацию и подвал сайта внедрённым стилем
                    if (this.view != null) {
                        // History is cleared before any reload, so after a student switch only the
                        // new page is left in history.
                        if (this.clearHistoryPending) {
                            this.webView?.clearHistory()
                            this.clearHistoryPending = false
                        }
                        if (this.reloadPending) {
                            this.webView?.reload()
                            this.reloadPending = false
                        }
                        this.webView?.evaluateJavascript("""
            var style = document.createElement('style'); 
            style.innerHTML = '.layout-base > header { display: none !important; }.layout > nav { display: none !important; }.navigation-tabs { display: none !important; }.body > footer { display: none !important; }.body > .layout > .footer { display: none !important; }.layout-main {border-top: none !important; border-bottom: none !important;}'; 
            document.head.appendChild(style);
        """) {
                            // The script callback runs later, so the view is checked again before
                            // revealing the WebView and hiding the progress bar.
                            if (this.view != null) {
                                this.webView?.setVisibleOrInvisible(true)
                                binding.progressBar.setVisibleOrInvisible(false)
                            }

                        }
                    }


                },
                onPageStarted = {
                    binding.progressBar.setVisibleOrInvisible(true)
                }
            )
            webView.webViewClient = webViewClient
        }

        // Console output goes to logcat, tagged with the fragment class name; returning true marks
        // each message as handled.
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(cm: ConsoleMessage?): Boolean {
                Log.d("${this@ExtraMenuItemFragment::class.java.simpleName}", "${cm?.messageLevel()}: ${cm?.message()} -- From line ${cm?.lineNumber()} of ${cm?.sourceId()}")
                return true
            }
        }

        // The file name is guessed from the URL, Content-Disposition and MIME type; the dialog is
        // kept so the result listener in onCreate can dismiss it.
        webView?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
            val model = FileViewModel(
                filename = filename,
                link = url,
                mimeType = mimetype!!
            )
            val fragment = FileBottomSheetDialog.newInstance(requireContext(), model)
            this.dialog = fragment
            fragment?.show(childFragmentManager, "FileBottomSheetDialog")

        }


        // Restores WebView history after recreation; studentPosition falls back to 0 when the key
        // is absent.
        savedInstanceState?.let { bundle ->
            webView?.restoreState(bundle)
            this.studentPosition = bundle.getInt("STUDENT_POSITION_SPINNER", 0)
        }
    }
    // endregion ===================================================================
}
