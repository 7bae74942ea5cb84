/*
 * Shows the more screen's menu list and, when the presenter asks, opens bottom sheets for
 * configuration, school selection, yes/no questions, support and about. Menu clicks and back
 * presses go to the presenter, which Moxy obtains through createPresenter from the injected
 * provider. Dialog answers return through child fragment manager result listeners registered in
 * onViewCreated. Most of these listeners parse the bundle, pass the outcome on, then dismiss the
 * dialog and clear the nullable field that holds it. Theme choices go to the presenter, while
 * launcher icon choices are applied directly through AppIconManager.
 */
package com.tornetra.client.feature.more.view

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Screen
import provider.PresenterProvider
import app.launcher.AppIconManager
import app.model.ItemViewModel
import ui.menu.MenuItemAdapter
import app.more.view.MoreView
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.binding.FragmentMoreBinding
import com.tornetra.client.common.bottomsheet.AboutBottomSheetDialog
import com.tornetra.client.common.bottomsheet.SupportBottomSheetDialog
import com.tornetra.client.common.bottomsheet.configuration.ConfigurationBottomSheetDialog
import com.tornetra.client.common.bottomsheet.schoolSelection.SchoolSelectionBottomSheetDialog
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog
import com.tornetra.client.R
import com.tornetra.client.feature.more.presenter.MorePresenter
import fragments.TitleProvider
import injection.BaseFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import theme.ThemeSource

/**
 * "More" feature: settings and info screen.
 */
class MoreFragment : BaseFragment(),
    MoreView,
    MenuItemAdapter.MenuItemClickListener, TitleProvider {
    override fun getTitleRes() = R.string.more

    @Inject
    lateinit var adapter: MenuItemAdapter

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    /**
     * Source of the presenter instance handed to Moxy via createPresenter; the presenter field
     * itself is written by Moxy, not by injection.
     */
    @Inject
    lateinit var providerPresenter: PresenterProvider<MorePresenter>

    /**
     * Inflated once, on first access; NONE skips locking, so that first access is expected on a
     * single thread.
     */
    override val binding: FragmentMoreBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentMoreBinding.inflate(layoutInflater)
    }

    /**
     * Each shown dialog is kept so its result listener can dismiss it and drop the reference; a
     * new show call overwrites the previous reference.
     */
    private var yesNoDialog: YesNoBottomSheetDialog? = null
    private var configurationDialog: ConfigurationBottomSheetDialog? = null
    private var aboutDialog: AboutBottomSheetDialog? = null
    private var supportDialog: SupportBottomSheetDialog? = null
    private var schoolSelectionDialog: SchoolSelectionBottomSheetDialog? = null
    /**
     * Assigned in onViewCreated; showConfiguration and the configuration result listener both read
     * it, so neither may run before the view exists.
     */
    private lateinit var launcherIconsUtils: AppIconManager

    @InjectPresenter
    lateinit var presenter: MorePresenter

    /**
     * Moxy calls this through the presenters binder to obtain the presenter; the suppression
     * covers the absence of direct callers.
     */
    @Suppress("UNUSED")
    @ProvidePresenter
    fun createPresenter(): MorePresenter {
        return providerPresenter.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launcherIconsUtils = AppIconManager(requireContext())
        initViews()
        // The listeners use this fragment as lifecycle owner, so results are delivered only while
        // it is started and the listeners are removed when it is destroyed.
        setupResultListeners()
        // The callback is enabled from the start and bound to the view lifecycle, so every back
        // press while this view exists goes to the presenter instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackPressed()
                }
            },
        )
        eventLogger.onEvent(Screen.MORE)
    }

    private fun initViews() {
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter
    }

    /**
     * The clicked item and its attached resource are forwarded unchanged.
     */
    override fun onMoreItemClickListener(item: ItemViewModel, resource: Any?) {
        presenter.onItemSelected(item, resource)
    }

    override fun showConfiguration() {
        val currentTheme = presenter.getTheme()
        // One entry per ThemeType constant, with the constant name as id; an entry is selected
        // only when its name equals the current theme's name, so a current theme named X marks
        // just the X entry.
        val themeItems = ConfigurationBottomSheetDialog
            .ConfigurationSourceThemeItem
            .ThemeType
            .entries
            .map { theme ->
                ConfigurationBottomSheetDialog.ConfigurationSourceThemeItem(
                    id = theme.name,
                    name = getString(theme.titleRes),
                    isSelected = theme.name == currentTheme.name,
                )
            }
        // One entry per launcher icon, keyed by alias; selection is read from whether each alias
        // component is enabled, so several entries or none may be marked.
        val iconItems = launcherIconsUtils.icons
            .map { icon ->
                ConfigurationBottomSheetDialog.LauncherIconsSourceThemeItem(
                    id = icon.alias,
                    name = getString(icon.name),
                    iconRes = icon.iconID,
                    isSelected = launcherIconsUtils.isComponentEnabled(icon.alias),
                )
            }
        // The reference is stored before show so the configuration result listener can later
        // dismiss it.
        configurationDialog = ConfigurationBottomSheetDialog.newInstance(
            info = ConfigurationBottomSheetDialog.ConfigurationSource(
                theme = ConfigurationBottomSheetDialog.ConfigurationSourceTheme(items = themeItems),
                launcherIcons = ConfigurationBottomSheetDialog.LauncherIconsSourceTheme(items = iconItems),
            ),
        )
        configurationDialog?.show(
            childFragmentManager,
            "ConfigurationBottomSheetDialog",
        )
    }

    override fun showStudentSelectionDialog(info: SchoolSelectionBottomSheetDialog.SchoolSelectionSource) {
        schoolSelectionDialog = SchoolSelectionBottomSheetDialog.newInstance(info)
        schoolSelectionDialog?.show(childFragmentManager, "SchoolSelectionBottomSheetDialog")
    }

    override fun showYesNoDialog(info: YesNoBottomSheetDialog.Source) {
        yesNoDialog = YesNoBottomSheetDialog.newInstance(info)
        yesNoDialog?.show(childFragmentManager, "YesNoBottomSheetDialog")
    }

    override fun showSupport(data: SupportBottomSheetDialog.Source) {
        supportDialog = SupportBottomSheetDialog.newInstance(data)
        supportDialog?.show(childFragmentManager, "SupportBottomSheetDialog")
    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    override fun showItems(items: List<ItemViewModel>) {
        // A mutable copy is passed, so the adapter never holds the caller's list.
        adapter.setItems(items.toMutableList())
    }

    override fun hideLoading() {
        // no-op for More screen
    }

    override fun showAbout() {
        aboutDialog = AboutBottomSheetDialog.newInstance(AboutBottomSheetDialog.Source())
        aboutDialog?.show(childFragmentManager, "AboutBottomSheetDialog")
    }

    private fun setupResultListeners() {
        childFragmentManager.setFragmentResultListener(
            "com.tornetra.client.common.bottomsheet.yesNo.dialog_result_key",
            this,
        ) { key, bundle ->
            val result = YesNoBottomSheetDialog.parseResult(this::class.java.simpleName, key, bundle) ?: return@setFragmentResultListener
            // The presenter sees the answer before the dialog closes; a null parse returns early
            // above, leaving the dialog shown and its reference kept.
            presenter.onYesNoResult(result)
            yesNoDialog?.dismiss()
            yesNoDialog = null
        }

        childFragmentManager.setFragmentResultListener(
            "com.tornetra.client.common.bottomsheet.evaluationRules.dialog_result_key",
            this,
        ) { key, bundle ->
            val result = ConfigurationBottomSheetDialog.parseResult(this::class.java.simpleName, key, bundle)
            // Only a successful result is applied; the dialog is dismissed below in every case.
            if (result?.isSuccess == true) {
                // Only the first item of each returned list is used; an empty list skips that
                // setting.
                val selectedTheme = result.newInfo.theme.items.firstOrNull()
                val selectedIcon = result.newInfo.launcherIcons.items.firstOrNull()
                if (selectedTheme != null) {
                    // The theme id is mapped to ThemeMode by name; a name with no matching
                    // constant makes valueOf throw, runCatching turns that into null, and the
                    // theme stays unchanged.
                    runCatching { ThemeSource.ThemeMode.valueOf(selectedTheme.id) }.getOrNull()?.let {
                        presenter.onThemeSelected(it)
                    }
                }
                if (selectedIcon != null) {
                    // With icons A, B, C and selected id B this gives (A,false), (B,true),
                    // (C,false); an id matching no alias yields all false.
                    val newState = launcherIconsUtils.icons.map { icon ->
                        Pair(icon.alias, icon.alias == selectedIcon.id)
                    }
                    launcherIconsUtils.setIcons(newState)
                }
            }
            // Runs whether the result succeeded, failed or was null.
            configurationDialog?.dismiss()
            configurationDialog = null
        }

        childFragmentManager.setFragmentResultListener(
            "com.tornetra.client.common.bottomsheet.about.dialog_result_key",
            this,
        ) { _, _ ->
            aboutDialog?.dismiss()
            aboutDialog = null
        }

        childFragmentManager.setFragmentResultListener(
            "com.tornetra.client.common.bottomsheet.about.dialog_result_key",
            this,
        ) { key, bundle ->
            val result = SupportBottomSheetDialog.parseResult(this::class.java.simpleName, key, bundle) ?: return@setFragmentResultListener
            SupportBottomSheetDialog.handleResult(result, requireContext())
            supportDialog?.dismiss()
            supportDialog = null
        }

        childFragmentManager.setFragmentResultListener(
            "com.tornetra.client.common.bottomsheet.school_selection.dialog_result_key",
            this,
        ) { key, bundle ->
            val result = SchoolSelectionBottomSheetDialog.parseResult(this::class.java.simpleName, key, bundle)
            // Only a successful selection reaches the presenter; the dialog is dismissed
            // regardless.
            if (result?.isSuccess == true) {
                presenter.onSchoolSelected(result)
            }
            schoolSelectionDialog?.dismiss()
            schoolSelectionDialog = null
        }
    }
}
