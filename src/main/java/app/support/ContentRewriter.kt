/*
 * Rewrites a text in two passes: inline CSS colors of the form color: rgb(r, g, b) get their
 * lightness clamped, then root-relative href targets in anchor tags get an absolute host prefix.
 * rewrite feeds the whole text through each rule in list order. Each rule finds its regex matches
 * against its text field, then splices replacements into that text from the last match back to the
 * first. Colors go from RGB to HSL, the lightness is clamped, and the HSL value goes back to RGB
 * before being printed in a compact form.
 */
package app.support

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object ContentRewriter {
    private val BLACK = RgbColor(0, 0, 0)

    val rules = listOf<RewriteRule>(
        ColorRule(),
        LinkRule(),
    )

    /**
     * The rules are single shared instances inside this object and keep their input in the mutable
     * text field, so calls to rewrite must not overlap.
     */
    fun rewrite(source: String, invert: Boolean): String {
        var content = source

        // Each rule works on the output of the previous one.
        for (rule in rules) {
            // Must be set before rule.rewrite, since findMatches and replaceMatches both read
            // text.
            rule.text = content
            content = rule.rewrite(invert)
        }

        return content
    }

    interface RewriteRule {
        var text: String

        fun rewrite(invert: Boolean): String {
            // All matches are found against the unchanged text before any splicing, so their
            // ranges refer to that text.
            return findMatches().replaceMatches(invert)
        }

        fun findMatches(): List<RangeReplacement>

        fun List<RangeReplacement>.replaceMatches(invert: Boolean): String
    }

    class ColorRule : RewriteRule {
        override var text: String = ""

        override fun findMatches(): List<RangeReplacement> {
            // Only decimal digits are captured, so percentages, decimals and other color syntaxes
            // are left alone. Whitespace is allowed around every token.
            val pattern = Regex("""color\s*:\s*rgb\s*\(\s*(\d+)\s*,\s*(\d+)\s*,\s*(\d+)\s*\)""")
            return pattern.findAll(text).toList().map {
                RangeReplacement(
                    range = it.range,
                    match = it,
                )
            }
        }

        override fun List<RangeReplacement>.replaceMatches(invert: Boolean): String {
            var content = text

            // Replaced from the end so that earlier ranges keep their offsets.
            for ((range, match) in this.reversed()) {
                // The whole match is replaced, so spacing from the source is dropped: "color :
                // rgb( 255 , 0 , 0 )" becomes "color:rgb(255,0,0)" after the color round-trip.
                content = content.replaceRange(
                    range,
                    parseColor(match)
                        .adjustLightness(invert).toString()
                )
            }

            return content
        }

        /**
         * Digit strings too long for an Int fail toIntOrNull and fall back to the black component,
         * 0. Values above 255 are passed on unchanged.
         */
        fun parseColor(match: MatchResult): RgbColor {
            if (match.groupValues.size < 4) {
                return BLACK
            }

            fun tryParse(component: String?, default: Int): Int {
                return component?.toIntOrNull() ?: default
            }

            return RgbColor(
                tryParse(match.groupValues[1], BLACK.red),
                tryParse(match.groupValues[2], BLACK.green),
                tryParse(match.groupValues[3], BLACK.blue),
            )
        }
    }

    class LinkRule : RewriteRule {

        override var text: String = ""

        override fun findMatches(): List<RangeReplacement> {
            // Captures the href value only when it starts with "/". The lazy [^>]*? takes the
            // first such href after "<a" and whitespace, within the same tag.
            val pattern = Regex("""<a\s+[^>]*?href="(/[^"]*)"""")
            return pattern.findAll(text).toList().map {
                RangeReplacement(
                    range = it.range,
                    match = it,
                )
            }
        }

        /**
         * invert is not used by this rule.
         */
        override fun List<RangeReplacement>.replaceMatches(invert: Boolean): String {
            var content = text

            // Root-relative link targets get an absolute host prefix.
            for ((_, match) in this.reversed()) {

                // Only the captured path's range is replaced, so the rest of the tag stays as it
                // is and the prefix goes just before the leading slash.
                val capture = match.groups[1] ?: continue
                content = content.replaceRange(
                    range = capture.range,
                    "https://portal.example${capture.value}",
                )
            }

            return content
        }
    }

    /**
     * For both rules, range equals match.range. Destructuring in replaceMatches relies on the
     * component order range, match.
     */
    data class RangeReplacement(
        val range: IntRange,
        val match: MatchResult,
    )

    /**
     * h is in degrees 0..360, and s and l are in percent 0..100, as produced by RgbColor.toHsl.
     */
    data class HSLColor(
        val h: Float,
        val s: Float,
        val l: Float,
    ) {
        fun toRgb(): RgbColor {
            // Wraps n + h/30 down to at most 12. For example, n=8 and h=240 give 16, which wraps
            // to 4.
            fun hueCycle(n: Int): Float {
                val cycle = 12f
                var value = n + h / 30

                while (value > cycle) value -= cycle

                return value
            }

            val saturation_f = s / 100
            val lightness_f = l / 100

            // a is half the chroma. Each channel is lightness minus a times a clamped trapezoid of
            // its hue position, and offsets 0, 8 and 4 pick red, green and blue. For pure red
            // (h=0, s=100, l=50): a=0.5, red gets 0.5+0.5=1, giving 255, and green and blue get
            // 0.5−0.5=0.
            val a = saturation_f * min(lightness_f, 1 - lightness_f)

            fun channel(n: Int): Float {
                return lightness_f - a * max(
                    -1f, min(
                        hueCycle(n) - 3, min(9 - hueCycle(n), 1f)
                    )
                )
            }

            return RgbColor(
                red = (channel(0) * 255).roundToInt(),
                green = (channel(8) * 255).roundToInt(),
                blue = (channel(4) * 255).roundToInt(),
            )
        }
    }

    data class RgbColor(
        val red: Int,
        val green: Int,
        val blue: Int,
    ) {
        /**
         * Declared in the body, so it is left out of equals, hashCode, copy and toString.
         */
        val tolerance: Float = .01f

        /**
         * With inverted set, lightness is kept at least 30; otherwise it is kept at most 70. Hue
         * and saturation pass through. Without invert, white (l=100) comes back as a gray at l=70,
         * while pure red (l=50) round-trips unchanged.
         */
        fun adjustLightness(inverted: Boolean): RgbColor {
            val hsl = toHsl()

            return HSLColor(
                h = hsl.h,
                s = hsl.s,
                l = when {
                    inverted && hsl.l < 30 -> 30f
                    !inverted && hsl.l > 70 -> 70f
                    else -> hsl.l
                }
            ).toRgb()
        }

        fun toHsl(): HSLColor {
            val hslRed = red / 255f
            val hslGreen = green / 255f
            val hslBlue = blue / 255f

            val max = max(hslRed, max(hslGreen, hslBlue))
            val min = min(hslRed, min(hslGreen, hslBlue))

            val maxMinDiff = max - min
            val maxMinDiffAbs = abs(maxMinDiff)

            // Hue is in degrees. When red is the max but blue exceeds green, the raw value is
            // negative, so 360 is added: rgb(255,0,128) gives 360 + 60·(0 − 0.502)/1 ≈ 329.9. A
            // max−min spread under the tolerance counts as gray with hue 0.
            val hue = when {
                maxMinDiffAbs < tolerance -> 0f
                max == hslRed && hslGreen >= hslBlue -> (60 * (hslGreen - hslBlue) / (maxMinDiff))
                max == hslRed -> 360 + (60 * (hslGreen - hslBlue) / (maxMinDiff))
                max == hslGreen -> 120 + (60 * (hslBlue - hslRed) / (maxMinDiff))
                max == hslBlue -> (60 * (hslRed - hslGreen) / (maxMinDiff)) + 240
                else -> 0f
            }

            val lightness = (max + min) / 2

            // Saturation is zero for black or gray. Otherwise the divisor depends on which half of
            // the lightness range the color falls in.
            val saturation = when {
                abs(lightness - 0f) > tolerance && abs(maxMinDiff) > tolerance -> {
                    when {
                        lightness > 0 && lightness <= 0.5f -> maxMinDiff / (max + min)
                        else -> maxMinDiff / (2.0f - (max + min))
                    }
                }
                else -> 0f
            }

            // Scaled to percent to match HSLColor's s and l.
            return HSLColor(
                hue,
                saturation * 100,
                lightness * 100,
            )
        }

        /**
         * This exact text is what ColorRule splices back into the content.
         */
        override fun toString(): String {
            return "color:rgb($red,$green,$blue)"
        }
    }
}
