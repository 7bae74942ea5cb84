/*
 * Runs the main screen's navigation drawer and bottom bar, routes menu choices to screens through
 * the router, fills the profile header, persists and applies the theme, and logs out. The
 * presenter holds the current selection, the unread counters per notification type, the extra link
 * sections and the role flags. onFirstViewAttach starts the work: it loads the profile and theme,
 * paints the menu, loads the link sections, and subscribes to notification counts, and each count
 * it receives repaints the whole menu. Every selection change ends by telling the view the
 * previous and the next item, so the view can move the highlight.
 */
package com.tornetra.client.feature.main.presenter

import com.tornetra.client.base.BaseNotificationPresenter
import counters.RequestNotificationsCountUseCase
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import auth.LogoutUseCase
import com.tornetra.client.feature.main.view.MainView
import app.screens.Screen as MenuItem
import app.diary.data.NotificationType
import app.model.MenuModel
import bottombar.BottomBarItem
import com.tornetra.client.R
import model.Profile
import moxy.InjectViewState
import app.storage.PrefManager
import profile.GetProfileUseCase
import repository.NotificationRepository
import repository.ProfileRepository
import repository.StudentsRepository
import screens.DiaryScreen
import screens.HomeworkScreen
import screens.LinkScreen
import app.navigation3.AnnouncementsScreen
import app.navigation3.AuthorizationScreen
import app.navigation3.MessagesAction
import screens.MarksScreen
import screens.ScheduleScreen
import screens.SettingsScreen
import screens.UpdatesScreen
import theme.ThemeSource

@InjectViewState
class MainPresenter(
    private val logoutUseCase: LogoutUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val notificationRepository: NotificationRepository,
    private val requestNotificationsCountUseCase: RequestNotificationsCountUseCase,
    private val themeSwitcher: ThemeSource,
    private val prefManager: PrefManager,
    private val studentsRepository: StudentsRepository,
    private val profileRepository: ProfileRepository,
) : BaseNotificationPresenter<MainView>() {

    /**
     * Null until the first selection, so the first changeSelection call passes null as the
     * previous item, and refreshSelection does nothing until then.
     */
    private var currentSelection: MenuItem? = null
    /**
     * Stays false until loadProfile succeeds, so isStudentOrParent returns false before the
     * profile arrives.
     */
    private var isStudent = false
    private var isParent = false

    /** Unread counts by notification type, shown as badges on the drawer and bottom bar. */
    private val counters = mutableMapOf<NotificationType, Int>()

    /** The drawer's sections: screen, title, icon and the counter shown as its badge. */
    private val menuSections = listOf(
        MenuSection(MenuItem.Diary, R.string.diary, R.drawable.ic_menu_diary),
        MenuSection(MenuItem.Schedule, R.string.schedule, R.drawable.ic_menu_schedule),
        MenuSection(MenuItem.Marks, R.string.grades, R.drawable.ic_menu_marks),
        MenuSection(MenuItem.Updates, R.string.updates, R.drawable.ic_menu_updates, NotificationType.UPDATE),
        MenuSection(MenuItem.Messages, R.string.messages, R.drawable.ic_menu_messages, NotificationType.MESSAGE),
        MenuSection(MenuItem.Announcements, R.string.announcements, R.drawable.ic_menu_announcements, NotificationType.ANNOUNCEMENT),
        MenuSection(MenuItem.Settings, R.string.more, R.drawable.ic_menu_more),
    )

    /** The school-portal sections of the current student (the profile's extra menu). */
    private var linkSections: List<MenuItem.Link> = emptyList()

    /** The four bottom bar tabs, taken from the drawer's sections. */
    private val bottomBarScreens = listOf(MenuItem.Diary, MenuItem.Schedule, MenuItem.Marks, MenuItem.Settings)

    /**
     * A null counter means the section never shows a badge; badgeOf returns an empty string for
     * it.
     */
    private class MenuSection(
        val screen: MenuItem,
        val titleRes: Int,
        val iconRes: Int,
        val counter: NotificationType? = null,
    )

    /**
     * Only UPDATE notifications move the selection, to Updates; other types return without
     * touching it. This only changes the highlight in the view and does not navigate through the
     * router.
     */
    override fun onNotificationRouted(type: NotificationType) {
        val selection = when (type) {
            NotificationType.UPDATE -> MenuItem.Updates
            else -> return
        }
        viewState.changeSelection(currentSelection, selection)
        currentSelection = selection
    }

    /**
     * The theme name is stored before it is applied, so loadSavedTheme and logout read back the
     * same mode.
     */
    fun applyTheme(theme: ThemeSource.ThemeMode) {
        prefManager.setString("com.tornetra.client.utils.theme.CURRENT_THEME_KEY", theme.name)
        themeSwitcher.applyTheme(theme)
        // Re-open the settings screen so it is shown with the new theme
        if (currentSelection == MenuItem.Settings) {
            // selectScreen returns early when the target equals the current selection. Stepping
            // through Diary first makes the second call navigate to Settings again. As a side
            // effect, the Diary screen is navigated to as well.
            selectScreen(MenuItem.Diary)
            selectScreen(MenuItem.Settings)
        }
    }
    /**
     * Reads the name stored by applyTheme and falls back to System when anything fails, including
     * a stored string that is not the name of a ThemeMode constant.
     */
    fun loadSavedTheme(): ThemeSource.ThemeMode {
        return try {
            ThemeSource.ThemeMode.valueOf(
                prefManager.getString("com.tornetra.client.utils.theme.CURRENT_THEME_KEY"),
            )
        } catch (e: Exception) {
            ThemeSource.ThemeMode.System
        }
    }

    /**
     * Fetches on the io scheduler and delivers on the ui scheduler. The subscription is added to
     * the presenter's disposables, so it is tied to the presenter's lifetime.
     */
    fun loadProfile() {
        getProfileUseCase.execute(GetProfileUseCase.Params())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    errorHandler().handleError(it)
                },
                onSuccess = {
                    isStudent = Profile.Role.Student in it.roles
                    isParent = Profile.Role.Parent in it.roles
                    viewState.showName(it.name)
                    viewState.showState(it.description)
                    it.details?.let {
                        // Details are shown only when the profile has them. When they are null,
                        // the view keeps whatever it showed before.
                        viewState.showDetails(it)
                    }
                },
            )
            .addTo(disposables())
    }

    fun isStudentOrParent() = isParent || isStudent

    /**
     * Once the logout completes, the saved theme is reapplied and AuthorizationScreen is made the
     * new root screen. On an error, it only goes to the error handler, and the user stays on this
     * screen.
     */
    fun logout() {
        logoutUseCase.execute(LogoutUseCase.Params())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    errorHandler().handleError(it)
                },
                onComplete = {
                    themeSwitcher.applyTheme(loadSavedTheme())
                    router.newRootScreen(AuthorizationScreen)
                },
            )
            .addTo(disposables())
    }

    fun selectScreen(nextSelection: MenuItem, isForce: Boolean = false) {
        // The drawer closes even when the call returns early on an unchanged selection.
        viewState.closeDrawer()
        if (currentSelection == nextSelection && !isForce) return
        // Main and Diary both open DiaryScreen. Messages builds a new MessagesAction on each call,
        // and a Link opens a LinkScreen with its own url and title.
        val screen = when (nextSelection) {
            is MenuItem.Main, is MenuItem.Diary -> DiaryScreen
            is MenuItem.Messages -> MessagesAction()
            is MenuItem.Marks -> MarksScreen
            is MenuItem.Schedule -> ScheduleScreen
            is MenuItem.Homework -> HomeworkScreen
            is MenuItem.Updates -> UpdatesScreen
            is MenuItem.Settings -> SettingsScreen
            is MenuItem.Announcements -> AnnouncementsScreen
            is MenuItem.Link -> LinkScreen(nextSelection.url, nextSelection.title)
            // Other items only change the selection
            else -> null
        }
        // When no screen matches, the router is left alone, but the selection below is still
        // updated.
        if (screen != null) {
            router.navigateTo(screen)
        }
        viewState.changeSelection(currentSelection, nextSelection)
        currentSelection = nextSelection
    }

    fun onBottomBarItemSelected(item: BottomBarItem.Tab) {
        // A tab without a screen is ignored.
        item.screen?.let { selectScreen(it) }
    }

    /** Back from the student profile: the header is read again. */
    fun onAboutUserResult(toCache: Boolean) {
        loadProfile()
    }

    /** Diary is also what the main screen shows first ([MenuItem.Main]). */
    private fun isSelected(screen: MenuItem) =
        screen == currentSelection || (screen == MenuItem.Diary && currentSelection == MenuItem.Main)

    /**
     * For example, a MESSAGE count of 3 gives "3", while a count of 0, no stored count or no
     * counter at all gives "".
     */
    private fun badgeOf(section: MenuSection): String =
        section.counter?.let { counters[it] }?.takeIf { it > 0 }?.toString() ?: ""

    /** Shows the drawer's sections and the bottom bar tabs with their badges and selection. */
    private fun showMenu() {
        // The fixed sections come first, with their ID taken from the screen's simple class name.
        // The link sections follow, with the url as ID, the "more" icon and never a badge.
        viewState.showMenuItems(menuSections.map { section ->
            val title = resourceRepository.getString(section.titleRes)
            MenuModel.MenuItem(
                ID = section.screen.javaClass.simpleName,
                text = title,
                icon = section.iconRes,
                contentDescription = title,
                bubbleText = badgeOf(section),
                navigationItem = section.screen,
                isSelected = isSelected(section.screen),
            )
        } + linkSections.map { link ->
            MenuModel.MenuItem(
                ID = link.url,
                text = link.title,
                icon = R.drawable.ic_menu_more,
                contentDescription = link.title,
                bubbleText = "",
                navigationItem = link,
                isSelected = isSelected(link),
            )
        })
        // Each bottom bar screen is looked up in menuSections, so the tabs keep the
        // bottomBarScreens order and share icon, badge and selection with the drawer. mapNotNull
        // would drop a screen that has no section, but all four are present here.
        viewState.showBottomBarItems(bottomBarScreens.mapNotNull { screen ->
            menuSections.firstOrNull { it.screen == screen }?.let { section ->
                BottomBarItem.Tab(
                    name = section.screen.javaClass.simpleName,
                    iconRes = section.iconRes,
                    screen = section.screen,
                    badge = badgeOf(section),
                    isSelected = isSelected(section.screen),
                )
            }
        })
    }

    /** The extra menu fetched with the profile at sign-in (kept under the profile's id); its pages follow the student. */
    private fun loadLinkSections() {
        // The student's profile id, which may be null, selects the cached extra menu. Each extra
        // item becomes a Link made from its link and title, and the menu is repainted with them
        // appended.
        profileRepository.getCurrentStudentInfo()
            .flatMap { profileRepository.getCachedExtraItemsMenu(it.profile?.id) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    errorHandler().handleError(it)
                },
                onSuccess = { menu ->
                    linkSections = menu.extraSectionItems.map { MenuItem.Link(it.link, it.title) }
                    showMenu()
                },
            )
            .addTo(disposables())
    }

    /**
     * With true, the current item is selected again with force, so its screen is navigated to
     * again even though it is unchanged. With false, only the drawer closes.
     */
    fun refreshSelection(callOnSelectionListener: Boolean) {
        if (callOnSelectionListener) {
            currentSelection?.let {
                selectScreen(it, true)
            }
        } else {
            viewState.closeDrawer()
        }
    }

    override fun onFirstViewAttach() {
        loadProfile()
        // currentSelection is still null here, so applyTheme does not reopen Settings.
        applyTheme(loadSavedTheme())
        // Errors from this request are dropped silently. The counters here change only through the
        // observeAll stream below.
        requestNotificationsCountUseCase.execute(RequestNotificationsCountUseCase.Params())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(onError = {})
            .addTo(disposables())
        // The first paint has no badges and no link sections. loadLinkSections and the counter
        // stream repaint the menu as their data arrives.
        showMenu()
        loadLinkSections()
        // Each emission overwrites the count for its type and repaints the drawer and the bottom
        // bar in full.
        notificationRepository.observeAll()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    errorHandler().handleError(it)
                },
                onNext = {
                    counters[it.type] = it.count
                    showMenu()
                },
            )
            .addTo(disposables())
    }
}
