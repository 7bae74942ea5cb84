/*
 * Extensions that parse a string as compact HTML and wrap any value weakly.
 */
package app.ui.util

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.lang.ref.WeakReference

fun String.fromHtml2(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun <T> T.toWeakReference() = WeakReference(this)
