package util

/**
 * Text pieces shared by the diary screens.
 */
class TextUtils {

    /**
     * A lesson's time span from its formatted start and end, e.g. "08:30 - 09:15".
     */
    fun formatTimeRange(start: String, end: String): String = "$start - $end"
}
