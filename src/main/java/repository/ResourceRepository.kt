/*
 * Looks up string resources by id, either plain or formatted.
 */
package repository

/** Android string resources; implemented by app.repository.AndroidResourceProvider. */
interface ResourceRepository {

    fun formatString(resId: Int, vararg formatArgs: Any?): String

    /**
     * quantity picks the plural form, and formatArgs fill its placeholders.
     */
    fun formatQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String

    fun getString(resId: Int): String
}
