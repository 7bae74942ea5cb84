package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Raised when a user visible hint is set; the message holds both the requested value and the
 * fragment.
 */
class UserVisibleHintException(fragment: Fragment, val userVisibleHint: Boolean) :
    FragmentException(fragment, "Attempting to set user visible hint to $userVisibleHint for fragment $fragment")
