package app.diary.data

/**
 * Ad places the server may enable; the server sends them by these names. NONE is never stored.
 */
enum class AdType {
    /**
     * Constant names must equal the server's names; renaming one breaks the match.
     */
    DIARY_TOP,
    DIARY_TODAY,
    NONE
}
