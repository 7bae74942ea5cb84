/*
 * Parses "#RGB" or "#RRGGBB" hex into a packed 0xRRGGBB int with no alpha byte, and returns
 * defaultColor for any other shape or bad digit.
 */
package app.colors

fun String.parseColor(defaultColor: Int = 0): Int {
    if (isEmpty()) return defaultColor
    if (this[0] != '#') return defaultColor
    if (this.length < 4) return defaultColor

    val colorText = this.substring(1)
    val colorIntList: List<Int>

    try {
        when (colorText.length) {
            3 -> {
                // Each shorthand digit is scaled by 17.
                colorIntList = (0..2)
                    .map { colorText.substring(it, it + 1) }
                    .map { it.toInt(16).times(17) }
            }
            6 -> {
                colorIntList = (0..2)
                    .map { colorText.substring(it * 2, it * 2 + 2) }
                    .map { it.toInt(16) }
            }
            else -> return defaultColor
        }
    } catch (e: Exception) {
        return defaultColor
    }

    // For example, "#1a2" gives 17, 170 and 34, which pack to 0x11AA22.
    return (colorIntList[0] shl 16) + (colorIntList[1] shl 8) + colorIntList[2]
}
