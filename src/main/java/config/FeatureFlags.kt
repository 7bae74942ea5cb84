package config

import android.webkit.CookieManager

/**
 * Switches for screen features. The web view is used only where the system WebView can be
 * loaded: on a device whose WebView package is missing or being updated, creating one throws.
 */
object FeatureFlags {

    fun isWebViewEnabled(): Boolean =
        try {
            // Getting the CookieManager loads the WebView provider, so this throws where WebView
            // cannot be loaded; any exception counts as disabled.
            CookieManager.getInstance()
            true
        } catch (e: Exception) {
            false
        }
}
