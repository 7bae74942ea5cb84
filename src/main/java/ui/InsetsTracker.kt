package ui

import android.view.View
import androidx.core.graphics.Insets
import app.support.InsetsHandler

/**
 * Reports the system bar insets, whether the keyboard is shown and its height, for [view].
 */
class InsetsTracker(view: View) {

    /**
     * All tracking is done by InsetsHandler; this class only forwards to it.
     */
    private val handler = InsetsHandler(view)

    fun track(onNewInsets: (Insets, Boolean, Int) -> Unit) = handler.install(onNewInsets)
}
