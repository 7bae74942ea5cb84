/*
 * Runs the More menu. On first attach it loads the profile and shows a fixed list of rows, and
 * onItemSelected maps a row's rawID to a sheet or a screen. The school sheet combines the cached
 * schools, the cached students and the current student id; its result switches school (then
 * refreshes the profile and rebuilds the rows) or selects the matching cached student. A confirmed
 * logout runs the logout use case and replaces the stack with the authorization screen. Every
 * subscription works on the io scheduler, delivers on ui and is added to disposables.
 */
package com.tornetra.client.feature.more.presenter

import app.diary.data.StudentEntity
import app.model.ItemViewModel
import app.more.view.MoreView
import app.navigation3.AuthorizationScreen
import app.navigation3.ScreenRouter
import app.storage.PrefManager
import auth.LogoutUseCase
import com.tornetra.client.R
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.common.bottomsheet.SupportBottomSheetDialog
import com.tornetra.client.common.bottomsheet.schoolSelection.SchoolSelectionBottomSheetDialog
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog
import com.tornetra.domain.repository.UserSchoolsRepository
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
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
    private val networkService: UserSchoolsRepository,
    private val resourceRepository: ResourceRepository,
    private val screenRouter: ScreenRouter,
    private val themeSource: ThemeSource,
    private val prefManager: PrefManager,
    private val studentsRepository: StudentsRepository,
    private val profileRepository: ProfileRepository,
) : BasePresenter<MoreView>() {

    /** The theme stored under the key TorneTraApp reads; System when none or unknown. */
    fun getTheme(): ThemeSource.ThemeMode = try {
        // valueOf matches the stored text against the constant names exactly, so text that names
        // no constant throws. Any exception, from this lookup or from the read, falls back to
        // System.
        ThemeSource.ThemeMode.valueOf(prefManager.getString(CURRENT_THEME_KEY))
    } catch (e: Exception) {
        ThemeSource.ThemeMode.System
    }

    fun onThemeSelected(theme: ThemeSource.ThemeMode) {
        // Stored as the constant's name, which is the exact form getTheme's valueOf reads back; it
        // is saved first and then applied to the running app.
        prefManager.setString(CURRENT_THEME_KEY, theme.name)
        themeSource.applyTheme(theme)
    }

    fun onBackPressed() {
        screenRouter.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Rows are loaded only here and after a school switch, not on every attach.
        loadItems()
    }

    /** The profile row, then the settings and info rows, then the logout button. */
    private fun loadItems() {
        // Each row's rawID is one of the ITEM_ constants that onItemSelected switches on. The
        // group line takes groupName, falls back to schoolTitle, then to empty; a null profile
        // gives an empty name and group. isTop and isBottom mark the ends of a block: the profile
        // row is a block of its own, and configuration through about form one block.
        profileRepository.getProfile()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ profile ->
                viewState.showItems(
                    listOf(
                        ItemViewModel.UserViewModel(
                            rawID = ITEM_PROFILE,
                            icon = null,
                            fullName = profile?.fullName.orEmpty(),
                            group = profile?.groupName ?: profile?.schoolTitle.orEmpty(),
                            hasNavigation = true,
                            isTop = true, isBottom = true,
                            specialIcon = null,
                        ),
                        link(ITEM_CONFIGURATION, R.string.more_configuration, isTop = true),
                        link(ITEM_SUPPORT, R.string.more_support),
                        link(ITEM_ABOUT, R.string.more_about, isBottom = true),
                        ItemViewModel.ButtonViewModel(ITEM_LOGOUT, resourceRepository.getString(R.string.logout)),
                    )
                )
            }, { errorHandler.handleError(it) })
            .addTo(disposables)
    }

    /**
     * Builds a navigating link row titled from the string resource. isTop and isBottom default to
     * false for rows inside a block.
     */
    private fun link(id: String, titleRes: Int, isTop: Boolean = false, isBottom: Boolean = false) =
        ItemViewModel.LinkViewModel(
            rawID = id,
            text = resourceRepository.getString(titleRes),
            icon = null,
            hasNavigation = true,
            isTop = isTop,
            isBottom = isBottom,
        )

    /**
     * resource is not read. A rawID matching no constant falls through the when and nothing
     * happens.
     */
    fun onItemSelected(item: ItemViewModel, resource: Any?) {
        when (item.rawID) {
            ITEM_PROFILE -> showSchoolSelection()
            ITEM_CONFIGURATION -> viewState.showConfiguration()
            ITEM_SUPPORT -> showSupport()
            ITEM_ABOUT -> viewState.showAbout()
            // Only the yes case is marked destructive; onYesNoResult acts only on a confirmed
            // CASE_LOGOUT.
            ITEM_LOGOUT -> viewState.showYesNoDialog(
                YesNoBottomSheetDialog.Source(
                    question = resourceRepository.getString(R.string.more_logout_question),
                    cases = listOf(
                        YesNoBottomSheetDialog.Case(CASE_LOGOUT, resourceRepository.getString(R.string.yes), isDestructive = true),
                        YesNoBottomSheetDialog.Case(CASE_CANCEL, resourceRepository.getString(R.string.no)),
                    ),
                )
            )
        }
    }

    /** The support contacts come from the profile. */
    private fun showSupport() {
        // The profile is fetched again on each tap. A null profile or missing supportInfo still
        // shows the sheet, with four empty strings.
        profileRepository.getProfile()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ profile ->
                val support = profile?.supportInfo
                viewState.showSupport(
                    SupportBottomSheetDialog.Source(
                        phone = support?.phone.orEmpty(),
                        email = support?.email.orEmpty(),
                        helpdesk = support?.helpdesk.orEmpty(),
                        description = support?.description.orEmpty(),
                    )
                )
            }, { errorHandler.handleError(it) })
            .addTo(disposables)
    }

    /** The user's schools and the cached students, with the current ones selected. */
    private fun showSchoolSelection() {
        // The sheet shows only if all three sources succeed. Only the current student id may fail,
        // for example on an empty state stream, where firstOrError errors; it then becomes an
        // empty string instead of cancelling the sheet.
        Singles.zip(
            networkService.getCachedSchools(),
            profileRepository.getCachedStudents(),
            studentsRepository.getStateStream().firstOrError().map { it.student.id }
                .onErrorResumeNext(Single.just("")),
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = { (schools, students, studentId) ->
                    viewState.showStudentSelectionDialog(
                        SchoolSelectionBottomSheetDialog.SchoolSelectionSource(
                            customTitle = null,
                            customSubtitle = null,
                            selectedSchool = schools.currentSchoolID.orEmpty(),
                            schools = schools.schools.map {
                                // Schools are keyed by schoolIdAndLogin and marked selected when
                                // it equals currentSchoolID. A null currentSchoolID marks none,
                                // while selectedSchool receives an empty string.
                                SchoolSelectionBottomSheetDialog.SchoolSource(
                                    id = it.schoolIdAndLogin,
                                    name = it.name,
                                    isSelected = it.schoolIdAndLogin == schools.currentSchoolID,
                                    description = it.userTitle,
                                )
                            },
                            selectedStudent = studentId,
                            students = students.map {
                                // Student rows carry no arrow; the one whose id equals the current
                                // student id is marked selected.
                                SchoolSelectionBottomSheetDialog.StudentSource(
                                    id = it.id,
                                    name = it.fullName.orEmpty(),
                                    isSelected = it.id == studentId,
                                    group = it.studentClass.orEmpty(),
                                    isMale = it.isMale,
                                    hasArrow = false,
                                )
                            },
                        )
                    )
                },
            )
            .addTo(disposables)
    }

    /** A chosen school is switched to and its profile loaded; a chosen student becomes the current one. */
    fun onSchoolSelected(result: SchoolSelectionBottomSheetDialog.DialogResult) {
        // The school and student branches are independent: a result carrying both starts both
        // chains with no order between them. The profile is refreshed only after selectSchool
        // completes, and the rows are rebuilt after that so the profile row shows the new school's
        // data.
        result.schoolSelected?.let { school ->
            networkService.selectSchool(school.id)
                .andThen(profileRepository.refreshProfile())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { errorHandler.handleError(it) },
                    onComplete = { loadItems() },
                )
                .addTo(disposables)
        }
        // selectStudent takes a StudentEntity, so the chosen id is looked up among the cached
        // students. An id missing from the cache is dropped without an error.
        result.studentSelected?.let { student ->
            profileRepository.getCachedStudents()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { errorHandler.handleError(it) },
                    onSuccess = { students: List<StudentEntity> ->
                        students.firstOrNull { it.id == student.id }?.let { studentsRepository.selectStudent(it) }
                    },
                )
                .addTo(disposables)
        }
    }

    fun onYesNoResult(result: YesNoBottomSheetDialog.DialogResult) {
        // Cancelling, or confirming any case other than CASE_LOGOUT, does nothing.
        if (result.isConfirmed && result.selectedCase?.value == CASE_LOGOUT) {
            // On completion, newRootScreen replaces the whole back stack with the authorization
            // screen. On error the user stays on this screen and the error handler receives the
            // failure.
            logoutUseCase.execute(LogoutUseCase.Params())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { errorHandler.handleError(it) },
                    onComplete = { screenRouter.newRootScreen(AuthorizationScreen) },
                )
                .addTo(disposables)
        }
    }

    private companion object {
        /**
         * Changing this text leaves any theme already stored under the old key unread.
         */
        const val CURRENT_THEME_KEY = "com.tornetra.client.utils.theme.CURRENT_THEME_KEY"

        /**
         * Row ids set by loadItems and matched by onItemSelected; they must stay distinct for the
         * when to reach each branch.
         */
        const val ITEM_PROFILE = "profile"
        const val ITEM_CONFIGURATION = "configuration"
        const val ITEM_SUPPORT = "support"
        const val ITEM_ABOUT = "about"
        const val ITEM_LOGOUT = "logout"

        /**
         * Values of the logout sheet's cases. CASE_LOGOUT has the same text as ITEM_LOGOUT, but
         * they are compared in different places.
         */
        const val CASE_LOGOUT = "logout"
        const val CASE_CANCEL = "cancel"
    }
}
