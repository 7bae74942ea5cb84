package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Base for runtime failures tied to a fragment; keeps the fragment so a handler can report which
 * one failed.
 */
abstract class FragmentException(
    val fragment: Fragment,
    message: String,
) : RuntimeException(message)
