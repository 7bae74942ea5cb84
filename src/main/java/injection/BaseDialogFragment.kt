/*
 * Ties a Moxy MvpDelegate to a DialogFragment's lifecycle. The delegate is created in onCreate,
 * attached on start and resume, and detached on stop, on state save and on view teardown. The
 * stateSaved flag tells a destroy that follows onSaveInstanceState, which keeps the presenters,
 * apart from a final removal, which destroys them.
 */
package injection

import android.os.Bundle
import moxy.MvpDelegate

open class BaseDialogFragment : androidx.fragment.app.DialogFragment() {

    private var stateSaved = false
    /**
     * Set to null at the end of a non-saved onDestroy, so the safe calls in later callbacks do
     * nothing.
     */
    private var mvpDelegate: MvpDelegate<*>? = MvpDelegate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate?.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
        mvpDelegate?.onAttach()
    }

    override fun onStart() {
        super.onStart()
        stateSaved = false
        mvpDelegate?.onAttach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate?.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
        mvpDelegate?.onSaveInstanceState(outState)
        mvpDelegate?.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isFinishing == true) {
            mvpDelegate?.onDestroy()
            return
        }
        // A destroy after a state save keeps the delegate and its presenters, and resets the flag
        // for the next cycle.
        if (stateSaved) {
            stateSaved = false
            return
        }
        var anyParentBeingRemoved = false
        var parent = parentFragment
        // The loop stops at the first ancestor that is being removed or at the top of the parent
        // chain.
        while (!anyParentBeingRemoved && parent != null) {
            anyParentBeingRemoved = parent.isRemoving
            parent = parent.parentFragment
        }
        if (isRemoving || anyParentBeingRemoved) {
            mvpDelegate?.onDestroy()
        }
        // This is also reached when neither this fragment nor any ancestor is being removed; the
        // delegate is then dropped without onDestroy.
        mvpDelegate = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate?.onDetach()
        mvpDelegate?.onDestroyView()
    }
}
