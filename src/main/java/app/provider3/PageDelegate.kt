package app.provider3

import mvp.ErrorView

/** Page counter of a paged list; the first page is 1, and only a fully loaded page advances it. */
class PageDelegate {
    var errorView: ErrorView? = null
    var isLoading = false
        private set
    private var page = 1

    fun page(): Int = page

    fun onPageLoaded() {
        isLoading = false
    }

    fun addPage(data: List<Any>) {
        page++
        errorView?.addData(data)
    }

    /**
     * Back to the first page for a fresh list; errorView stays set.
     */
    fun reset() {
        page = 1
        isLoading = false
    }
}
