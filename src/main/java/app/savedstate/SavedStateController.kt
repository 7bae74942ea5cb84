package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import app.savedstate.d_2

/**
 * Controller for a [SavedStateRegistry].
 */
class SavedStateController private constructor(
    private val owner: d_2,
) {
    companion object Factory {
        @JvmStatic
        fun create(
            owner: d_2,
        ): SavedStateController = SavedStateController(owner)
    }

    private var isRestored = false

    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()

    fun performAttach() {
        val lifecycle = owner.lifecycle
        // Check state.
        check(lifecycle.currentState === Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        // The observer is added while the owner is still INITIALIZED, before the registry is given
        // the lifecycle.
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.e(lifecycle)
        // After this, performRestore skips the attach step, so a second performAttach only happens
        // if called directly.
        isRestored = true
    }

    fun performRestore(savedState: Bundle?) {
        // Attach lazily so restoring without a prior performAttach still runs the INITIALIZED
        // check and adds the observer.
        if (!isRestored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // Restoring is refused once the owner has reached STARTED or RESUMED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            error("performRestore cannot be called when owner is ${lifecycle.currentState}")
        }
        savedStateRegistry.f(savedState)
    }

    fun saveState(outBundle: Bundle) {
        savedStateRegistry.g(outBundle)
    }
}
