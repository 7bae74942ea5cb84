package com.tornetra.client.feature.more.presenter

import app.more.view.MoreView
import app.navigation3.ScreenRouter
import app.storage.PrefManager
import auth.LogoutUseCase
import com.tornetra.client.base.BasePresenter
import moxy.InjectViewState
import ob.NetworkService
import repository.ProfileRepository
import repository.ResourceRepository
import repository.StudentsRepository
import theme.ThemeSource

/**
 * The "More" menu (MoreFragment): theme, sheets and leaving the screen. The dependencies are the
 * ones more.MorePresenterFactory passes, in its order.
 */
@InjectViewState
class MorePresenter(
    private val logoutUseCase: LogoutUseCase,
    private val networkService: NetworkService,
    private val resourceRepository: ResourceRepository,
    private val screenRouter: ScreenRouter,
    private val themeSource: ThemeSource,
    private val prefManager: PrefManager,
    private val studentsRepository: StudentsRepository,
    private val profileRepository: ProfileRepository,
) : BasePresenter<MoreView>() {

    /** The theme stored under the key TorneTraApp reads; System when none or unknown. */
    fun getTheme(): ThemeSource.ThemeMode = try {
        ThemeSource.ThemeMode.valueOf(prefManager.getString(CURRENT_THEME_KEY))
    } catch (e: Exception) {
        ThemeSource.ThemeMode.System
    }

    fun onThemeSelected(theme: ThemeSource.ThemeMode) {
        prefManager.setString(CURRENT_THEME_KEY, theme.name)
        themeSource.applyTheme(theme)
    }

    fun onBackPressed() {
        screenRouter.exit()
    }

    private companion object {
        const val CURRENT_THEME_KEY = "com.tornetra.client.utils.theme.CURRENT_THEME_KEY"
    }
}
