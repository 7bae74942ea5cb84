package support

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.widget.TextViewCompat

/** Tints the compound drawables of [view] (such as a comment icon) with [color]. */
fun tintCompoundDrawables(view: TextView, @ColorInt color: Int) {
    // One colour for every state, as ColorStateList.valueOf builds a single-colour list.
    TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
}
