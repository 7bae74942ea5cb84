/*
 * Forwards activity lifecycle events to Moxy's MvpDelegate. The view is attached from onStart and
 * onResume and detached in onSaveInstanceState and onStop. Presenters are destroyed only when the
 * activity is really finishing.
 */
package com.tornetra.client.base

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import moxy.MvpDelegate

@SuppressLint("Registered")
open class MvpAppCompatActivity: AppCompatActivity() {
    /**
     * Set to null at the end of onDestroy, so any later callback reaches no delegate.
     */
    private var mvpDelegate: MvpDelegate<*>? = MvpDelegate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate?.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mvpDelegate?.onDestroyView()
        // When the activity is destroyed for a configuration change, isFinishing is false. Only
        // the view is destroyed then, and presenters keep their state for the new instance.
        if (isFinishing) {
            mvpDelegate?.onDestroy()
        }
        mvpDelegate = null
    }

    override fun onResume() {
        super.onResume()
        mvpDelegate?.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvpDelegate?.onSaveInstanceState(outState)
        // Detaching after the state is saved keeps presenter commands queued in the view state, so
        // no fragment transactions run after saving.
        mvpDelegate?.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Attaches again here and in onResume, so the view reconnects after the detach in
        // onSaveInstanceState or onStop.
        mvpDelegate?.onAttach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate?.onDetach()
    }
}
