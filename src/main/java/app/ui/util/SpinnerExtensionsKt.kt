/*
 * Spinner helpers: with count 0 or 1 the spinner is disabled, unclickable and drawn with the
 * non-selectable background; from 2 up it is enabled.
 */
package app.ui.util

import androidx.appcompat.widget.AppCompatSpinner
import com.tornetra.client.R

fun AppCompatSpinner.setSpinnerEnabled(count: Int) {
    isClickable = count > 1
    isEnabled = count > 1
    val background = if (count > 1) R.drawable.bg_spinner_top else R.drawable.bg_spinner_top_notselectable
    setBackgroundResource(background)
}

fun AppCompatSpinner.setSpinnerSelection(position: Int, animate: Boolean) {
    // Plain selection first, then again with the requested animation flag
    setSelection(position)
    setSelection(position, animate)
}
