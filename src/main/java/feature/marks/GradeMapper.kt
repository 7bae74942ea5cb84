package feature.marks

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.tornetra.client.R

/**
 * The colours of a mark: the server's colour when it gives one, otherwise the colour of the
 * converted five-point value; a mark with neither keeps the screen's own background.
 */
object GradeMapper {

    /**
     * A single shared instance; Mark keeps no state.
     */
    val mark = Mark()

    /**
     * Background and text colours of a mark (or of an average), in that order.
     */
    fun createColorInfo(
        mark: Int?,
        commentMark: String?,
        title: String?,
        commentTeacher: String?,
        lessonValueColors: Int?,
        maxMark: String?
    ): Mark.MarkColorInfo = this.mark.createColorInfo(mark, lessonValueColors)

    /**
     * Colours of the earlier mark an update replaced.
     */
    fun prevMarkColors(markOldColors: Int?, valueColors: Int?): Mark.MarkColorInfo =
        mark.createColorInfo(markOldColors, valueColors)

    class Mark {

        /**
         * A colour to be resolved against a context: a server colour, a colour resource, or the
         * default the caller gives.
         */
        sealed class MarkColor {

            /**
             * Only Default uses defaultColor; Value and Resource ignore it.
             */
            @ColorInt
            abstract fun resolveColor(context: Context, @ColorRes defaultColor: Int = R.color.foreground_first): Int

            /** A server colour, RGB without alpha. */
            data class Value(val rgb: Int) : MarkColor() {
                /**
                 * The server sends RGB without alpha, so full alpha is added: 0x4CAF50 becomes
                 * 0xFF4CAF50.
                 */
                override fun resolveColor(context: Context, defaultColor: Int): Int = OPAQUE or rgb
            }

            data class Resource(@ColorRes val id: Int) : MarkColor() {
                override fun resolveColor(context: Context, defaultColor: Int): Int =
                    ContextCompat.getColor(context, id)
            }

            object Default : MarkColor() {
                override fun resolveColor(context: Context, defaultColor: Int): Int =
                    ContextCompat.getColor(context, defaultColor)
            }
        }

        data class MarkColorInfo(val backgroundColor: MarkColor, val textColor: MarkColor)

        data class ViewModel(val foreground: MarkColor, val background: MarkColor)

        fun createViewModel(
            convert: Int?,
            comment: String?,
            title: String?,
            lessonComment: String?,
            valueColor: Int?,
            maxMark: String?
        ): ViewModel = createColorInfo(convert, valueColor).let {
            /**
             * The text colour becomes the foreground and the background colour the background.
             */
            ViewModel(foreground = it.textColor, background = it.backgroundColor)
        }

        fun createColorInfo(convert: Int?, valueColor: Int?): MarkColorInfo {
            val background = when {
                // A server colour wins over the converted value even when both are given.
                valueColor != null -> MarkColor.Value(valueColor)
                convert != null -> convertColor(convert)
                else -> null
            }
            // A coloured mark is written in white; an uncoloured one in the ordinary text colour.
            return if (background == null) {
                MarkColorInfo(MarkColor.Default, MarkColor.Resource(R.color.foreground_first))
            } else {
                MarkColorInfo(background, MarkColor.Resource(R.color.foreground_white))
            }
        }

        // Colours on the five-point scale; 0, 6 or any other value gives no colour, so the mark is
        // drawn uncoloured.
        private fun convertColor(convert: Int): MarkColor? = when (convert) {
            5 -> MarkColor.Resource(R.color.server_bg_green)
            4 -> MarkColor.Resource(R.color.server_bg_blue)
            3 -> MarkColor.Resource(R.color.server_bg_orange)
            2, 1 -> MarkColor.Resource(R.color.server_bg_red)
            else -> null
        }

        private companion object {
            /**
             * 0xFF000000, which is negative (-16777216) as an Int.
             */
            const val OPAQUE = 0xFF shl 24
        }
    }
}
