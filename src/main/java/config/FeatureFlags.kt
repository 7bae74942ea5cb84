package config

import android.webkit.CookieManager

/** Device features the screens check before they use them. */
object FeatureFlags {

    /**
     * False when the system WebView is missing or being updated: CookieManager then fails to load
     * it.
     */
    @JvmStatic
    fun isWebViewAvailable(): Boolean = try {
        CookieManager.getInstance()
        true
    } catch (e: Exception) {
        false
    }
}
