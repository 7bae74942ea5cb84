/*
 * Static entry point that passes a view's elevation on to ElevationUtils.setElevation.
 */
package app.view

import android.view.View
import app.view.tree.ElevationUtils

object ViewElevation {
    @JvmStatic
    fun setElevation(view: View, elevation: Float) {
        ElevationUtils.setElevation(view, elevation)
    }
}
