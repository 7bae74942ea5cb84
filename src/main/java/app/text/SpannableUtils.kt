/*
 * Builds styled text for marks: a bold title followed by comments, and a mark with its weight
 * shown in smaller text.
 */
package app.text

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

/**
 * Appends text and covers exactly the appended range with the span, then returns the builder for
 * chaining.
 */
fun SpannableStringBuilder.appendSpan(
    text: CharSequence,
    what: Any,
    flags: Int
): SpannableStringBuilder {
    val spanStart = length
    append(text)
    setSpan(what, spanStart, length, flags)
    return this
}


/**
 * Example: title "T" with only the mark comment "M" gives "T\n\nM", bold over "T\n". The lesson
 * and mark comments are separated by a single newline.
 */
fun buildMarkDetails(title: String?, lessonComment: String?, markComment: String?) =
    SpannableStringBuilder().apply {

        val markTitle = StyleSpan(Typeface.BOLD)
        if (!title.isNullOrBlank()) {
            val trailingSpace = !lessonComment.isNullOrBlank() || !markComment.isNullOrBlank()
            appendSpan(
                text = if (trailingSpace) SpannableString("$title\n") else SpannableString(title),
                what = markTitle,
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (trailingSpace) append("\n")
        }
        if (!lessonComment.isNullOrBlank()) {
            append(
                if (markComment.isNullOrBlank()) SpannableString(lessonComment)
                else SpannableString("$lessonComment\n")
            )
        }
        if (!markComment.isNullOrBlank()) {
            append(SpannableString(markComment))
        }
    }


fun buildMarkWithWeight(mark: String, weight: String, textSize: Float) =
    SpannableStringBuilder().run {
        // An empty mark yields an empty builder.
        if (mark.isEmpty()) {
            return@run append("")
        }

        val styleSpanNormal = StyleSpan(Typeface.NORMAL)
        val markSpan = StyleSpan(Typeface.BOLD)

        // Produces the uppercased mark, then " × ", then the uppercased weight. The divider and
        // the weight are sized at 80% of textSize, so 40 px becomes 32 px.
        val spannedMark = SpannableString(mark.uppercase()).apply {
            setSpan(markSpan, 0, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val spannedDivider = SpannableString(" × ").apply {
            applyAbsoluteSize(" × ", (textSize * 0.8).toInt())
            setSpan(styleSpanNormal, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val formatWeight = SpannableString(weight.uppercase()).apply {
            applyAbsoluteSize(weight, (textSize * 0.8).toInt())
            setSpan(styleSpanNormal, 0, weight.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return@run append(spannedMark).append(spannedDivider).append(formatWeight)
    }

/**
 * Applies the size only to the first occurrence of path within this text, with flags 0.
 */
fun Spannable.applyAbsoluteSize(path: String, textSize: Int) {
    val startSize = this.toString().indexOf(path)
    setSpan(AbsoluteSizeSpan(textSize), startSize, path.length + startSize, 0)
}
