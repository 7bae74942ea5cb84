package fragments

import androidx.annotation.StringRes

/** A fragment whose toolbar title the host activity shows while it is started. */
interface TitleProvider {
    @get:StringRes
    val titleRes: Int
}
