package ui

import android.view.View

/**
 * A hidden gesture on [view]: a long press on it triggers [callback].
 */
class TouchFeedback(private val callback: Callback, view: View) {

    interface Callback {
        fun onTrigger()
    }

    init {
        view.setOnLongClickListener {
            callback.onTrigger()
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }
}
