package app.model

/** The two parts of the updates feed, with the header shown above each. */
enum class UpdateSection(val title: String) {
    /**
     * Titles are fixed strings, not resources, so they are not translated.
     */
    LATEST("New"),
    OLD("Earlier")
}
