package app.view.tree

import android.view.View
import androidx.core.view.ViewCompat

/** Elevation of a view, set through ViewCompat so older platforms ignore it safely. */
object ElevationUtils {

  @JvmStatic
  fun setElevation(view: View, elevation: Float) {
    ViewCompat.setElevation(view, elevation)
  }
}
