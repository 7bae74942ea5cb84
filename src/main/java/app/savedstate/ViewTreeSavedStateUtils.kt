/*
 * Stores the owner, or clears it with null, as this view's tag under one id.
 */
package app.savedstate

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import com.tornetra.client.R

fun View.setViewTreeOwner(savedStateRegistryOwner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
}
