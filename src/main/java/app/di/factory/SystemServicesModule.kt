/*
 * Dagger providers that bind the app object as the Context and look up platform services from it.
 * They also supply the messaging library's shared instance and a new SchedulersProvider. None of
 * these methods has a scope annotation, so Dagger runs the method again at each injection point.
 */
package app.di.factory

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import com.google.firebase.messaging.FirebaseMessaging
import com.tornetra.client.app.TorneTraApp
import dagger.Module
import dagger.Provides
import routing.SchedulersProvider

/** The device's services. */
@Module
class SystemServicesModule {

    /**
     * Every service provider below takes this Context, so each lookup goes through the app object.
     */
    @Provides
    fun provideContext(app: TorneTraApp): Context = app

    /**
     * The result of getSystemService is cast to the manager type that matches the service key.
     */
    @Provides
    fun provideClipboardManager(context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Provides
    fun provideDownloadManager(context: Context): DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    @Provides
    fun provideInputMethodManager(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Returns the library's shared instance rather than building a new one.
     */
    @Provides
    fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    /**
     * Because it is unscoped, each injection point gets its own new SchedulersProvider.
     */
    @Provides
    fun provideLogger(): SchedulersProvider = SchedulersProvider()
}
