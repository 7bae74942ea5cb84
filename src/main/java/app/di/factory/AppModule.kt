/*
 * Dagger bindings for app-wide services, all built from the Context passed in at construction.
 * Endpoints, dev key, vendor and login switches are read from string and boolean resources, both
 * into ConfigProvider and as Remote Config defaults. The shared Gson instance feeds the Retrofit
 * converter factory. The preference interfaces are bound to their DataStore implementations. None
 * of the providers is scoped, so Dagger calls each one again for every injection.
 */
package app.di.factory

import android.content.Context
import app.auth.config.ConfigProvider
import app.storage.DataStorePrefs
import app.storage.DataStoreSettings
import app.storage.GlobalPrefManager
import app.storage.PrefManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import app.session.GsonProvider
import com.tornetra.client.R
import dagger.Module
import dagger.Provides
import retrofit2.converter.gson.GsonConverterFactory
import theme.ThemeManager
import theme.ThemeSource

/**
 * The app's settings and services. The service's addresses and dev key are settings
 * (res/values/config.xml), the defaults that Remote Config may override.
 */
@Module
class AppModule(private val context: Context) {

    /**
     * Resources are read on every call; isLoginDemoMode is fixed at false whatever the resources
     * hold.
     */
    @Provides
    fun provideAppConfig(): ConfigProvider {
        val resources = context.resources
        return ConfigProvider(
            devKey = resources.getString(R.string.api_devkey),
            authUrl = resources.getString(R.string.api_url_auth_v1),
            baseUrl = resources.getString(R.string.api_url),
            globalUrl = resources.getString(R.string.api_url_global),
            vendor = resources.getString(R.string.vendor_name),
            isLoginDemoMode = false,
            showLoginAuth = resources.getBoolean(R.bool.show_enable_login_auth),
            isNeedESIALogin = resources.getBoolean(R.bool.show_esia_login_auth),
        )
    }

    /**
     * Binds the interface, so anything asking for PrefManager receives the DataStoreSettings
     * instance Dagger supplies.
     */
    @Provides
    fun providePrefManager(dataStoreSettings: DataStoreSettings): PrefManager = dataStoreSettings

    @Provides
    fun provideSessionStore(dataStorePrefs: DataStorePrefs): GlobalPrefManager = dataStorePrefs

    /**
     * getInstance returns the process-wide Remote Config object, and each call registers the
     * defaults again; api_url_global has no default here.
     */
    @Provides
    fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        val resources = context.resources
        setDefaultsAsync(
            mapOf<String, Any>(
                "api_url" to resources.getString(R.string.api_url),
                "api_url_auth_v1" to resources.getString(R.string.api_url_auth_v1),
                "api_devkey" to resources.getString(R.string.api_devkey),
                "vendor_name" to resources.getString(R.string.vendor_name),
                "show_enable_login_auth" to resources.getBoolean(R.bool.show_enable_login_auth),
                "show_esia_login_auth" to resources.getBoolean(R.bool.show_esia_login_auth),
            )
        )
    }

    /**
     * Takes the Context from the graph rather than the module's field, so a Context binding must
     * exist.
     */
    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    fun provideGson(): Gson = GsonProvider.gson

    @Provides
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    /**
     * Unscoped, so each injection gets a new ThemeManager.
     */
    @Provides
    fun provideTracker(): ThemeSource = ThemeManager()
}
