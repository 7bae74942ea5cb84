package mvp

import app.snackbar.MessageType
import com.tornetra.client.base.BaseActivity
import injection.BaseFragment

/**
 * What every screen does for its presenter and the error handler: show a message, show and hide
 * progress, and go back to sign-in when the session is refused.
 */
interface ProgressView {

    /**
     * Defaults to the snackbar, so overriding only showSnackbar changes both calls.
     */
    fun showMessage(type: MessageType, text: String) = showSnackbar(type, text)

    /**
     * Empty by default: a screen without a snackbar ignores the message.
     */
    fun showSnackbar(type: MessageType, text: String) {}

    fun showLoading() {}

    fun hideLoading() {}

    /** Called by the error handler before it shows what went wrong. */
    fun handleError() = hideLoading()

    /** The session was refused: relaunch the app at its start. */
    fun restartApplication() {
        // Implementers that are neither an activity nor a fragment do nothing here.
        when (this) {
            is BaseActivity -> logout()
            is BaseFragment -> logout()
        }
    }

    abstract class ViewHelper {
        companion object {
            @JvmStatic
            fun attach(view: ProgressView) {
            }
        }
    }
}
