package app.db.model

/**
 * Marks a model whose rows are stored in the main database (TornetraDatabase).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class MainDatabase
