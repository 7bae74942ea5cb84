package com.tornetra.client

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivityMainBinding
import com.tornetra.client.feature.main.view.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user's steps the messages and announcements tests share. */
object MessagingSteps {

    /** Signs in and taps the main screen's drawer item [position]; returns the screen it starts. */
    fun fromDrawer(position: Int): Activity {
        // Fails with a cast error if the sign-in screen opens anything but MainActivity.
        val main = StartRunner.mainScreen() as MainActivity
        val menu = (main.viewBinding as ActivityMainBinding).drawerContent.recyclerMenu
        // RecyclerView creates rows only during layout, so the closed drawer's list must be
        // measured and laid out first. Only rows that fit in 1920 px exist, so
        // getChildAt(position) is null past them and the click throws.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 1920)
        menu.getChildAt(position).performClick()
        StartRunner.idle()
        // The !! throws if the tap started no activity with a component.
        return StartRunner.launch(started(main)!!)
    }

    /** The next activity [activity] started (the permission request the main screen starts is passed over). */
    fun started(activity: Activity): Intent? {
        val app = RuntimeEnvironment.getApplication()
        // Reads the activity's own queue before the application's. The sequence ends at the first
        // null from both, so this gives null when no started intent names a component; intents
        // without one are taken and dropped.
        return generateSequence { shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component != null }
    }

    /** Taps the toolbar's menu item [id]. */
    fun menu(activity: Activity, id: Int) {
        // Throws if the window holds no Toolbar; the first one found in depth-first order is used.
        views(activity.window.decorView).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(id, 0)
        StartRunner.idle()
    }

    /**
     * Throws NoSuchElementException when no RecyclerView under [root] has this id.
     */
    fun list(root: View, id: Int): RecyclerView = views(root).filterIsInstance<RecyclerView>().first { it.id == id }

    /** The rows a list shows. */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The HTML the screen's web view was given. */
    fun webContent(activity: Activity): String? =
        views(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    /**
     * Depth-first, parent before children, with [view] itself first.
     */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Runs the looper after the click so what the click starts has come back before the caller
     * checks.
     */
    fun click(view: View) {
        view.performClick()
        StartRunner.idle()
    }
}
