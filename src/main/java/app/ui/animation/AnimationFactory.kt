package app.ui.animation

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** Builds the view animations the screens play. */
object AnimationFactory {

    /** Fades from [fromAlpha] to [toAlpha] over [duration] ms. */
    fun alpha(duration: Long, fromAlpha: Float, toAlpha: Float): Animation =
        AlphaAnimation(fromAlpha, toAlpha).apply {
            // fillAfter stays false, so the view's alpha goes back to its own value when the
            // animation ends.
            this.duration = duration
        }
}
