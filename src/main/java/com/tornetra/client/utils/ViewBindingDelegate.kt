package com.tornetra.client.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ViewBindingDelegate<VB : ViewBinding> : LifecycleEventObserver {

    var binding: VB? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * binding is cleared on a later message rather than immediately, so code still running within
     * the destroy callback can use it.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            handler.post { binding = null }
        }
    }
}
