package app.ui.animation

import android.view.View
import android.view.animation.Animation

/** Plays an animation on a view; View.clearAnimation stops it. */
object AnimationHelper {

    fun start(view: View, animation: Animation) {
        // Stops a running animation first so the two do not overlap.
        view.clearAnimation()
        view.startAnimation(animation)
    }
}
