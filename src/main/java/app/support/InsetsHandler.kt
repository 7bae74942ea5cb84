/*
 * Forwards one view's window insets to a callback and then stops their propagation. The callback
 * receives the combined system-bar and display-cutout insets, whether the keyboard is visible, and
 * the keyboard's bottom inset. install registers the listener, and the callback runs each time
 * insets are dispatched to the view.
 */
package app.support

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class InsetsHandler(private val view: View) {
    companion object {
        private fun applyInsets(
            onNewInsets: (Insets, Boolean, Int) -> Unit,
            view: View,
            insets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            val mask: Int = WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout()

            val systemInsets = insets.getInsets(mask)
            val isKeyboardShown = insets.isVisible(WindowInsetsCompat.Type.ime())
            val currentKeyboardBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            onNewInsets(systemInsets, isKeyboardShown, currentKeyboardBottom)

            // Returning CONSUMED keeps child views from receiving these insets.
            return WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Setting a new listener replaces any earlier one on this view.
     */
    fun install(onNewInsets: (Insets, Boolean, Int) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, originalInsets ->
            applyInsets(onNewInsets, v, originalInsets)
        }
    }
}
