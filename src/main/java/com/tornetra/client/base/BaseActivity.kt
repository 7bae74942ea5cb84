/*
 * Base for injected MVP activities. AndroidInjection fills the fields before super.onCreate(), so
 * the Moxy delegate and any restored fragments find them set. The content view then comes from
 * viewBinding and initViews runs. The Cicerone navigator is attached only while the activity is
 * resumed, and logout restarts the app's launch task.
 */
package com.tornetra.client.base

import app.analytics.EventListener
import android.content.Intent
import android.os.Bundle
import auth.LogoutUseCase
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.launcher.AppIconManager
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

abstract class BaseActivity: MvpAppCompatActivity(), HasAndroidInjector {

    /**
     * Returned from androidInjector(), so fragments of this activity are injected through it.
     */
    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = supportFragmentInjector

    @Inject
    lateinit var navigatorHolder: com.github.terrakok.cicerone.NavigatorHolder

    /**
     * Disposed in onDestroy. RxJava disposes anything added to a composite that is already
     * disposed, so subscriptions made after that are cancelled at once.
     */
    @Inject
    lateinit var disposables: io.reactivex.disposables.CompositeDisposable

    @Inject
    lateinit var eventLogger: EventListener

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    /**
     * Read in onCreate right after injection, so implementations must be able to build it then.
     */
    abstract val viewBinding: androidx.viewbinding.ViewBinding

    /**
     * Attached in onResume and removed in onPause.
     */
    abstract val navigationScreen: com.github.terrakok.cicerone.Navigator

    /**
     * Both the success and the error branch start the launch intent with CLEAR_TASK and NEW_TASK.
     * The user therefore lands on a fresh launcher task with the back stack cleared, whether or
     * not logout succeeded.
     */
    fun logout() {
        logoutUseCase.execute(LogoutUseCase.Params()).subscribeBy(
            {
                AppIconManager(this)
                    .createLaunchIntent().run {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(this)
                    }
            },
            {
                AppIconManager(this)
                    .createLaunchIntent().run {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(this)
                    }
            }
        )
            .addTo(disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Runs after setContentView, so views from viewBinding are already in the window.
        initViews()
    }

    abstract fun initViews()

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // While no navigator is set, Cicerone buffers router commands and replays them on the next
        // setNavigator.
        navigatorHolder.removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigationScreen)
    }
}
