package app.provider3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Endless scrolling of a list: asks [listener] for the next page once the last items come into
 * view, once for each length of the list, and keeps the scroll position across a view's re-creation.
 */
class ScrollDelegate(private val listener: PageLoadListener) : RecyclerView.OnScrollListener() {
    private var recyclerView: RecyclerView? = null
    /**
     * -1 lets the first non-empty list trigger a request; after that it holds the item count at
     * the last request.
     */
    private var requestedAt = -1
    private var savedPosition = 0

    fun attach(recyclerView: RecyclerView, reset: Boolean) {
        this.recyclerView = recyclerView
        if (reset) reset()
        recyclerView.addOnScrollListener(this)
    }

    fun detach(recyclerView: RecyclerView) {
        // Saved here for restoreScroll; it is 0 when the layout manager is not linear.
        savedPosition = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        recyclerView.removeOnScrollListener(this)
        this.recyclerView = null
    }

    fun restoreScroll() {
        recyclerView?.scrollToPosition(savedPosition)
    }

    fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    /** Starts over, for a cleared list. */
    fun reset() {
        requestedAt = -1
        savedPosition = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = manager.itemCount
        // With 20 items and THRESHOLD 5, a request is made once item 15 comes into view, then not
        // again until the count passes 20.
        if (count > requestedAt && count > 0 && manager.findLastVisibleItemPosition() >= count - THRESHOLD) {
            requestedAt = count
            // Posted: this runs during the list's layout, when its adapter may not change.
            recyclerView.post { listener.loadNextPage() }
        }
    }

    private companion object {
        const val THRESHOLD = 5
    }
}
