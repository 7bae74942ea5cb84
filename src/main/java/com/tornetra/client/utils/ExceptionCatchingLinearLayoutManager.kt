/*
 * A vertical LinearLayoutManager whose layout pass catches IndexOutOfBoundsException from the base
 * implementation, printing its stack trace and logging at debug level instead of crashing.
 */
package com.tornetra.client.utils

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ExceptionCatchingLinearLayoutManager(
    context: Context
) : LinearLayoutManager(context) {

    /**
     * Only IndexOutOfBoundsException is caught; other exceptions still propagate.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            Log.d(ExceptionCatchingLinearLayoutManager::class.java.simpleName, "onLayoutChildren(): $Unit")
        }
    }

}
