/*
 * Splash screen that reads the launching intent's extras to pick a presenter action, then asks the
 * presenter to check authorization only when Google Play services are available. Otherwise it
 * shows an error dialog whose retry runs the same check. Moxy gets the presenter through
 * providePresenterInstance, so the injected providerPresenter must be set before Moxy asks for it.
 */
package com.tornetra.client.feature.splash.view

import android.annotation.SuppressLint
import android.os.Bundle
import app.analytics.Screen
import provider.PresenterProvider
import com.github.terrakok.cicerone.Navigator
import session.UserSession
import app.snackbar.MessageType
import app.ui.animation.AnimationFactory
import app.ui.animation.AnimationHelper
import app.ui.binding.SplashBinding
import app.playservices.GooglePlayErrorDialog
import com.tornetra.client.base.BaseActivity
import com.tornetra.client.feature.splash.presenter.SplashPresenter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), SplashView {

    @Inject
    lateinit var providerPresenter: PresenterProvider<SplashPresenter>
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var helper: UserSession

    @InjectPresenter
    lateinit var presenter: SplashPresenter
    /**
     * Created on first access in onCreate, which attaches the retry listener and logger before the
     * dialog can be shown.
     */
    val dialog by lazy { GooglePlayErrorDialog() }
    /**
     * NONE skips locking, so the binding must only be read from the main thread.
     */
    private val binding: SplashBinding by lazy(LazyThreadSafetyMode.NONE) {
        SplashBinding.inflate(layoutInflater)
    }

    override val viewBinding: SplashBinding
        get() = binding

    override fun clearLogoAnimation() {
        binding.logo.clearAnimation()
    }

    override fun animateLogo() {
        val logo = binding.logo

        AnimationHelper.start(
            logo,
            AnimationFactory.alpha(1000L, 0.3f, 1.0f)
        )
    }

    override fun showSplash() {
        // Only the first match acts: messageid wins over announcementid, which wins over type
        // "update". With no extras or no match, nothing is routed and the Play check below still
        // runs.
        intent.extras?.let { bundle ->
            when {
                bundle.containsKey("messageid") -> {
                    // A key present with a null or non-string value gives an empty id.
                    val messageId = bundle.getString("messageid").orEmpty()
                    presenter.openIncomeScreen(messageId)
                }
                bundle.containsKey("announcementid") -> {
                    val messageId = bundle.getString("announcementid").orEmpty()
                    presenter.openSchoolScreen(messageId)
                }
                bundle.getString("type") == "update" -> {
                    presenter.navigateToOnboarding()
                }
            }
        }

        if (isGooglePlayAvailable()) {
            presenter.checkUserAuthorized()
        } else {
            dialog.show(supportFragmentManager, GooglePlayErrorDialog::class.java.name)
        }
    }

    override fun initViews() {
        eventLogger.onEvent(Screen.SPLASH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retry the authorization check from the Play Services dialog
        dialog.apply {
            // The listener is set once, so every showing of this single dialog retries the check.
            setOnRetryListener {
                presenter.checkUserAuthorized()
            }
            eventLogger = this@SplashActivity.eventLogger
        }
    }

    override fun showMessage(type: MessageType, text: String) {
    }

    override val navigationScreen: Navigator get() {
        return navigator
    }

    @ProvidePresenter
    fun providePresenterInstance(): SplashPresenter {
        // Moxy reaches this through the binder whenever it needs a new SplashPresenter.
        return providerPresenter.get() as SplashPresenter
    }

    fun isGooglePlayAvailable(): Boolean {
        val status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this)
        return status == ConnectionResult.SUCCESS
    }
}
