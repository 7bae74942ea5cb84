package app.support

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.ui.text.applyTint

object DrawableUtils {

    /** Tints [drawable] with [color] without changing other views that share it. */
    @JvmStatic
    fun tint(drawable: Drawable, @ColorInt color: Int) = drawable.applyTint(color)
}
