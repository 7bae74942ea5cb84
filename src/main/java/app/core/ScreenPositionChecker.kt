/*
 * Reports whether a view's on-screen top lies above two thirds of the given screen height.
 */
package app.core

import android.graphics.Point
import android.view.View

class ScreenPositionChecker(private val size: Point) {

    fun isInUpperPart(view: View): Boolean {
        val location = IntArray(2).let { array ->
            view.getLocationOnScreen(array)
            array
        }
        return (size.y * 2 / 3) > location[1]
    }

    companion object
}
