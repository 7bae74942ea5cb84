/*
 * Shows a bottom sheet where the user picks a theme and a launcher icon, then reports which picks
 * differ from the current ones. newInstance passes a ConfigurationSource as JSON in the arguments;
 * onCreateView parses it into data, and loadItems turns it into rows for SelectorAdapter.
 * onItemClick records differing picks in pendingChanges and enables Done only while any exist.
 * sendResult posts a ConfigurationSource of just those picks as JSON through the parent fragment
 * manager, and callers decode it with parseResult.
 */
package com.tornetra.client.common.bottomsheet.configuration

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornetra.client.R
import com.tornetra.client.utils.dialogs.DialogLifecycleObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mvp.DialogSpec
import app.ui.util.setActive
import io.reactivex.disposables.CompositeDisposable
import selector.SelectorAdapter
import selector.SelectorIds
import selector.SelectorItem

class ConfigurationBottomSheetDialog : BottomSheetDialogFragment(), DialogSpec, SelectorAdapter.Listener {

    /**
     * Inflated on first access in onCreateView; mode NONE skips locking, so it must be touched
     * only on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, BindingInflater(this))
    /**
     * Computed on the first showDialog call; if the fragment had no context then, the cached null
     * makes every later showDialog do nothing.
     */
    private val dialogLifecycleObserver by lazy { context?.let { DialogLifecycleObserver(it) } }

    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var adapter: SelectorAdapter
    private lateinit var data: ConfigurationSource
    /**
     * Keyed by selector type name, so each section holds at most one pick, present only while it
     * differs from that section's selected item.
     */
    private val pendingChanges = mutableMapOf<String, SelectorItem>()

    override fun showDialog(content: DialogSpec.DialogContent) {
        dialogLifecycleObserver?.showDialog(content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must match the key newInstance writes; data has to be set here before loadItems and
        // onItemClick read it.
        val dialogInfo = arguments?.getString("com.tornetra.client.common.bottomsheet.evaluationRules.info_key")
        data = Gson().fromJson<ConfigurationSource>(dialogInfo, ConfigurationSource::class.java)

        binding.closeButton.setOnClickListener { sendResult(false) }
        binding.doneButton.setOnClickListener { sendResult(true) }

        adapter = SelectorAdapter(this)
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter

        loadItems()
        return binding.root
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The content view's parent is the sheet container that carries BottomSheetBehavior;
        // forcing STATE_EXPANDED on each start shows the whole list rather than only the peek
        // height.
        val dialog = view?.parent as? View
        dialog?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onItemClick(item: SelectorItem, payload: Any?) {
        // Images get composite ids of the form "<type name>,<source id>" in loadItems, and
        // SelectorIds.typeOf and idOf receive that composite id here.
        if (item is SelectorItem.Image) {
            val imageSelector = SelectorIds.typeOf(item.id)
            // Only selections that differ from the current one are kept as changes
            when (imageSelector) {
                SelectorItem.SelectorType.ThemeImageSelector -> {
                    val themeSelected = data
                        .theme
                        .items
                        .firstOrNull { it.isSelected }

                    val imageSelectorId = SelectorIds.idOf(item.id)
                    // Example: if the selected theme item's id is System and the tapped image maps
                    // to Night, the pick is stored under the theme key; tapping the image that
                    // maps to System removes it again.
                    if (imageSelectorId != themeSelected?.id) pendingChanges[imageSelector.name] = item
                    else pendingChanges.remove(imageSelector.name)
                }

                SelectorItem.SelectorType.LauncherIconImageSelector -> {
                    val launcherIconSelected = data
                        .launcherIcons
                        .items
                        .firstOrNull { it.isSelected }

                    val imageSelectorId = SelectorIds.idOf(item.id)
                    if (imageSelectorId != launcherIconSelected?.id) pendingChanges[imageSelector.name] = item
                    else pendingChanges.remove(imageSelector.name)
                }

                else -> Unit
            }
        }

        // Runs for every click, including non-image rows; Done stays active while either the theme
        // or the icon pick still differs.
        val shouldBEnabled = pendingChanges.isNotEmpty()
        binding.doneButton.setActive(shouldBEnabled)
    }

    private fun sendResult(isSuccess: Boolean) {
        // Starts with empty lists, so a cancel, or a section without a pending pick, is sent as an
        // empty list rather than the original items.
        var newInfo = ConfigurationSource()

        if(isSuccess) {
            pendingChanges.forEach { (key, value) ->
                val selector = SelectorIds.typeOf(key)
                val source = value as? SelectorItem.Image
                val id = source?.id?.let { SelectorIds.idOf(it) } ?: ""
                val name = source?.name ?: ""
                // The map key here is a type name, not a composite id; isSelected is copied as the
                // tapped item carried it, and a non-Image entry would yield an empty id and name.
                val isSelected = source?.isSelected ?: false

                when (selector) {
                    SelectorItem.SelectorType.ThemeImageSelector -> {
                        // Each changed section becomes a one-item list, e.g. a pending Night pick
                        // alone gives theme.items = [Night] and an empty launcherIcons list.
                        val theme = listOf(ConfigurationSourceThemeItem(id, name, isSelected))
                        newInfo = newInfo.copy(theme = ConfigurationSourceTheme(theme))
                    }

                    SelectorItem.SelectorType.LauncherIconImageSelector -> {
                        val iconRes = source?.imageRes ?: R.mipmap.ic_launcher
                        val iconThemeSource = listOf(LauncherIconsSourceThemeItem(id, name, iconRes, isSelected))
                        newInfo = newInfo.copy(launcherIcons = LauncherIconsSourceTheme(iconThemeSource))
                    }

                    else -> Unit
                }
            }
        }

        val bundle = Bundle().apply {
            putString(
                "com.tornetra.client.common.bottomsheet.evaluationRules.dialog_result_key",
                Gson().toJson(DialogResult(newInfo, isSuccess))
            )
        }

        // The same string serves as request key and bundle key, and parseResult reads that bundle
        // key; only Close and Done reach here, so dismissing the sheet another way posts no result
        // from this class.
        parentFragmentManager.setFragmentResult("com.tornetra.client.common.bottomsheet.evaluationRules.dialog_result_key", bundle)
        dismiss()
    }

    private fun loadItems() {
        val items = mutableListOf<SelectorItem>()

        // A section with no source items gets no title, selector or comment row.
        if (data.theme.items.isNotEmpty()) {
            items += SelectorItem.Title(
                selectorId = "${SelectorItem.SelectorType.ThemeImageSelector.name},title",
                title = getString(R.string.bottom_sheet_configuration_theme_title)
            )

            items += SelectorItem.ImageSelector(
                id = SelectorItem.SelectorType.ThemeImageSelector.name,
                images = data.theme.items.map {
                    // The icon comes from ThemeType parsed from the item id, so an unrecognised id
                    // shows the System icon.
                    SelectorItem.Image(
                        id = "${SelectorItem.SelectorType.ThemeImageSelector.name},${it.id}",
                        name = it.name,
                        imageRes = it.theme.iconRes,
                        isSelected = it.isSelected
                    )
                },
            )
        }

        if (data.launcherIcons.items.isNotEmpty()) {
            items += SelectorItem.Title(
                selectorId = "${SelectorItem.SelectorType.LauncherIconImageSelector.name},title",
                title = getString(R.string.bottom_sheet_configuration_icons_title),
            )

            items += SelectorItem.ImageSelector(
                id = SelectorItem.SelectorType.LauncherIconImageSelector.name,
                images = data.launcherIcons.items.map {
                    SelectorItem.Image(
                        id = "${SelectorItem.SelectorType.LauncherIconImageSelector.name},${it.id}",
                        name = it.name,
                        imageRes = it.iconRes,
                        isSelected = it.isSelected
                   )
                }
            )

            items += SelectorItem.Comment(
                id = "${SelectorItem.SelectorType.LauncherIconImageSelector.name},comment",
                comment = getString(R.string.app_icon_information)
            )
        }

        adapter.setItems(items)
    }

    companion object {
        /**
         * JSON in the arguments survives fragment recreation, after which onCreateView parses it
         * again.
         */
        fun newInstance(info: ConfigurationSource): ConfigurationBottomSheetDialog {
            val dialog = ConfigurationBottomSheetDialog()
            val infoJson = Gson().toJson(info)

            val bundle = Bundle()
            bundle.putString("com.tornetra.client.common.bottomsheet.evaluationRules.info_key", infoJson)
            dialog.arguments = bundle

            return dialog
        }

        /**
         * Reads the JSON sendResult stored; Gson yields null when the bundle lacks that key.
         */
        fun parseResult(tag: String, key: String, bundle: Bundle): DialogResult? {
            val resultJson = bundle.getString("com.tornetra.client.common.bottomsheet.evaluationRules.dialog_result_key")
            val result = Gson().fromJson<DialogResult>(resultJson, DialogResult::class.java)

            return result
        }
    }

    /**
     * JSON keys come from SerializedName, so the icon list travels as "launcherIcon"; every encode
     * and decode here uses Gson, which keeps the names consistent.
     */
    data class ConfigurationSource(
        @SerializedName("theme")
        val theme: ConfigurationSourceTheme = ConfigurationSourceTheme(),

        @SerializedName("launcherIcon")
        val launcherIcons: LauncherIconsSourceTheme = LauncherIconsSourceTheme()
    )

    data class ConfigurationSourceTheme(
        @SerializedName("items")
        val items: List<ConfigurationSourceThemeItem> = emptyList()
    )

    data class LauncherIconsSourceTheme(
        @SerializedName("items")
        val items: List<LauncherIconsSourceThemeItem> = emptyList()
    )

    data class ConfigurationSourceThemeItem(
        @SerializedName("id")
        val id: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("isSelected")
        val isSelected: Boolean
    ) {
        /**
         * valueOf matches enum constant names exactly: "Night" gives Night, while "night" or any
         * other string throws and falls back to System.
         */
        val theme: ThemeType
            get() = try { ThemeType.valueOf(id) } catch (e: Exception) { ThemeType.System }

        enum class ThemeType(val titleRes: Int, val iconRes: Int) {
            System(
                titleRes = R.string.theme_system,
                iconRes = R.drawable.ic_theme_system
            ),
            Night(
                titleRes = R.string.theme_night,
                iconRes = R.drawable.ic_theme_night
            ),
            Day(
                titleRes = R.string.theme_day,
                iconRes = R.drawable.ic_theme_light,
            )
        }
    }

    /**
     * Its id uses the JSON key "ID", unlike the theme item's "id", and iconRes is an Android
     * resource id carried as an Int.
     */
    data class LauncherIconsSourceThemeItem(
        @SerializedName("ID")
        val id: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("icon")
        val iconRes: Int,

        @SerializedName("isSelected")
        val isSelected: Boolean
    )

    /**
     * On Close newInfo holds only empty lists and isSuccess is false; on Done it holds just the
     * changed sections.
     */
    data class DialogResult(
        @SerializedName("newInfo")
        val newInfo: ConfigurationSource,

        @SerializedName("isSuccess")
        val isSuccess: Boolean
    )
}
