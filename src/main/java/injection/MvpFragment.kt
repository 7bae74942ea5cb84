/*
 * Ties a Moxy MvpDelegate to a support Fragment's lifecycle in the same way BaseDialogFragment
 * does for dialogs, and BaseFragment builds on it. Presenters survive a destroy that follows a
 * state save. They are destroyed when the activity is finishing or when this fragment or one of
 * its ancestors is being removed.
 */
package injection

import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpDelegate

open class MvpFragment : Fragment() {

    private var stateSaved = false
    private var mvpDelegate: MvpDelegate<*>? = MvpDelegate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate?.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared here and in onStart, so a save followed by a return to the
        // foreground does not later count as a pending recreation.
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
        // Saving state detaches the presenter views; onStart or onResume attaches them again.
        mvpDelegate?.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the activity is finishing, presenters are destroyed even if state was saved.
        if (activity?.isFinishing == true) {
            mvpDelegate?.onDestroy()
            return
        }
        if (stateSaved) {
            stateSaved = false
            return
        }
        var anyParentBeingRemoved = false
        var parent = parentFragment
        while (!anyParentBeingRemoved && parent != null) {
            anyParentBeingRemoved = parent.isRemoving
            parent = parent.parentFragment
        }
        // Only the removal of this fragment or an ancestor destroys the presenters; any other
        // destroy just drops the delegate reference.
        if (isRemoving || anyParentBeingRemoved) {
            mvpDelegate?.onDestroy()
        }
        mvpDelegate = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is detached from the delegate before the delegate is told that the view is
        // destroyed.
        mvpDelegate?.onDetach()
        mvpDelegate?.onDestroyView()
    }
}
