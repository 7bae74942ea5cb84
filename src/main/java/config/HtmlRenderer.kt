package config

/**
 * Prepares an announcement's or message's HTML body for the web view. The page's text and
 * background colours come from the theme (set on the wrapping body); in the dark theme the colours
 * written into the body's tags (colours in style attributes, font color, bgcolor) are dropped, so
 * dark text set for a light page does not vanish on the dark background.
 */
object HtmlRenderer {

    /**
     * The value must end with the same quote mark that opened it, so the other kind of quote may
     * appear inside.
     */
    private val styleAttribute = Regex("""(?i)(\sstyle\s*=\s*)(["'])(.*?)\2""")
    /**
     * The lookbehind keeps compound properties: "color:#333; border-color:red" keeps
     * "border-color:red".
     */
    private val colorDeclaration = Regex("""(?i)(?<![-\w])(background-color|background|color)\s*:[^;]*;?""")
    private val colorAttribute = Regex("""(?i)\s(color|bgcolor)\s*=\s*("[^"]*"|'[^']*'|[^\s>]+)""")

    fun render(html: String, isDarkTheme: Boolean): String {
        // The light theme keeps every colour the body sets.
        if (!isDarkTheme) return html
        return html
            .replace(styleAttribute) { match ->
                val (prefix, quote, declarations) = match.destructured
                prefix + quote + declarations.replace(colorDeclaration, "") + quote
            }
            .replace(colorAttribute, "")
    }
}
