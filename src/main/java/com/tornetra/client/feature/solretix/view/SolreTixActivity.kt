package com.tornetra.client.feature.solretix.view

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.tornetra.client.R
import com.tornetra.client.base.BaseToolbarActivity
import com.tornetra.client.custom.view.ScrollableWebView
import com.tornetra.client.feature.solretix.presenter.SolreTixPresenter
import databinding.ActivityGosAuthorizationBinding
import app.ui.util.setVisibleOrGone
import app.ui.util.setVisibleOrInvisible
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Navigator
import snackbar.SnackbarDelegate
import snackbar.SnackbarType
import util.CertificateUtils
import util.WebViewSupport

class SolreTixActivity : BaseToolbarActivity(), SolreTixView {

    @Inject
    lateinit var providerPresenter: javax.inject.Provider<SolreTixPresenter>

    @Inject
    override lateinit var navigator: Navigator

    @Inject
    lateinit var snackbarDelegate: SnackbarDelegate

    @InjectPresenter
    lateinit var presenter: SolreTixPresenter

    override val binding: ActivityGosAuthorizationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this).invoke() as ActivityGosAuthorizationBinding
    }
    /**
     * When no WebView is available, no web view is created and the fallback section is shown
     * instead.
     */
    private var useWebView: Boolean = WebViewSupport.isAvailable()
    private var referer: String = ""
    private val extraHeaders: Map<String, String> = emptyMap()

    fun buildRequestHeaders(): Map<String, String> =
        mutableMapOf<String, String>().apply {
            putAll(extraHeaders)
            // An empty referer means no Referer header is sent.
            if (referer.isNotEmpty()) set("Referer", referer)
            // Read from the live WebView, so the header matches the user agent set in onCreate.
            webView?.settings?.userAgentString?.let { set("User-Agent", it) }
        }

    @ProvidePresenter
    fun createPresenter():SolreTixPresenter {
        return providerPresenter.get()
    }

    var webView: ScrollableWebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.webExtraMenuSectionNoView.setVisibleOrGone(!useWebView)
        if (useWebView) {
            webView = ScrollableWebView(this)
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webView?.layoutParams = layoutParams
            binding.webViewContainer.addView(webView)

            webView?.setVisibleOrInvisible(false)

            // Clears all stored cookies before the first load, so each login starts without an
            // earlier session.
            CookieManager.getInstance().run {
                setAcceptCookie(true)
                removeAllCookies(null)
                flush()
            }

            // Created with the bundled certificate list, which decides whether TLS errors may be
            // bypassed.
            webView?.setWebViewClient(SslAwareWebClient(CertificateUtils.getSSLCertificateList(), this))
        }

        webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Reads the current user agent through webViewUserAgent before assigning it, so it
            // must run after the web view exists.
            userAgentString = webViewUserAgent
        }
        // On recreation the page comes back through restoreState instead of a fresh load.
        if (savedInstanceState == null) {
            webView?.loadUrl("https://auth.diary.example/journal-esia-region-action")
        }
    }

    // Removes the "Version/..." token and the WebView marker from the user agent
    val webViewUserAgent: String?
        get() = webView?.settings?.userAgentString?.let { userAgent ->
            "(Version.*\\s)Chrome".toRegex()
                .replace(userAgent, "Chrome")
                .replace(";\\s+wv".toRegex(), "")
        }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The page is restored here because onCreate skips loadUrl when a saved state exists.
        webView?.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    override fun showLoading() {
        binding.progressLayout.progressBar.isVisible = true
    }

    override fun hideLoading() {
        binding.progressLayout.progressBar.isVisible = false
    }

    override fun showSnackbar(type: SnackbarType, text: String) {
        snackbarDelegate.show(type, text)
    }

    override fun setupToolbar() {
        binding.toolbarLayout.customToolbar.also {
            initToolbar(it)
            setToolbarTitle(getString(R.string.login_via_esia))
        }
        analytics().logEvent(AnalyticsEvent.AUTH_GOSUSLUGI)
    }
}
