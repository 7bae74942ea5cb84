package com.tornetra.client

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.ActivityMainBinding
import app.ui.binding.AuthorizationBinding
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.feature.authorization.view.AuthorizationActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * The start command (README): starts the replacement server where the app's settings point, then does the host's
 * part under Robolectric: the Application from the manifest, the manifest's launcher activity started as Android
 * starts it, the main looper run, and each activity a screen starts followed. For each screen reached it prints the
 * activity and the texts it shows and saves a PNG of it in target/screens.
 * Run: mvn test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartRunner {

    @Test
    fun start() {
        // Started before the Application's first request, on the port the app's settings name.
        val server = startServer()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            var intent: Intent? = launch
            var step = 0
            val out = File("target/screens").apply { mkdirs() }
            // At most 10 screens, so screens that start each other in a loop still end the run.
            while (intent != null && step < 10) {
                val activity = launch(intent)
                step++
                report(step, activity, out)
                // The activity's own queue is read first, then the application's, as in
                // MessagingSteps.started.
                intent = shadowOf(activity).nextStartedActivity
                    ?: shadowOf(app).nextStartedActivity
            }
            println("start: ${step} screen(s)")
        } finally {
            // In finally, so the port is freed even when a screen throws.
            server.shutdown()
        }
    }

    companion object {
        /** Starts the replacement server on the port of the app's service setting (res/values/config.xml). */
        fun startServer(): ReplacementServer {
            val app = RuntimeEnvironment.getApplication()
            // URI.port is -1 when api_url names no port.
            val url = URI(app.getString(R.string.api_url))
            return ReplacementServer().apply { start(url.port) }
        }

        @Suppress("UNCHECKED_CAST")
        fun launch(intent: Intent): Activity {
            // Only explicit intents can be followed; the !! throws on one without a component.
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() runs create, start, postCreate, resume and visible. The controller is kept
            // so finishAll can end the activity.
            val activity = Robolectric.buildActivity(type, intent).setup().also { launched += it }.get()
            // The host's window hands the content view its system bar insets, as a phone's does.
            val bars = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 0)).build()
            ViewCompat.dispatchApplyWindowInsets(activity.findViewById(android.R.id.content), bars)
            idle()
            return activity
        }

        private val launched = mutableListOf<ActivityController<Activity>>()

        /** Ends the activities a test started, as Android ends them, so a later test's theme change does not recreate them too. */
        fun finishAll() {
            // Last started ends first. runCatching keeps one activity that fails to end from
            // leaving the others running.
            launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
            launched.clear()
        }

        /** Runs the main looper and its clock (frames, layout) while background work (network, database) comes back. */
        fun idle() = repeat(30) {
            // Each of the 30 rounds moves the looper clock 100 ms, 3 s in all.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // Real time passes as well, so background threads can post their results before the
            // next round.
            Thread.sleep(100)
        }

        /** Signs in on the sign-in screen as a user does (school, login, password, the button); returns that screen. */
        fun signIn(login: String, password: String, school: String = "school1"): AuthorizationActivity {
            val app = RuntimeEnvironment.getApplication()
            val activity = launch(Intent(app, AuthorizationActivity::class.java)) as AuthorizationActivity
            val binding = activity.viewBinding as AuthorizationBinding
            // Defaults to "school1", the school the replacement server is asked for.
            binding.schoolField.setText(school)
            binding.loginField.setText(login)
            binding.passwordField.setText(password)
            binding.login.performClick()
            idle()
            return activity
        }

        /** Signs in and starts the screen the sign-in screen opens (the main screen). */
        fun mainScreen(login: String = "parent", password: String = "parent123"): Activity =
            launch(shadowOf(signIn(login, password)).nextStartedActivity!!)

        /** Taps the main screen's drawer item with this title, as a user opens a section from the drawer. */
        fun openFromDrawer(main: Activity, title: Int) = openFromDrawer(main, main.getString(title))

        fun openFromDrawer(main: Activity, title: String) {
            drawerRow(main, title).performClick()
            idle()
        }

        /** The main screen's drawer row with this title, laid out as the open drawer shows it. */
        fun drawerRow(main: Activity, title: String): View {
            val menu = (main as MainActivity).let { (it.viewBinding as ActivityMainBinding).drawerContent.recyclerMenu }
            // 4000 px tall, so every drawer row is laid out and can be found by title.
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            menu.layout(0, 0, 1080, 4000)
            // Throws if no laid-out row shows this title.
            return (0 until menu.childCount).map { menu.getChildAt(it) }.first { title in texts(it) }
        }

        /** Taps what shows this text (its nearest clickable view, as a finger would), then runs the looper. */
        fun tap(root: View, text: String) {
            // Exact match on a shown TextView; the first in depth-first order wins, and first()
            // throws if none matches.
            var view: View? = views(root).first { it is TextView && it.isShown && it.text?.toString() == text }
            // Climbs to the nearest clickable ancestor. With none, view ends null and the !!
            // throws.
            while (view != null && !view.isClickable) view = view.parent as? View
            view!!.performClick()
            idle()
        }

        /** Whether [text] shows on [activity] within [steps] of 50 ms: a message shows only for a short while, so the looper's clock moves in small steps. */
        fun shows(activity: Activity, text: String, steps: Int = 40): Boolean = (1..steps).any {
            // 40 steps of 50 ms: 2 s of looper clock by default.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            text in texts(activity.window.decorView)
        }

        /** The host's stand-in browser: an activity that opens http links, as a phone has. */
        fun addBrowser(activity: Activity) {
            // A made-up package that exists only in the host's package manager.
            val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
            shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
            shadowOf(activity.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http")
            })
        }

        /** The root views of the dialogs and sheets the activity's fragments show. */
        fun dialogs(activity: Activity): List<View> {
            // Recurses into child fragment managers, so sheets shown by nested fragments count
            // too.
            fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
                fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            // Dialog fragments without a dialog are dropped.
            return all((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
                .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        }

        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        fun texts(view: View): List<String> = when {
            // A view that is not VISIBLE hides its whole subtree.
            view.visibility != View.VISIBLE -> emptyList()
            // Blank and null texts are left out.
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun report(step: Int, activity: Activity, out: File) {
            val root = activity.window.decorView
            println("screen $step: ${activity.javaClass.name}")
            texts(root).forEach { println("  | $it") }
            // A root not yet laid out has size 0, and createBitmap throws on 0, so 1080×1920 is
            // used.
            val width = root.width.takeIf { it > 0 } ?: 1080
            val height = root.height.takeIf { it > 0 } ?: 1920
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Step 3 on MainActivity gives "03-MainActivity.png".
            val file = File(out, "%02d-%s.png".format(step, activity.javaClass.simpleName))
            // PNG is lossless, so Android ignores the quality value of 100.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  saved ${file.path}")
        }
    }
}
