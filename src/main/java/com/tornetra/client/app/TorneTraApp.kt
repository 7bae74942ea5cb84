/*
 * Runs the process-wide startup work for the app. Dagger's AndroidInjector is built from
 * Components, and DaggerApplication injects the fields during super.onCreate(). After that,
 * onCreate sets up Firebase, a global RxJava error sink, optional metrics, ads, and finally the
 * theme saved in preferences.
 */
package com.tornetra.client.app

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import com.tornetra.client.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.mobile.ads.common.MobileAds
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import app.di.Components
import javax.inject.Inject
import app.storage.PrefManager
import theme.ThemeSource

class TorneTraApp : DaggerApplication() {

    @Inject
    lateinit var themeSwitcher: ThemeSource

    @Inject
    lateinit var prefManager: PrefManager

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = Components.factory().create(this)

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs right after the base context is attached, so the secondary dex files load before
        // onCreate runs any code from them.
        androidx.multidex.MultiDex.install(this)
    }

    init {
        // Runs when the application object is built, before any activity inflates layouts, so
        // vector drawables from resources work everywhere.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Глобальный обработчик: неперехваченные ошибки только логируются
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler {
            FirebaseCrashlytics.getInstance().log("Not caught exception: $it")
            Log.e(
                javaClass.simpleName,
                "onCreate::setErrorHandler(): Not caught exception: $it"
            )
        }
        // Metrics are activated only when the key resource is not empty, so a build without a key
        // skips them.
        if (getString(R.string.yandex_metrica_api_key).isNotEmpty()) {
            val config =
                YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_metrica_api_key))
                    .build()
            YandexMetrica.activate(this, config)
        }
        MobileAds.initialize(this) {
            Log.d("YANDEX_AD", "Yandex mobile ad is initialized")
        }
        // prefManager is usable here only because super.onCreate() has already run the injection.
        val currentTheme = prefManager.getString("com.tornetra.client.utils.theme.CURRENT_THEME_KEY")
        Log.d(javaClass.simpleName, "onCreate(): currentTheme = $currentTheme")
        // A stored value that names no ThemeMode constant makes enumValueOf throw, so the System
        // mode is applied.
        val t = try {
            enumValueOf<ThemeSource.ThemeMode>(currentTheme)
        } catch (ex: Exception) {
            ThemeSource.ThemeMode.System
        }
        themeSwitcher.applyTheme(t)
    }

    companion object
}
