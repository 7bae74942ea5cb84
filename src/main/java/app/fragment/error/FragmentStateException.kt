package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Narrows fragment failures to those about the fragment's state; adds no members of its own.
 */
abstract class FragmentStateException(fragment: Fragment, message: String) :
    FragmentException(fragment, message)
