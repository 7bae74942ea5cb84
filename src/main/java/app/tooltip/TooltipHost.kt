package app.tooltip

import android.text.SpannableStringBuilder
import android.view.View

/**
 * Shows a comment bubble with [text] over [view]: above it when [isUpperPart] is false, below it
 * when true, in the cell's colours.
 */
interface TooltipHost {

    /**
     * [position] may be left out and is null then. Colours go in as given, as ints.
     */
    fun showTooltip(
        view: View,
        text: SpannableStringBuilder,
        isUpperPart: Boolean,
        foregroundColor: Int,
        backgroundColor: Int,
        position: TooltipPresenter.TooltipPosition? = null
    )
}
