package app.ui.loading

import mvp.ProgressView

/**
 * A screen that shows loading; one with pull-to-refresh also stops its refresh indicator.
 */
interface LoadingView : ProgressView {

    /**
     * Empty by default, so screens without pull-to-refresh need not override it.
     */
    fun hideRefreshing() {}
}
