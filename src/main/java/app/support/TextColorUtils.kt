package app.support

import android.widget.TextView
import androidx.annotation.ColorInt
import app.ui.text.applyColor

object TextColorUtils {

    /** Colours the text of [textView] and its compound drawables. */
    @JvmStatic
    fun applyTextColor(textView: TextView, @ColorInt color: Int) = textView.applyColor(color)
}
