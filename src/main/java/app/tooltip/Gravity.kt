package app.tooltip

/**
 * The arrow side of a bubble from a view gravity: its vertical part, 48 (top) or 80 (bottom).
 */
object Gravity {

    /**
     * Drops the horizontal bits. For example, BOTTOM | CENTER_HORIZONTAL (80 | 1 = 81) gives 80.
     */
    fun resolve(gravity: Int): Int = gravity and android.view.Gravity.VERTICAL_GRAVITY_MASK
}
