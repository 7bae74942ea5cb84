/*
 * Builder collects the bubble's text, look and placement, and its show creates a presenter and
 * shows it at once. The presenter's show builds a TextView with an ArrowDrawable background and
 * measures it. It then opens the view in a PopupWindow dropped down from the anchor, either below
 * it or shifted up above it. dismiss closes the window kept in popup.
 */
package app.tooltip

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DimenRes

/**
 * A text bubble shown in a popup next to an anchor view, drawn by [ArrowDrawable].
 */
class TooltipPresenter private constructor(private val builder: Builder) {

    /**
     * Decides where a bubble goes on screen; a host may pass itself.
     */
    interface TooltipPosition

    private var popup: PopupWindow? = null

    fun show(): TooltipPresenter {
        val anchor = builder.anchor
        val context = anchor.context
        val resources = context.resources
        // A resource id of 0 means no margin, and likewise no rounding for the radius.
        val margin = if (builder.marginRes != 0) resources.getDimensionPixelSize(builder.marginRes) else 0
        val cornerRadius = if (builder.cornerRadiusRes != 0) resources.getDimension(builder.cornerRadiusRes) else 0f
        // Only the vertical bits of gravity count, and the default BOTTOM puts the bubble below
        // the anchor.
        val below = android.view.Gravity.BOTTOM == Gravity.resolve(builder.gravity)
        // The arrow is as long as the corner radius, and it has no length when arrow is off.
        val arrowLength = if (builder.arrow) cornerRadius else 0f
        val width = if (builder.width > 0) builder.width else ViewGroup.LayoutParams.WRAP_CONTENT

        val textView = TextView(context).apply {
            text = builder.text
            // The arrow side gets extra padding: with a 16 px margin and an 8 px radius, a bubble
            // below has 24 px on top and 16 px at the bottom.
            setPadding(
                margin,
                margin + if (below) arrowLength.toInt() else 0,
                margin,
                margin + if (below) 0 else arrowLength.toInt()
            )
            background = ArrowDrawable(
                ArrowDrawable.Options(
                    color = builder.backgroundColor,
                    strokeColor = builder.backgroundColor,
                    strokeWidth = builder.strokeWidth.toFloat(),
                    cornerRadius = cornerRadius,
                    arrowLength = arrowLength,
                    // A bubble below the anchor points up at it, one above points down.
                    gravity = if (below) android.view.Gravity.TOP else android.view.Gravity.BOTTOM,
                    anchorCenterX = if (builder.arrow) anchor.width / 2f else -1f
                )
            )
        }
        // Measuring here yields measuredHeight, which the offset for a bubble above the anchor
        // needs; the width is exact when set and unconstrained otherwise.
        textView.measure(
            if (builder.width > 0) View.MeasureSpec.makeMeasureSpec(builder.width, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val window = PopupWindow(textView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
        }
        // showAsDropDown puts the popup's top at the anchor's bottom, so a bubble above is moved
        // up by the anchor's height, its own height and the offset. For example, an anchor of 40,
        // a bubble of 100 and an offset of 8 give -148, which leaves the bubble 8 px above the
        // anchor.
        val yOffset = if (below) builder.offset else -(anchor.height + textView.measuredHeight + builder.offset)
        window.showAsDropDown(anchor, 0, yOffset)
        popup = window
        return this
    }

    /**
     * When no popup is kept, this does nothing.
     */
    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    class Builder(val anchor: View) {
        internal var text: CharSequence = ""
        internal var arrow: Boolean = false
        internal var gravity: Int = android.view.Gravity.BOTTOM
        @DimenRes internal var marginRes: Int = 0
        @DimenRes internal var cornerRadiusRes: Int = 0
        internal var strokeWidth: Int = 0
        internal var backgroundColor: Int = Color.WHITE
        internal var offset: Int = 0
        /**
         * A width of 0 or less lets the bubble wrap its content.
         */
        internal var width: Int = 0

        fun text(text: SpannableStringBuilder) = apply { this.text = text }

        fun arrow(arrow: Boolean) = apply { this.arrow = arrow }

        fun gravity(gravity: Int) = apply { this.gravity = gravity }

        fun margin(@DimenRes margin: Int) = apply { this.marginRes = margin }

        fun cornerRadius(@DimenRes cornerRadius: Int) = apply { this.cornerRadiusRes = cornerRadius }

        fun strokeWidth(strokeWidth: Int) = apply { this.strokeWidth = strokeWidth }

        fun backgroundColor(color: Int) = apply { this.backgroundColor = color }

        fun offset(offset: Int) = apply { this.offset = offset }

        fun width(width: Int) = apply { this.width = width }

        fun show(): TooltipPresenter = TooltipPresenter(this).show()
    }
}
