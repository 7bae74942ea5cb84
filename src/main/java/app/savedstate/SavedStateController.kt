/*
 * Owns a SavedStateRegistry for one owner and drives its library-internal attach, restore and
 * save, which the file-level suppression makes reachable. performAttach must run while the
 * lifecycle is still INITIALIZED. performRestore must run before STARTED and attaches first if
 * needed. saveState later writes the registry into an outgoing Bundle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Controller for a [SavedStateRegistry]; the library's own controller, so it reaches the
 * registry's library-internal attach and restore.
 */
class SavedStateController private constructor(
    private val owner: SavedStateRegistryOwner,
) {
    companion object Factory {
        @JvmStatic
        fun create(
            owner: SavedStateRegistryOwner,
        ): SavedStateController = SavedStateController(owner)
    }

    /**
     * Set by performAttach so that performRestore attaches only when this has not happened yet.
     */
    private var isRestored = false

    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()

    fun performAttach() {
        val lifecycle = owner.lifecycle
        // Check state.
        check(lifecycle.currentState === Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)
        isRestored = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!isRestored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // Restoring after the owner has started throws IllegalStateException, so restore has to
        // happen during creation.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            error("performRestore cannot be called when owner is ${lifecycle.currentState}")
        }
        savedStateRegistry.performRestore(savedState)
    }

    fun saveState(outBundle: Bundle) {
        // Every provider registered with the registry contributes to outBundle.
        savedStateRegistry.performSave(outBundle)
    }
}
