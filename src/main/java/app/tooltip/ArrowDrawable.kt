/*
 * Draws a tooltip background: a rounded rectangle inset by padding, with an optional arrow on its
 * top or bottom edge pointing at a horizontal anchor position. The shape is built as one Path from
 * the Options given at construction. It is cached in path and rebuilt on every bounds change, or
 * built lazily on the first draw if no bounds change came first. draw fills that path, then either
 * paints the optional bitmap on top or strokes the outline, never both. The color, alpha and
 * color-filter setters act only on the fill paint, and getOpacity reads from that paint.
 */
package app.tooltip

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable

/**
 * Extends ColorDrawable but overrides draw, opacity and the color setters, so all painting goes
 * through the two paints below rather than ColorDrawable's own color state.
 */
class ArrowDrawable(private val options: Options) : ColorDrawable() {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Only given a color and width when options.strokeWidth is positive, which is the same test
     * draw uses before stroking.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * createPath picks its branch from this value: 48 puts the arrow on top, 80 puts it at the
     * bottom, and any other value draws a plain rounded rectangle.
     */
    private val arrowGravity = Gravity.resolve(options.gravity)

    private val cornerRadius = options.cornerRadius
    /**
     * Paddings arrive as Int and are converted once so the path arithmetic stays in Float
     * alongside cornerRadius and arrowLength.
     */
    private val startPadding = options.startPadding.toFloat()
    private val endPadding = options.endPadding.toFloat()
    private val topPadding = options.topPadding.toFloat()
    private val bottomPadding = options.bottomPadding.toFloat()
    private val arrowLength = options.arrowLength
    /**
     * X of the arrow tip in path coordinates; any value of zero or below, including the default
     * -1, draws no arrow.
     */
    private val anchorCenterX = options.anchorCenterX
    private val anchorCenterY = options.anchorCenterY

    private var backgroundColor: Int = Color.TRANSPARENT
    private val backgroundBitmap:Bitmap? = options.backgroundBitmap
    /**
     * Cached outline; it stays null until updatePath first runs.
     */
    private var path: Path? = null

    init {
        fillPaint.color = options.color
        strokePaint.style = Paint.Style.STROKE
        if (options.strokeWidth > 0f) {
            strokePaint.color = options.strokeColor
            strokePaint.strokeWidth = options.strokeWidth
        }
    }

    /**
     * Each corner is a cubicTo whose first control point equals the current point and whose second
     * sits at the sharp corner, which rounds it by cornerRadius. With startPadding 8, topPadding
     * 0, arrowLength 10 and cornerRadius 12, the top branch moves to (20,10), curves via (8,10)
     * and ends at (8,22). Coordinates start at 0,0 and use only the rect's width and height. Every
     * branch runs down the left side, along the bottom, up the right side and back along the top.
     */
    private fun createPath(rect: Rect): Path {
        return Path().apply {
            when(arrowGravity) {
                // Arrow on top
                48 -> {
                    // In this branch the body's top edge sits at topPadding + arrowLength, leaving
                    // arrowLength of space above it for the arrow, and the bottom edge sits at
                    // height - bottomPadding.
                    moveTo(startPadding + cornerRadius, topPadding + arrowLength)

                    // Start Top Left
                    cubicTo(
                        startPadding + cornerRadius,
                        topPadding + arrowLength,
                        startPadding,
                        topPadding + arrowLength,
                        startPadding,
                        topPadding + arrowLength + cornerRadius,
                    )

                    // Left
                    lineTo(
                        startPadding,
                        rect.height().toFloat() - cornerRadius - bottomPadding,
                    )

                    // Bottom Left
                    cubicTo(
                        startPadding,
                        rect.height().toFloat() - cornerRadius - bottomPadding,
                        startPadding,
                        rect.height().toFloat() - bottomPadding,
                        startPadding + cornerRadius,
                        rect.height().toFloat() - bottomPadding,
                    )

                    // Bottom
                    lineTo(
                        rect.width().toFloat() - cornerRadius - endPadding,
                        rect.height().toFloat() - bottomPadding
                    )

                    // Bottom Right
                    cubicTo(
                        rect.width().toFloat() - cornerRadius - endPadding,
                        rect.height().toFloat() - bottomPadding,
                        rect.width().toFloat() - endPadding,
                        rect.height().toFloat() - bottomPadding,
                        rect.width().toFloat() - endPadding,
                        rect.height().toFloat() - cornerRadius - bottomPadding,
                    )

                    // Right
                    lineTo(
                        rect.width().toFloat() - endPadding,
                        topPadding + arrowLength + cornerRadius,
                    )

                    // Top Right
                    cubicTo(
                        rect.width().toFloat() - endPadding,
                        topPadding + arrowLength + cornerRadius,
                        rect.width().toFloat() - endPadding,
                        topPadding + arrowLength,
                        rect.width().toFloat() - cornerRadius - endPadding,
                        topPadding + arrowLength,
                    )

                    // Top
                    if (anchorCenterX > 0) {
                        // The top edge is traced right to left, so the path stops cornerRadius
                        // right of the anchor, curves up to the tip at (anchorCenterX,
                        // topPadding), then back down to cornerRadius left of it, making the arrow
                        // base 2 * cornerRadius wide. With anchor 100, radius 12, topPadding 0 and
                        // arrowLength 10, that gives (112,10), then the tip (100,0), then (88,10).
                        lineTo(anchorCenterX + cornerRadius, topPadding + arrowLength)
                        cubicTo(
                            anchorCenterX + cornerRadius,
                            topPadding + arrowLength,
                            anchorCenterX,
                            topPadding + arrowLength,
                            anchorCenterX,
                            topPadding,
                        )
                        cubicTo(
                            anchorCenterX,
                            topPadding,
                            anchorCenterX,
                            topPadding + arrowLength,
                            anchorCenterX - cornerRadius,
                            topPadding + arrowLength,
                        )
                    }
                    // Returns to the start point; with no arrow, this is the whole straight top
                    // edge.
                    lineTo(startPadding + cornerRadius, topPadding + arrowLength)
                }
                // Arrow at the bottom
                80 -> {

                    // Bottom-arrow branch: the body spans from topPadding down to height -
                    // bottomPadding - arrowLength, and the tip reaches height - bottomPadding.
                    moveTo(startPadding + cornerRadius, topPadding)

                    // Start Top Left
                    cubicTo(
                        startPadding + cornerRadius,
                        topPadding,
                        startPadding,
                        topPadding,
                        startPadding,
                        topPadding + cornerRadius,
                    )

                    // Left
                    lineTo(
                        startPadding,
                        rect.height().toFloat() - cornerRadius - bottomPadding - arrowLength,
                    )

                    // Bottom Left
                    cubicTo(
                        startPadding,
                        rect.height().toFloat() - cornerRadius - bottomPadding - arrowLength,
                        startPadding,
                        rect.height().toFloat() - bottomPadding - arrowLength,
                        startPadding + cornerRadius,
                        rect.height().toFloat() - bottomPadding - arrowLength,
                    )

                    // Bottom
                    if (anchorCenterX > 0) {
                        // The bottom edge runs left to right, so the arrow begins left of the
                        // anchor. With height 100, bottomPadding 0, arrowLength 10, radius 12 and
                        // anchor 100, the path goes (88,90), then the tip (100,100), then
                        // (112,90).
                        lineTo(
                            anchorCenterX - cornerRadius,
                            rect.height().toFloat() - bottomPadding - arrowLength
                        )
                        cubicTo(
                            anchorCenterX - cornerRadius,
                            rect.height().toFloat() - bottomPadding - arrowLength,
                            anchorCenterX,
                            rect.height().toFloat() - bottomPadding - arrowLength,
                            anchorCenterX,
                            rect.height().toFloat() - bottomPadding,
                        )
                        cubicTo(
                            anchorCenterX,
                            rect.height().toFloat() - bottomPadding,
                            anchorCenterX,
                            rect.height().toFloat() - bottomPadding - arrowLength,
                            anchorCenterX + cornerRadius,
                            rect.height().toFloat() - bottomPadding - arrowLength,
                        )
                    }

                    // Continues to the bottom-right corner; when the arrow is skipped, this single
                    // line is the whole bottom edge.
                    lineTo(
                        rect.width().toFloat() - cornerRadius - endPadding,
                        rect.height().toFloat() - bottomPadding - arrowLength
                    )

                    // Bottom Right
                    cubicTo(
                        rect.width().toFloat() - cornerRadius - endPadding,
                        rect.height().toFloat() - bottomPadding - arrowLength,
                        rect.width().toFloat() - endPadding,
                        rect.height().toFloat() - bottomPadding - arrowLength,
                        rect.width().toFloat() - endPadding,
                        rect.height().toFloat() - cornerRadius - bottomPadding - arrowLength,
                    )

                    // Right
                    lineTo(
                        rect.width().toFloat() - endPadding,
                        topPadding + cornerRadius,
                    )

                    // Top Right
                    cubicTo(
                        rect.width().toFloat() - endPadding,
                        topPadding + cornerRadius,
                        rect.width().toFloat() - endPadding,
                        topPadding,
                        rect.width().toFloat() - cornerRadius - endPadding,
                        topPadding,
                    )

                    lineTo(startPadding + cornerRadius, topPadding)
                }

                else -> {

                    // No-arrow case: arrowLength and anchorCenterX are ignored, and the rectangle
                    // fills the whole padded area.
                    moveTo(startPadding + cornerRadius, topPadding)

                    // Start Top Left
                    cubicTo(
                        startPadding + cornerRadius,
                        topPadding,
                        startPadding,
                        topPadding,
                        startPadding,
                        topPadding + cornerRadius,
                    )

                    // Left
                    lineTo(
                        startPadding,
                        rect.height().toFloat() - cornerRadius - bottomPadding,
                    )

                    // Bottom Left
                    cubicTo(
                        startPadding,
                        rect.height().toFloat() - cornerRadius - bottomPadding,
                        startPadding,
                        rect.height().toFloat() - bottomPadding,
                        startPadding + cornerRadius,
                        rect.height().toFloat() - bottomPadding,
                    )

                    // Bottom
                    lineTo(
                        rect.width().toFloat() - cornerRadius - endPadding,
                        rect.height().toFloat() - bottomPadding
                    )

                    // Bottom Right
                    cubicTo(
                        rect.width().toFloat() - cornerRadius - endPadding,
                        rect.height().toFloat() - bottomPadding,
                        rect.width().toFloat() - endPadding,
                        rect.height().toFloat() - bottomPadding,
                        rect.width().toFloat() - endPadding,
                        rect.height().toFloat() - cornerRadius - bottomPadding,
                    )

                    // Right
                    lineTo(
                        rect.width().toFloat() - endPadding,
                        topPadding + cornerRadius,
                    )

                    // Top Right
                    cubicTo(
                        rect.width().toFloat() - endPadding,
                        topPadding + cornerRadius,
                        rect.width().toFloat() - endPadding,
                        topPadding,
                        rect.width().toFloat() - cornerRadius - endPadding,
                        topPadding,
                    )
                    lineTo(startPadding + cornerRadius, topPadding)
                }
            }
        }
    }

    /**
     * Locks on the drawable instance while replacing path; draw reads path without taking this
     * lock.
     */
    @Synchronized
    private fun updatePath(rect: Rect) {
        path = createPath(rect).apply {
            // Closing the contour makes the stroke join the last segment back to the moveTo point
            // with a proper corner join.
            close()
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(backgroundColor)
        // Covers a draw that happens before any bounds change by building the path from the
        // current bounds.
        if (path == null) updatePath(bounds)
        path?.let {
            canvas.drawPath(it, fillPaint)
            // The bitmap is drawn after the fill at its own size from the top-left, so it covers
            // the fill where they overlap, and the outline is not stroked when a bitmap is set.
            backgroundBitmap?.let { bitmap ->
                canvas.drawBitmap(bitmap, 0f, 0f, null)
            } ?: run {
                if (options.strokeWidth > 0f) canvas.drawPath(it, strokePaint)
            }
        }
    }

    /**
     * A color filter always forces TRANSLUCENT. Otherwise the result comes from the alpha byte of
     * the fill color: 0xFF.. gives OPAQUE, 0x00.. gives TRANSPARENT, and 0x80FFFFFF shifts to 128,
     * which gives TRANSLUCENT.
     */
    override fun getOpacity(): Int {
        if (fillPaint.colorFilter != null) return PixelFormat.TRANSLUCENT
        return when (fillPaint.color ushr 24) {
            255 -> PixelFormat.OPAQUE
            0 -> PixelFormat.TRANSPARENT
            else -> PixelFormat.TRANSLUCENT
        }
    }

    /**
     * Rebuilds eagerly so the cached path always matches the newest width and height.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updatePath(bounds)
    }

    /**
     * Affects only the fill; the stroke and the bitmap keep their own opacity. The changed alpha
     * is also what getOpacity reads.
     */
    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
    }

    /**
     * Replaces options.color for later draws; the path and stroke are left as they are.
     */
    override fun setColor(color: Int) {
        fillPaint.color = color
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
    }

    /**
     * Construction settings read once in the field initializers. A strokeWidth of 0 means no
     * outline, an anchorCenterX of -1 means no arrow, and a non-null backgroundBitmap replaces the
     * stroke when drawing.
     */
    data class Options(
        val color: Int,
        val strokeColor: Int,
        val strokeWidth: Float = 0f,
        val cornerRadius: Float,
        val arrowLength: Float,
        val gravity: Int,
        val topPadding: Int = 0,
        val bottomPadding: Int = 0,
        val startPadding: Int = 0,
        val endPadding: Int = 0,
        val anchorCenterX:Float = -1f,
        val anchorCenterY:Float = -1f,
        val backgroundBitmap:Bitmap? = null
    )
}
