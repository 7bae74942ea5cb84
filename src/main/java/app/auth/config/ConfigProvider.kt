/*
 * Holds mutable auth and endpoint settings. toString prints the URLs, vendor and login flags but
 * leaves out both dev keys.
 */
package app.auth.config

class ConfigProvider(
    devKey: String,
    var authUrl: String,
    var baseUrl: String,
    var globalUrl: String,
    var vendor: String,
    var isLoginDemoMode: Boolean,
    var showLoginAuth: Boolean,
    var isNeedESIALogin: Boolean,
) {
    var devKey: String = devKey

    /**
     * Starts equal to devKey; the two are separate fields and can diverge once either is
     * reassigned.
     */
    var currentDevKey: String = devKey

    override fun toString(): String {
        return """
        authUrl = $authUrl,
        baseUrl = $baseUrl,
        globalUrl = $globalUrl,
        vendor = $vendor,
        isLoginDemoMode = $isLoginDemoMode,
        showLoginAuth = $showLoginAuth,
        isNeedESIALogin = $isNeedESIALogin
    """.trimIndent()
    }
}
