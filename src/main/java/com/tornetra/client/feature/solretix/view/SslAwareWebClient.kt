/*
 * Connects web view events to SolreTixActivity. Page start and finish toggle the loader, and each
 * finished URL is passed to the presenter. Certificate errors are settled against a bundled
 * certificate list. Every http or https navigation is reissued through loadUrl with the activity's
 * request headers, and other schemes are left to the web view.
 */
package com.tornetra.client.feature.solretix.view

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.util.setVisibleOrInvisible
import java.security.cert.Certificate
import app.support.TrustedCertificates

internal class SslAwareWebClient(
    private val certificates: ArrayList<Certificate>,
    private val activity: SolreTixActivity
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.hideLoading()
        url?.let {
            // Every finished page is sent to authorization, including the start page. The
            // presenter drops any earlier request.
            activity.presenter.authorize(it)
        }
        activity.webView?.setVisibleOrInvisible(true)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.showLoading()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        activity.hideLoading()
    }

    // Proceeds only when the server certificate is one of the bundled trusted certificates
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        var untrusted = true
        // A null error or certificate leaves this null, which matches no list entry, so the load
        // is cancelled.
        val untrustedCert = error?.certificate?.let { TrustedCertificates.toX509(it) }
        for (cert in certificates) {
            // Certificate equality compares encoded forms, so only a byte-identical certificate
            // counts as a match.
            if (cert == untrustedCert) {
                untrusted = false
            }
        }
        if (untrusted) {
            handler?.cancel()
        } else {
            handler?.proceed()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val headers = activity.buildRequestHeaders()
        // Returning false lets the web view handle a request with no URL itself.
        val url = request?.url ?: return false
        return when (url.scheme) {
            "http", "https" -> {
                // The URL is reloaded with the activity's headers. Returning true stops the web
                // view's own load of the same URL.
                view?.loadUrl(url.toString(), headers)
                true
            }
            else -> false
        }
    }
}
