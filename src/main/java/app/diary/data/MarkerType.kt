package app.diary.data

/** A calendar day marker; the server's names are parsed by app.text.parseEnumOrDefault. */
enum class MarkerType {
    /**
     * Renaming a constant changes which server name it parses from.
     */
    Homework,
    Mark,
    Unknown
}
