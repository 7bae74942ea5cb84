package ui

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Reports the insets of the system bars, the display cutout and the keyboard for [view]. While an
 * inset animation runs the listener gets the running insets, animate = true and the bottom inset
 * the animation ends at; otherwise animate = false.
 */
class InsetsObserver(private val view: View) {

    private var animating = false
    private var targetBottom = 0

    fun listenInsets(onInsets: (insets: Insets, animate: Boolean, nextInsets: Int) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val insets = windowInsets.getInsets(MASK)
            // Kept so each animation frame can also report the bottom inset of the last inset
            // pass.
            targetBottom = insets.bottom
            onInsets(insets, animating, targetBottom)
            // Consumed, so children of [view] receive no insets after this listener.
            WindowInsetsCompat.CONSUMED
        }
        ViewCompat.setWindowInsetsAnimationCallback(
            view,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    // Set before the first frame, so an inset pass during the animation reports
                    // animate = true.
                    animating = true
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    onInsets(insets.getInsets(MASK), true, targetBottom)
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    animating = false
                    // A fresh inset pass after the animation reports the final insets with animate
                    // = false.
                    ViewCompat.requestApplyInsets(view)
                }
            }
        )
    }

    private companion object {
        val MASK = WindowInsetsCompat.Type.systemBars() or
            WindowInsetsCompat.Type.displayCutout() or
            WindowInsetsCompat.Type.ime()
    }
}
