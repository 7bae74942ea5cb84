/*
 * Shows a comment's text as an arrowed tooltip anchored to a view, using TooltipPresenter with
 * fixed styling: the standard margin, the comment corner radius, a stroke width of 2 and a
 * semi-transparent white background taken from the context's resources.
 */
package app.comments

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.tooltip.TooltipHost
import app.tooltip.TooltipPresenter
import com.tornetra.client.R

/**
 * Рендерит «облачко» комментария (tooltip с текстом) поверх нужной view.
 */
class CommentBubbleRenderer(
    private val context: Context,
) : TooltipHost {
    override fun showTooltip(
        view: View,
        text: SpannableStringBuilder,
        bottomPopup: Boolean,
        width: Int,
        topMargin: Int,
        toggleScrollCallback: TooltipPresenter.TooltipPosition?,
    ) {
        // Gravity is BOTTOM when bottomPopup is true and TOP otherwise; topMargin becomes the
        // offset, and show() runs last so the tooltip appears with every setting applied.
        TooltipPresenter.Builder(view)
            .text(text)
            .arrow(true)
            .gravity(if (bottomPopup) Gravity.BOTTOM else Gravity.TOP)
            .margin(R.dimen.margin_standart)
            .cornerRadius(R.dimen.comment_bg_corner_radius)
            .strokeWidth(2)
            .backgroundColor(ContextCompat.getColor(context, R.color.whiteOpacity50))
            .offset(topMargin)
            .width(width)
            .show()
    }
}
