/*
 * Hosts the sign-in flow in a web view that is built at runtime only when the web-view flag is on.
 * It loads a start page derived from the configured sign-in address. SslAwareWebClient reports
 * page events back through the public webView, presenter and loading methods, and the Moxy binder
 * fills presenter by calling createPresenter. Cookies are cleared and the start page loaded only
 * on a fresh start. On recreation the web view restores its saved history instead.
 */
package com.tornetra.client.feature.solretix.view

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.tornetra.client.R
import com.tornetra.client.base.BaseToolbarActivity
import com.tornetra.client.custom.view.ScrollableWebView
import com.tornetra.client.feature.solretix.presenter.SolreTixPresenter
import app.analytics.Screen
import app.auth.config.ConfigProvider
import app.ui.binding.ActivitySolreTixBinding
import app.ui.util.setVisibleOrGone
import app.ui.util.setVisibleOrInvisible
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Navigator
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.support.TrustedCertificates
import config.FeatureFlags

class SolreTixActivity : BaseToolbarActivity(), SolreTixView {

    @Inject
    lateinit var providerPresenter: javax.inject.Provider<SolreTixPresenter>

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    @Inject
    lateinit var configProvider: ConfigProvider

    @InjectPresenter
    lateinit var presenter: SolreTixPresenter

    /**
     * Created on first access without locking, by inflating the layout through ViewBindingFactory.
     */
    override val viewBinding: ActivitySolreTixBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this).invoke()
    }

    private val binding: ActivitySolreTixBinding
        get() = viewBinding

    override val navigationScreen: Navigator
        get() = navigator
    /**
     * Read once per activity instance. When false, webView stays null, every safe call on it does
     * nothing, and only the no-web-view section is shown.
     */
    private var useWebView: Boolean = FeatureFlags.isWebViewEnabled()
    private var referer: String = ""
    private val extraHeaders: Map<String, String> = emptyMap()

    /**
     * Built fresh on each navigation. Referer is added only when non-empty. User-Agent comes from
     * the live web view settings, which after onCreate hold the trimmed webViewUserAgent.
     */
    fun buildRequestHeaders(): Map<String, String> =
        mutableMapOf<String, String>().apply {
            putAll(extraHeaders)
            if (referer.isNotEmpty()) set("Referer", referer)
            webView?.settings?.userAgentString?.let { set("User-Agent", it) }
        }

    @ProvidePresenter
    fun createPresenter():SolreTixPresenter {
        return providerPresenter.get()
    }

    /**
     * Public so SslAwareWebClient can show it after a page finishes.
     */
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
            binding.contentLayout.addView(webView)

            // Invisible rather than gone, so it keeps its layout space until onPageFinished makes
            // it visible.
            webView?.setVisibleOrInvisible(false)

            CookieManager.getInstance().run {
                setAcceptCookie(true)
                // Only a fresh start wipes cookies. A recreated activity keeps its sign-in session
                // alongside the restored web view state.
                if (savedInstanceState == null) removeAllCookies(null)
                flush()
            }

            // The client gets both the bundled certificates and this activity, through which it
            // drives the loader, the presenter and the web view.
            webView?.setWebViewClient(SslAwareWebClient(TrustedCertificates.loadBundled(), this))
        }

        webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // The getter reads the current user agent before this assignment replaces it with the
            // trimmed form.
            userAgentString = webViewUserAgent
        }
        if (savedInstanceState == null) {
            // On recreation nothing is loaded here. The page history comes back from restoreState
            // in onRestoreInstanceState.
            webView?.loadUrl(esiaStartUrl())
        }
    }

    /** The state sign-in start page, on the host of the configured sign-in address. */
    private fun esiaStartUrl(): String =
        Uri.parse(configProvider.authUrl.replace("{{vendor}}", configProvider.vendor))
            .buildUpon()
            .path("journal-esia-region-action")
            .clearQuery()
            .build()
            .toString()

    // Removes the "Version/..." token and the WebView marker from the user agent
    val webViewUserAgent: String?
        get() = webView?.settings?.userAgentString?.let { userAgent ->
            "(Version.*\\s)Chrome".toRegex()
                .replace(userAgent, "Chrome")
                .replace(";\\s+wv".toRegex(), "")
        }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        webView?.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the web view's back and forward history in the same bundle that
        // onRestoreInstanceState reads.
        webView?.saveState(outState)
    }

    override fun showLoading() {
        binding.progressBarLayout.loader.isVisible = true
    }

    override fun hideLoading() {
        binding.progressBarLayout.loader.isVisible = false
    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    override fun showError() {
        // The loader is cleared first, so an error never leaves the spinner running behind the
        // generic error message.
        hideLoading()
        showSnackbar(MessageType.ERROR, getString(R.string.error_unknown))
    }

    override fun initViews() {
        binding.toolbar.also {
            setupToolbar(it)
            setToolbarTitle(getString(R.string.login_via_esia))
        }
        eventLogger.onNamedEvent("AUTH_GOSUSLUGI", Bundle())
    }
}
