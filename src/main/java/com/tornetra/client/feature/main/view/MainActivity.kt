/*
 * Runs the app's main screen: a side drawer, a bottom tab bar of up to four slots and a toolbar,
 * all filled from what MainPresenter sends through the MainView calls. onCreate picks the first
 * Screen from intent flags and hands it to the presenter. Taps on tabs, drawer rows, the logout
 * row and the profile block go back to the presenter, and Moxy builds that presenter through
 * providePresenter. drawerItems, menuItems and bottomBarItems hold the last data shown, and
 * changeSelection re-marks them when the section changes. Tab data only reaches the screen once
 * initViews has filled bottomBarElements, because showBottomBarItems walks those slots.
 */
package com.tornetra.client.feature.main.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornetra.client.common.bottomsheet.AboutBottomSheetDialog
import theme.ThemeSource
import bottombar.BottomBarItem
import com.tornetra.client.R
import com.tornetra.client.base.BaseToolbarActivity
import com.tornetra.client.common.bottomsheet.configuration.ConfigurationBottomSheetDialog
import com.tornetra.client.feature.aboutUser.view.AboutUserActivity
import com.tornetra.client.feature.main.presenter.MainPresenter
import com.tornetra.client.utils.PermissionsDelegate
import com.tornetra.client.utils.dialogs.DialogLifecycleObserver
import app.ui.binding.ActivityMainBinding
import mvp.DialogSpec
import com.tornetra.client.common.bottomsheet.schoolSelection.SchoolSelectionBottomSheetDialog
import drawer.DrawerAdapter
import app.model.MenuModel
import ui.drawer.DrawerItemDelegate
import fragments.TitleProvider
import io.reactivex.rxkotlin.addTo
import app.launcher.AppIconManager
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.screens.Screen
import com.github.terrakok.cicerone.Navigator
import provider.PresenterProvider
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import ui.clicks
import ui.itemClicks
import unnamed.setHeight
import app.ui.util.setVisible

/**
 * Also acts as the drawer adapter's click listener, so a tapped drawer row comes back through
 * onItemClick.
 */
class MainActivity : BaseToolbarActivity(), MainView, LifecycleObserver, DrawerItemDelegate.ItemClickListener {

    private lateinit var launcherIconsUtils: AppIconManager
    private var configurationDialog: ConfigurationBottomSheetDialog? = null
    /**
     * The result is used only when the code is RESULT_OK. If the Intent or its resultKey extra is
     * missing, toCache falls back to true.
     */
    private val aboutUserLauncher = registerForActivityResult(
        AboutUserActivity.Companion.ResultContract()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            val toCache: Boolean = data?.getBooleanExtra(AboutUserActivity.resultKey, true) ?: true
            presenter.onAboutUserResult(toCache = toCache)
        }
    }

    /**
     * Nullable because findViewById may find no drawer. Every use goes through a safe call, so
     * without a drawer the open, close and lock calls do nothing.
     */
    private val drawerLayoutLazy: DrawerLayout? by lazy {
        findViewById(R.id.drawerLayout)
    }

    /**
     * Inflated once, on first access from the main thread. viewBinding and binding both return
     * this same instance.
     */
    private val bindingLazy: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * One sheet instance is reused. onElementSelected checks isAdded so the sheet is not shown
     * twice.
     */
    private val aboutSheetLazy by lazy { AboutBottomSheetDialog.newInstance(AboutBottomSheetDialog.Source()) }

    lateinit var providerPresenter: PresenterProvider<MainPresenter>

    @InjectPresenter
    lateinit var presenter: MainPresenter

    override lateinit var navigationScreen: Navigator

    lateinit var snackbarDelegate: SnackbarHelper

    override val viewBinding: ActivityMainBinding get() = bindingLazy
    val binding get() = viewBinding
    private val aboutSheet get() = aboutSheetLazy
    val drawerLayout get() = drawerLayoutLazy
    /**
     * Set only on a fresh start (savedInstanceState == null) from the POST_SELECTED_ITEM_TITLE
     * extra.
     */
    var selectedItemTitle: String? = null

    /**
     * Titled screens from the latest showMenuItems call. onNewIntent searches them by title.
     */
    private val menuItems: MutableList<Screen.Titled> = mutableListOf()
    /**
     * Added as a lifecycle observer in onCreate, and showDialog goes through it.
     */
    private val dialogObserver = DialogLifecycleObserver(this)
    private val permissionsDelegate = PermissionsDelegate(
        this,
        PermissionsDelegate.requestPermissionLauncherOf(this),
        PermissionsDelegate.shouldShowRationaleOf(this),
        PermissionsDelegate.checkSelfPermissionOf(this),
        PermissionsDelegate.ActivityRotationController(this),
    )

    /**
     * One bottom-bar slot. index is the slot's position in bottomBarItems, from 0 to 3.
     */
    data class BottomBarElement(
        val baseLayout: View?,
        val imageLayout: ImageView?,
        val badgeLayout: TextView?,
        val index: Int
    )

    private val adapter = DrawerAdapter(this)
    /**
     * Filled in initViews with four fixed slots taken from the binding.
     */
    private val bottomBarElements = mutableListOf<BottomBarElement>()

    /**
     * Holds only the Tab entries of the last list shown. changeSelection replaces it with
     * re-marked copies.
     */
    var bottomBarItems: List<BottomBarItem.Tab> = emptyList()
        private set

    /** The drawer's items as last shown, re-marked when the selection moves. */
    private var drawerItems: List<MenuModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pads the drawer and toolbar and sizes the bottom filler by the system insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootContainer) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            // The bottom inset becomes the filler's height. The drawer takes the left, top and
            // bottom insets but keeps its own right padding.
            binding.bottomFiller.setHeight(insets.bottom)
            val drawerRoot = binding.drawerContent.root
            drawerRoot.setPadding(insets.left, insets.top, drawerRoot.paddingRight, insets.bottom)
            val toolbar = binding.toolbarLayout.toolbar
            toolbar.setPadding(toolbar.paddingLeft, insets.top, toolbar.paddingRight, toolbar.paddingBottom)
            // Returning CONSUMED stops the insets from reaching child views, so they are applied
            // only here.
            WindowInsetsCompat.CONSUMED
        }

        lifecycle.addObserver(dialogObserver)

        // Runs only on first creation, so a recreated activity does not select its start screen
        // again.
        if (savedInstanceState == null) {
            // The flags are checked in order, and the first true one wins. If both
            // FLAG_TO_MESSAGES and FLAG_TO_UPDATES are true, Messages is chosen. With no flag,
            // Main is selected.
            if (intent?.getBooleanExtra("FLAG_TO_MESSAGES", false) == true) {
                presenter.selectScreen(
                    Screen.Messages
                )
            } else if (intent?.getBooleanExtra("FLAG_TO_ANNOUNCEMENTS", false) == true) {
                presenter.selectScreen(
                    Screen.Announcements
                )
            } else if (intent?.getBooleanExtra("FLAG_TO_UPDATES", false) == true) {
                presenter.selectScreen(
                    Screen.Updates
                )
            } else {
                presenter.selectScreen(
                    Screen.Main
                )
            }
            selectedItemTitle = intent?.getStringExtra("POST_SELECTED_ITEM_TITLE")
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, so the permission check is repeated after
        // returning from the background.
        checkNotificationPermission()
    }

    private fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsDelegate.requestPermission(
                permission = Manifest.permission.POST_NOTIFICATIONS,
                rationaleTitle = getString(R.string.notifications_rationale_title),
                rationaleInfo = getString(R.string.notifications_rationale_info)
            ).doOnSuccess {
                // The subscription is added to disposables together with the other click
                // subscriptions.
                Log.d(MainActivity::class.java.simpleName, "CheckBasePermission::onSuccess($it)")
            }.doOnError {
            }.subscribe()
                .addTo(disposables)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // The theme is read once when the menu is created. Each theme entry is marked selected by
        // comparing enum names with it.
        val currentTheme = presenter.loadSavedTheme()
        menu?.findItem(R.id.action_configuration_new)?.let { item ->
            item.itemClicks()
                ?.subscribe {
                    // The source is built at click time, so each launcher icon's selected flag
                    // shows whether its alias is enabled at that moment.
                    val configurationSource = ConfigurationBottomSheetDialog.ConfigurationSource(
                        theme = ConfigurationBottomSheetDialog.ConfigurationSourceTheme(
                            ConfigurationBottomSheetDialog.ConfigurationSourceThemeItem.ThemeType.entries.map { theme ->
                                ConfigurationBottomSheetDialog.ConfigurationSourceThemeItem(
                                    id = theme.name,
                                    name = getString(theme.titleRes),
                                    isSelected = theme.name == currentTheme.name
                                )
                            }
                        ),
                        launcherIcons = ConfigurationBottomSheetDialog.LauncherIconsSourceTheme(
                            launcherIconsUtils.icons.map { launcherIcon ->
                                ConfigurationBottomSheetDialog.LauncherIconsSourceThemeItem(
                                    id = launcherIcon.alias,
                                    name = getString(launcherIcon.name),
                                    iconRes = launcherIcon.iconID,
                                    isSelected = launcherIconsUtils.isComponentEnabled(launcherIcon.alias)
                                )
                            }
                        )
                    )
                    // Kept in a field so the fragment result listener in initViews can dismiss it
                    // and clear it.
                    configurationDialog = ConfigurationBottomSheetDialog.newInstance(info = configurationSource)
                    configurationDialog?.show(supportFragmentManager, "ConfigurationBottomSheetDialog")
                }
                ?.addTo(disposables)
        }
        // Returning true makes the inflated menu show.
        return true
    }

    override fun onNewIntent(intent: Intent) {
        // Switches only when the title equals a titled drawer screen's title. An unknown title or
        // a missing extra leaves the current screen as it is.
        intent?.getStringExtra("POST_SELECTED_ITEM_TITLE")?.let { title ->
            menuItems.firstOrNull { menuItem -> menuItem.title == title }?.let { menuItem ->
                presenter.selectScreen(menuItem)
            }
        }
        super.onNewIntent(intent)
    }

    override fun closeDrawer() {
        drawerLayout?.closeDrawer(GravityCompat.START)
    }

    private fun toggleDrawer() {
        // Opens the drawer if it is closed and closes it if it is open. Both act on the START
        // edge.
        if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            closeDrawer()
        } else {
            drawerLayout?.openDrawer(GravityCompat.START)
        }
    }

    @ProvidePresenter
    fun providePresenter(): MainPresenter = providerPresenter.get()

    private fun setActionBarTitle(@StringRes resId: Int) {
        supportActionBar?.setTitle(resId)
    }

    /**
     * Case-insensitive, so "Male" and "MALE" both get the boy avatar. Null or any other value gets
     * the placeholder.
     */
    override fun showDefaultAvatar(sex: String?) {
        binding.drawerContent.imageAvatar.setImageResource(
            when (sex?.lowercase()) {
                "male" -> R.drawable.ic_boy_default_avatar
                "female" -> R.drawable.ic_girl_default_avatar
                else -> R.drawable.ic_photo_placeholder
            }
        )
    }

    override fun initViews() {
        Log.d(MainActivity::class.java.simpleName, "viewCreated(): currentTheme = " + presenter.loadSavedTheme())
        launcherIconsUtils = AppIconManager(this)
        // Receives the configuration dialog's result under this key. The parsed result is applied
        // only when isSuccess is true.
        supportFragmentManager.setFragmentResultListener(
            "com.tornetra.client.common.bottomsheet.evaluationRules.dialog_result_key",
            this
        ) { key, bundle ->
            val result = ConfigurationBottomSheetDialog.parseResult(MainActivity::class.java.simpleName, key, bundle)
            if (result?.isSuccess == true) {
                // The first item of each list is taken as the user's choice. An empty list leaves
                // that setting alone.
                val selectedTheme = result.newInfo.theme.items.firstOrNull()
                val selectedIcon = result.newInfo.launcherIcons.items.firstOrNull()
                if (selectedTheme != null) {
                    // An id that is not a ThemeSource.ThemeMode name yields null and the theme is
                    // left unchanged instead of crashing.
                    val theme = try { ThemeSource.ThemeMode.valueOf(selectedTheme.id) } catch (e: Exception) { null }
                    if (theme != null) {
                        presenter.applyTheme(theme = theme)
                    }
                }
                if (selectedIcon != null) {
                    // Sets every alias, enabling only the one that matches. With icons A, B and C
                    // and B chosen, the pairs are (A,false), (B,true), (C,false).
                    launcherIconsUtils.setIcons(
                        launcherIconsUtils.icons.map { Pair(it.alias, it.alias == selectedIcon.id) }
                    )
                }
            }
            // The dialog is dismissed and forgotten whether or not the result was a success.
            configurationDialog?.dismiss()
            configurationDialog = null
        }
        setupToolbar(binding.toolbarLayout.toolbar)

        subscribeDrawerClicks()
        registerFragmentListener()

        // Mode 0 hides the up arrow and unlocks the drawer.
        setNavigationMode(0)

        binding.drawerContent.textState.isSelected = true
        binding.drawerContent.recyclerMenu.layoutManager = LinearLayoutManager(this)
        binding.drawerContent.recyclerMenu.adapter = adapter

        // Clearing first means a repeated initViews does not add duplicate slots.
        bottomBarElements.clear()
        bottomBarElements.add(BottomBarElement(binding.layoutTab0, binding.imageTab0, binding.textTab0, 0))
        bottomBarElements.add(BottomBarElement(binding.layoutTab1, binding.imageTab1, binding.textTab1, 1))
        bottomBarElements.add(BottomBarElement(binding.layoutTab2, binding.imageTab2, binding.textTab2, 2))
        bottomBarElements.add(BottomBarElement(binding.layoutTab3, binding.imageTab3, binding.textTab3, 3))

        val currentNightMode = resources.configuration.uiMode
        val inActiveTextColor = ContextCompat.getColor(binding.root.context, R.color.bottomNavInActiveColor)
        // The drawer button is always tinted with the inactive colour.
        binding.imageDrawer.setColorFilter(inActiveTextColor, PorterDuff.Mode.SRC_IN)

        subscribeDrawerClicks()
    }

    /**
     * Only Tab items are kept. Tabs beyond index 3 have no slot and are not shown. With three
     * tabs, slot 3 is hidden.
     */
    override fun showBottomBarItems(bottomBarItems: List<BottomBarItem>) {
        this.bottomBarItems = bottomBarItems.filterIsInstance<BottomBarItem.Tab>()
        bottomBarElements.forEach { bottomBarElement ->

            val item = this.bottomBarItems.getOrNull(bottomBarElement.index)
            bottomBarElement.baseLayout?.setVisible(item != null)

            item?.let {
                bottomBarElement.imageLayout?.setImageResource(it.iconRes)
                // The badge is visible only when its text is not empty.
                bottomBarElement.badgeLayout?.setVisible(it.badge.isNotEmpty())
                bottomBarElement.badgeLayout?.text = it.badge
                updateBottomBarIconColor(bottomBarElement, it)
            }
        }
        // Subscribes again on every call, and each new subscription is added to disposables.
        subscribeBottomBarClicks()
    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    override fun showMenuItems(items: List<MenuModel>) {
        // Stored so changeSelection can rebuild the list with new selection flags.
        drawerItems = items
        // Sections with a title (school-portal links) can be chosen by POST_SELECTED_ITEM_TITLE.
        menuItems.clear()
        menuItems.addAll(items.mapNotNull { (it as? MenuModel.MenuItem)?.navigationItem as? Screen.Titled })
        adapter.setItems(items.toMutableList())
        hideKeyboard()
    }

    /**
     * A positive mode shows the up arrow, sends toolbar navigation to onBackPressed and locks the
     * drawer closed. Zero or below shows the plain drawer.
     */
    private fun setNavigationMode(navigationMode: Int) {
        if (navigationMode > 0) {
            binding.toolbarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the drawer's window token. With no drawer, or before it is attached, nothing is
        // hidden.
        drawerLayout?.windowToken?.let { imm.hideSoftInputFromWindow(it, 0) }
    }

    private fun subscribeBottomBarClicks() {
        binding.also {
            bottomBarElements.forEach { bottomBarElement ->
                bottomBarElement.baseLayout?.clicks()
                    ?.subscribe {
                        // The item is looked up at click time, so the latest bottomBarItems is
                        // used. A slot with no item does nothing.
                        bottomBarItems.getOrNull(bottomBarElement.index)?.let(::onElementSelected)
                    }
                    ?.addTo(disposables)
            }
        }
    }

    private fun subscribeDrawerClicks() {
        subscribeBottomBarClicks()

        binding.also {
            it.imageDrawer.clicks()
                .subscribe { toggleDrawer() }
                .addTo(disposables)

            it.drawerContent.layoutLogout.clicks()
                .subscribe { presenter.logout() }
                .addTo(disposables)

            it.drawerContent.drawerTopBlock.clicks()
                .subscribe {
                    // Only students and parents open the user-details screen. Anyone else's tap
                    // does nothing.
                    if (presenter.isStudentOrParent()) {
                        aboutUserLauncher.launch(Unit)
                    }
                }
                .addTo(disposables)
        }
    }

    private fun registerFragmentListener() {
        // Passing false means only fragments directly in supportFragmentManager are reported, not
        // child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    // The toolbar title follows each started fragment that implements
                    // TitleProvider. Other fragments leave the title unchanged.
                    if (f is TitleProvider) {
                        setActionBarTitle(f.titleRes)
                    }
                }
            },
            false
        )
    }

    override fun showDialog(content: DialogSpec.DialogContent) {
        dialogObserver.showDialog(content)
    }

    override fun showSchoolSelection(source: SchoolSelectionBottomSheetDialog.SchoolSelectionSource) {
        SchoolSelectionBottomSheetDialog.newInstance(source)
            .show(supportFragmentManager, "SchoolSelectionBottomSheetDialog")
    }

    override fun showName(name: String?) {
        binding.drawerContent.textName.text = name
    }

    override fun showState(state: String?) {
        binding.drawerContent.textState.text = state
    }

    private fun updateBottomBarIconColor(bottomBarElement: BottomBarElement, item: BottomBarItem.Tab) {
        // Only the night bits of uiMode are compared. "Not yes" counts both day mode and an
        // undefined mode as day.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDayModeOrNull = currentNightMode != Configuration.UI_MODE_NIGHT_YES
        // Both clauses reduce to "not selected", so the colour depends only on isSelected. A
        // selected tab gets bottomBarSelectedIconColor in day or night mode, and an unselected tab
        // gets bottomNavInActiveColor.
        val iconColor = when {
            (isDayModeOrNull || !item.isSelected) &&
                (!isDayModeOrNull && !item.isSelected || !isDayModeOrNull || !item.isSelected) ->
                R.color.bottomNavInActiveColor
            else ->
                R.color.bottomBarSelectedIconColor
        }
        val inActiveTextColor = ContextCompat.getColor(binding.root.context, iconColor)
        bottomBarElement.imageLayout?.setColorFilter(inActiveTextColor, PorterDuff.Mode.SRC_IN)
    }

    override fun onItemClick(item: MenuModel.MenuItem) {
        // Rows without a navigationItem are ignored.
        item.navigationItem?.let { presenter.selectScreen(it) }
    }

    override fun changeSelection(previous: Screen?, next: Screen) {
        // The highlight moves to the drawer item and the tab of the next section; Main is shown
        // as Diary.
        val selected = if (next == Screen.Main) Screen.Diary else next
        // Goes through showMenuItems, so menuItems is rebuilt, the adapter is refreshed and the
        // keyboard is hidden each time. For example, next = Main marks only the Diary row as
        // selected.
        showMenuItems(drawerItems.map {
            if (it is MenuModel.MenuItem) it.copy(isSelected = it.navigationItem == selected) else it
        })
        // Tabs are re-marked the same way, and only the icon colour of existing slots is updated.
        bottomBarItems = bottomBarItems.map { it.copy(isSelected = it.screen == selected) }
        bottomBarElements.forEach { element ->
            bottomBarItems.getOrNull(element.index)?.let { updateBottomBarIconColor(element, it) }
        }
    }

    override fun showDetails(details: String?) {
        binding.drawerContent.textDetails.text = details
    }

    fun onElementSelected(info: BottomBarItem.Tab) {
        // The drawer closes before any tab action. Non-internal tabs go to the presenter. The only
        // internal tab handled here is the one named "About", which shows the about sheet unless
        // it is already added.
        closeDrawer()
        if (!info.isInternal) {
            presenter.onBottomBarItemSelected(info)
        } else if (info.name == "About" &&
            !aboutSheet.isAdded
        ) {
            aboutSheet.show(
                supportFragmentManager,
                AboutBottomSheetDialog::class.java.name
            )
        }
    }

    companion object
}
