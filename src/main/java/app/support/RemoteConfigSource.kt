/*
 * Fetches and activates Firebase Remote Config, then copies selected values into a ConfigProvider.
 * The returned Completable completes once those values are written. Values are written in the
 * success listener, and a failure becomes an error without touching the provider.
 */
package app.support

import app.auth.config.ConfigProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

object RemoteConfigSource {
    fun observeConfig(
        configProvider: ConfigProvider,
        firebaseRemoteConfig: FirebaseRemoteConfig,
    ): Completable {
        // Completable.create is lazy, so nothing is fetched until subscription, and every new
        // subscriber triggers its own fetchAndActivate.
        return Completable.create { fetchConfig(firebaseRemoteConfig, configProvider, it) }
    }

    private fun fetchConfig(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        configProvider: ConfigProvider,
        emitter: CompletableEmitter,
    ) {
        val task = firebaseRemoteConfig.fetchAndActivate()

        task.addOnSuccessListener {
            val codeVersion = firebaseRemoteConfig.getLong("demo_mode_version_code")
            // Demo mode is on only for a non-zero version code inside the accepted range
            configProvider.isLoginDemoMode = codeVersion != 0L && codeVersion <= 202603310L && codeVersion >= 202001010L
            configProvider.showLoginAuth = firebaseRemoteConfig.getBoolean("show_enable_login_auth")

            val devKey: String = firebaseRemoteConfig.getString("api_devkey")

            // Empty strings leave the provider's existing dev key, base URL, auth URL and vendor
            // unchanged.
            if (devKey.isNotEmpty()) {
                configProvider.currentDevKey = devKey
            }

            configProvider.isNeedESIALogin = firebaseRemoteConfig.getBoolean("show_esia_login_auth")

            val baseUrl: String = firebaseRemoteConfig.getString("api_url")

            // Checked on the fetched value, so an empty remote URL never counts as containing the
            // placeholder, even if the provider's current URL does.
            val isBaseContainsVendor = baseUrl.contains("{{vendor}}")

            if (baseUrl.isNotEmpty() && baseUrl != "") {
                configProvider.baseUrl = baseUrl
            }

            val authUrl: String = firebaseRemoteConfig.getString("api_url_auth_v1")

            val isAuthContainsVendor = authUrl.contains("{{vendor}}")

            if (authUrl.isNotEmpty() && authUrl != "") {
                configProvider.authUrl = authUrl
            }

            val vendor = firebaseRemoteConfig.getString("vendor_name")

            // The vendor is taken only when one of the fetched URLs contains the "{{vendor}}"
            // placeholder.
            if (isAuthContainsVendor || isBaseContainsVendor) {
                if (vendor.isNotEmpty() && vendor != "") {
                    configProvider.vendor = vendor
                }
            }

            // Skipped once the subscriber has disposed, so nothing is delivered to a cancelled
            // subscription.
            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        }.addOnFailureListener {
            if (!emitter.isDisposed) {
                // Subscribers get this fixed message rather than the task's own exception.
                emitter.onError(Throwable("Error while fetching firebase remote config"))
            }
        }
    }
}
