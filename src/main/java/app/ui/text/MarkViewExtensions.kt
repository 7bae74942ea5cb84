package app.ui.text

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.widget.TextViewCompat

/** Tints this drawable; it is mutated first, so other views sharing it keep their colour. */
fun Drawable.applyTint(@ColorInt color: Int) {
    mutate().setTint(color)
}

/** Sets the text colour and tints the compound drawables (such as the comment icon) the same. */
fun TextView.applyColor(@ColorInt color: Int) {
    // Applying the text colour and the drawable tint together keeps the icon matching the text.
    setTextColor(color)
    // One colour for every state, since the list is built from a single value.
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
}

/** A mark's weight as shown next to it: 2.0 as "2", 1.5 as "1.5". */
fun Double.formatWeight(): String =
    if (this % 1.0 == 0.0) toLong().toString() else toString()
