package app.savedstate

import android.view.View
import app.savedstate.a_2
import app.savedstate.d_2

/**
 * A null owner clears the tag stored under this key.
 */
fun View.setViewTreeOwner(savedStateRegistryOwner: d_2?) {
    setTag(a_2.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
}
