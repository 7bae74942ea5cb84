package com.tornetra.client.feature.authorization.presenter

import android.net.Uri
import app.auth.config.ConfigProvider
import app.model.LoginViewModel
import app.navigation3.Gosuslugi
import app.navigation3.MainScreen
import app.navigation3.OpenUriChooserAction
import app.navigation3.SchoolsAction
import app.navigation3.ScreenRouter
import app.network.interceptors.BaseUrlInterceptor
import app.storage.GlobalPrefManager
import app.support.RemoteConfigSource
import auth.GetUserUseCase
import auth.LoginUseCase
import auth.SchoolLoginUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog
import com.tornetra.client.feature.authorization.view.AuthorizationView
import app.diary.data.AuthPersistEntity
import io.reactivex.rxkotlin.addTo
import moxy.InjectViewState
import repository.ResourceRepository
import session.UserSession

/**
 * Sign-in with school, login and password, or through the state sign-in page (Gosuslugi). On first
 * attach it reads Remote Config into [configProvider], points the clients' base URLs at it, shows
 * the sign-in options and the saved school and login.
 */
@InjectViewState
class AuthorizationPresenter(
    private val screenRouter: ScreenRouter,
    private val loginUseCase: LoginUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val configProvider: ConfigProvider,
    private val remoteConfig: FirebaseRemoteConfig,
    private val schoolLoginUseCase: SchoolLoginUseCase,
    private val userSession: UserSession,
    private val resourceRepository: ResourceRepository,
    private val globalPrefManager: GlobalPrefManager,
    private val baseUrlInterceptor: BaseUrlInterceptor,
    private val vendorBaseUrlInterceptor: BaseUrlInterceptor,
    private val globalBaseUrlInterceptor: BaseUrlInterceptor,
) : BasePresenter<AuthorizationView>() {

    /** What the fields hold: [LoginViewModel.school] is the school's domain, sent on sign-in. */
    private val loginModel = LoginViewModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A failed fetch keeps the addresses already configured.
        RemoteConfigSource.observeConfig(configProvider, remoteConfig)
            .onErrorComplete()
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().main())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe {
                // Addresses are applied first so that later requests reach the configured hosts.
                // Because errors complete, this also runs after a failed fetch, using the
                // addresses already held.
                applyConfig()
                showLoginState()
                loadUser()
            }
            .addTo(disposables)
    }

    private fun showLoginState() {
        // The school is asked for only when the addresses name no school of their own.
        val enterSchool = configProvider.baseUrl.contains(VENDOR_PLACEHOLDER) ||
            configProvider.authUrl.contains(VENDOR_PLACEHOLDER)
        viewState.setLoginState(
            configProvider.showLoginAuth,
            configProvider.isNeedESIALogin,
            enterSchool,
            ""
        )
    }

    /** Shows the school and login saved by the last sign-in or the school search. */
    private fun loadUser() {
        // A user that is not an AuthPersistEntity leaves the fields as they are.
        getUserUseCase.execute(GetUserUseCase.Params())
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().main())
            .subscribe(
                { user ->
                    (user as? AuthPersistEntity)?.let {
                        loginModel.school = it.school
                        loginModel.login = it.userName
                        loginModel.schoolName = it.schoolName.orEmpty()
                        // A copy is handed over, so later edits to loginModel do not reach what
                        // the view holds.
                        viewState.showUser(loginModel.copy())
                    }
                },
                { errorHandler.handleError(it) }
            )
            .addTo(disposables)
    }

    /** Points the three clients at the addresses [configProvider] holds now. */
    private fun applyConfig() {
        // Each client gets its own address: authUrl goes to the vendor interceptor and globalUrl
        // to the global one.
        baseUrlInterceptor.setBaseUrl(configProvider.baseUrl)
        vendorBaseUrlInterceptor.setBaseUrl(configProvider.authUrl)
        globalBaseUrlInterceptor.setBaseUrl(configProvider.globalUrl)
    }

    fun onFieldChanged(event: AuthorizationFieldEvent) {
        // This only updates the model; nothing is checked or sent until authorize.
        when (event) {
            is AuthorizationFieldEvent.SchoolChanged -> {
                val text = event.text.toString()
                // The field shows the chosen school's name; any other text (a prefilled school)
                // is taken as the school itself.
                if (text != loginModel.schoolName) {
                    // Both fields take the text, so the same text arriving again is not treated as
                    // a change.
                    loginModel.school = text
                    loginModel.schoolName = text
                }
            }
            is AuthorizationFieldEvent.LoginChanged -> loginModel.login = event.text.toString()
            is AuthorizationFieldEvent.PasswordChanged -> loginModel.password = event.text.toString()
        }
    }

    /**
     * Only the login is trimmed; the school and the password are sent exactly as held.
     */
    fun authorize() {
        loginUseCase.execute(
            LoginUseCase.Params(
                school = loginModel.school,
                login = loginModel.login.trim(),
                password = loginModel.password
            )
        )
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().main())
            .doOnSubscribe {
                viewState.setLoading(false)
                viewState.showLoading()
            }
            .doFinally {
                // doFinally runs on success, error and disposal, so the progress indicator is
                // always hidden.
                viewState.setLoading(true)
                viewState.hideLoading()
            }
            .subscribe(
                { screenRouter.newRootScreen(MainScreen()) },
                { errorHandler.handleError(it) }
            )
            .addTo(disposables)
    }

    /** The school field: opens the school search. */
    fun openMainScreen() {
        screenRouter.navigateTo(SchoolsAction)
    }

    /** Opens the state sign-in page, starting without its cookies when the user asked so. */
    fun resetSession() {
        // The cookie choice is read at the moment of opening, so the latest setting applies.
        screenRouter.navigateTo(Gosuslugi(isClearCookiesEnabled()))
    }

    fun setClearCookies(isEnabled: Boolean) {
        globalPrefManager.putBoolean(CLEAR_COOKIES_KEY, isEnabled)
    }

    /**
     * The default is true: until the user turns it off, the page starts without cookies.
     */
    fun isClearCookiesEnabled(): Boolean = globalPrefManager.getBoolean(CLEAR_COOKIES_KEY, true)

    /** Shows the configuration in use; confirming applies its addresses again. */
    fun showDefaultConfigForm() {
        // Empty addresses are dropped and equal ones merged; a baseUrl equal to authUrl gives one
        // entry.
        val addresses = listOf(configProvider.baseUrl, configProvider.authUrl, configProvider.globalUrl)
            .filter { it.isNotEmpty() }
            .distinct()
            .map { YesNoBottomSheetDialog.Case(it, it) }
        viewState.showDomains(configProvider.toString(), addresses)
    }

    fun onInstallDialogResult(result: YesNoBottomSheetDialog.DialogResult?) {
        // A null result (dismissed) or a declined one changes nothing.
        if (result?.isConfirmed == true) {
            // Re-applies the addresses held now; configProvider itself is not fetched again.
            applyConfig()
        }
    }

    /** The address could not be opened directly: offer the apps that can open it. */
    fun handleFragmentOptions(options: List<String>) {
        // Only the first option is used; an empty list does nothing.
        options.firstOrNull()?.let {
            screenRouter.navigateTo(OpenUriChooserAction(Uri.parse(it), ""))
        }
    }

    private companion object {
        /**
         * Marks an address that has no school of its own yet.
         */
        const val VENDOR_PLACEHOLDER = "{{vendor}}"
        /**
         * Stored in the global preferences, not per user.
         */
        const val CLEAR_COOKIES_KEY = "com.tornetra.client.feature.authorization.clear_cookies"
    }
}
