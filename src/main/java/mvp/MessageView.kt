package mvp

/** A screen that shows messages ([ProgressView.showMessage]). */
interface MessageView : ProgressView
