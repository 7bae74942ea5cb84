/*
 * Switches the app's launcher icon by enabling and disabling launcher activity aliases through
 * PackageManager, and builds a launch intent for whichever alias is enabled. The icons list pairs
 * each alias class name with a mipmap and a label string resource. findEnabledIcon scans that list
 * in order using isComponentEnabled, and createLaunchIntent targets the first match. setIcons
 * applies a batch of (class name, enabled) pairs, and every state change passes DONT_KILL_APP.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.tornetra.client.R
import com.tornetra.client.feature.splash.view.SplashActivity
import kotlin.Pair

class AppIconManager(val context: Context) {

    data class ApplicationIcon(
        val iconID: Int,
        val name: Int,
        val alias: String
    )

    val enabledState =
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED

    /**
     * Order matters here, because findEnabledIcon returns the first entry whose alias reads as
     * enabled, so if several are enabled the earlier one wins. Each alias is a full class name
     * resolved inside this app's package.
     */
    val icons = listOf(
        ApplicationIcon(
            R.mipmap.ic_launcher,
            R.string.icon_default,
            "com.tornetra.client.feature.splash.view.SplashActivity"
        ),
        ApplicationIcon(
            R.mipmap.ic_launcher_1,
            R.string.icon_summer,
            "com.tornetra.client.feature.splash.view.SplashActivityAlias1"
        ),
        ApplicationIcon(
            R.mipmap.ic_launcher_2,
            R.string.icon_winter,
            "com.tornetra.client.feature.splash.view.SplashActivityAlias2"
        ),
        ApplicationIcon(
            R.mipmap.ic_launcher_3,
            R.string.icon_autumn,
            "com.tornetra.client.feature.splash.view.SplashActivityAlias3"
        ),
        ApplicationIcon(
            R.mipmap.ic_launcher_4,
            R.string.icon_digital,
            "com.tornetra.client.feature.splash.view.SplashActivityAlias4"
        ),
        ApplicationIcon(
            R.mipmap.ic_launcher_5,
            R.string.icon_abstract,
            "com.tornetra.client.feature.splash.view.SplashActivityAlias5"
        ),
        ApplicationIcon(
            R.mipmap.ic_launcher_6,
            R.string.icon_graffiti,
            "com.tornetra.client.feature.splash.view.SplashActivityAlias6"
        ),
        ApplicationIcon(
            R.mipmap.ic_launcher_7,
            R.string.icon_galaxy,
            "com.tornetra.client.feature.splash.view.SplashActivityAlias7"
        ),
        ApplicationIcon(
            R.mipmap.ic_launcher_8,
            R.string.icon_spring,
            "com.tornetra.client.feature.splash.view.SplashActivityAlias8"
        ),
        ApplicationIcon(
            R.mipmap.ic_launcher_9,
            R.string.icon_ny,
            "com.tornetra.client.feature.splash.view.SplashActivityAlias9"
        ),
    )

    /**
     * Each pair is (component class name, enable flag). On API 33 and above the whole list goes to
     * PackageManager in a single call. Below that, each pair is set separately in sorted order.
     */
    fun setIcons(items: List<Pair<String, Boolean>>) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.setComponentEnabledSettings(
                items.map {
                    PackageManager.ComponentEnabledSetting(
                        ComponentName(context, it.first),
                        if (it.second) enabledState else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
            )
        } else {
            // components to enable are applied before the ones to disable
            items.sortedWith(EnabledFirstComparator()).forEach {
                // Example: [(A,false),(B,true)] is applied as B enabled first, then A disabled.
                setComponentEnabled(it.first, it.second)
            }
        }
    }

    /**
     * Only the explicit ENABLED state counts. A component still in its manifest default state
     * reads as DEFAULT, so this returns false for it just as it does for DISABLED.
     */
    fun isComponentEnabled(component: String) = context.packageManager.getComponentEnabledSetting(
        ComponentName(context, component)
    ) == enabledState

    /**
     * DONT_KILL_APP keeps the app's process running while the component state changes. The
     * function returns Unit.
     */
    fun setComponentEnabled(component: String, enable: Boolean) = context.packageManager
        .setComponentEnabledSetting(
            ComponentName(context, component),
            if (enable) enabledState else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

    /**
     * Puts true before false by comparing the flags in reverse order. For o1=(A,false) and
     * o2=(B,true) it returns true.compareTo(false) = 1, so B sorts first. sortedWith is stable, so
     * pairs with the same flag keep their input order.
     */
    class EnabledFirstComparator : Comparator<Pair<String, Boolean>> {
        override fun compare(
            o1: Pair<String, Boolean>,
            o2: Pair<String, Boolean>
        ) = (o2.second).compareTo(o1.second)
    }

    /**
     * Targets the first enabled alias by explicit component in this package. If no alias reads as
     * explicitly enabled, for example when every state is still the manifest default, it falls
     * back to an intent for SplashActivity.
     */
    fun createLaunchIntent() =
        AppIconManager(context).findEnabledIcon().let {
            if (it != null) {
                Intent().apply {
                    this.component = ComponentName(context.packageName, it.alias)
                }
            }
            else {
                Intent(context, SplashActivity::class.java)
            }
        }

    /**
     * Queries PackageManager once per icon until the first match is found, and returns null when
     * none matches.
     */
    fun findEnabledIcon(): ApplicationIcon? = icons.find { isComponentEnabled(it.alias) }

}
