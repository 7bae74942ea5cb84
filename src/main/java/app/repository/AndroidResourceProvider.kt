/*
 * Implements ResourceRepository by passing each lookup to an Android Context, so strings resolve
 * against that context's resources.
 */
package app.repository

import android.content.Context
import repository.ResourceRepository

class AndroidResourceProvider(
    private val context: Context
) : ResourceRepository {

    override fun formatString(resId: Int, vararg formatArgs: Any?): String {
        return context.getString(resId, *formatArgs)
    }

    /**
     * The quantity only selects the plural form; to show the number in the text, pass it again in
     * formatArgs.
     */
    override fun formatQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String {
        return context.resources.getQuantityString(resId, quantity, *formatArgs)
    }

    override fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
