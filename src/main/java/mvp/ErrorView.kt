package mvp

/**
 * A paged list screen: [app.provider3.PageDelegate] hands it each fully loaded page; [showError]
 * shows the error state of the list.
 */
interface ErrorView {
    /**
     * Called once for each fully loaded page, which holds items of any type.
     */
    fun addData(data: List<Any>)

    fun showError()
}
