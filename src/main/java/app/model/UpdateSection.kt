package app.model

/** The two parts of the updates feed: the latest updates and the older ones. */
enum class UpdateSection {
    LATEST,
    OLD
}
