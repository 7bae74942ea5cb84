/*
 * Shows top-anchored TSnackbar messages, styled by a MessageType and pushed down below the system
 * bars. On Android R and newer, the top offset is read from the content view's window insets. A
 * message requested before the first insets arrive is stored and then shown from the insets
 * listener. On older versions a fixed 24 dp offset is set in init, so messages show at once.
 */
package app.snackbar

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.util.DimensionUtils
import com.androidadvance.topsnackbar.TSnackbar
import com.tornetra.client.R
import java.lang.ref.WeakReference

class SnackbarHelper(activity: WeakReference<Activity>) {

    private val activityRef: WeakReference<Activity> = activity

    private var topMargin = 0
    private var insetsApplied = false

    /**
     * Only one message waits at a time, so a second show call before the insets arrive replaces
     * the first.
     */
    private var pendingType: MessageType? = null
    private var pendingMessage: String? = null
    private var actionHandled = false

    init
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            activityRef.get()?.findViewById<View>(android.R.id.content)?.let { view ->

                ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->

                    val systemBars = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() or
                                WindowInsetsCompat.Type.ime()
                    )

                    // Insets of the system bars and the IME are combined, and their top edge
                    // becomes the margin.
                    topMargin = systemBars.top
                    insetsApplied = true
                    // The insets listener can fire again later; by then pending is null, so
                    // nothing is shown twice.
                    pendingType?.let { type ->
                        pendingMessage?.let { msg ->
                            show(type, msg) // рисуем отложенное уведомление
                        }
                    }
                    insets
                }
            }
        }
        else
        {
            topMargin = DimensionUtils.dpToPx(24)
            insetsApplied = true
        }
    }

    fun show(type: MessageType, message: String)
    {
        // The message is stored before the check, so it survives until the insets listener calls
        // show again.
        pendingType = type
        pendingMessage = message

        if (!insetsApplied) return

        // This throws if the activity has already been garbage-collected.
        val activity = activityRef.get()
            ?: throw IllegalArgumentException("Weak ref on activity is empty")

        val view = activity.findViewById<View>(android.R.id.content)
            ?: throw IllegalArgumentException("Weak ref on activity is empty")

        val snackbar =
            TSnackbar.make(view, message, TSnackbar.LENGTH_SHORT)

        snackbar.setIconLeft(type.iconRes, 36f)
        snackbar.setIconPadding(snackbar.view.getContext().resources.getDimensionPixelSize(R.dimen.margin_normal))
        snackbar.setActionTextColor(ContextCompat.getColor(snackbar.view.getContext(), R.color.white))
        snackbar.view.setBackgroundColor(
            ContextCompat.getColor(snackbar.view.getContext(), type.backgroundColorRes)
        )

        val snackbarText = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        snackbarText?.setTextColor(
            ContextCompat.getColor(snackbar.view.getContext(), R.color.white)
        )

        // The cast requires the snackbar view's parent to lay it out with FrameLayout params;
        // otherwise it throws ClassCastException.
        val params = snackbar.view.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, topMargin, 0, 0)
        snackbar.view.layoutParams = params

        snackbar.view.setOnClickListener { onActionClick(snackbar, type, it) }

        snackbar.show()

        // The flag is reset so that the click on this new snackbar runs its action once.
        actionHandled = false
        pendingType = null
        pendingMessage = null
    }

    private fun onActionClick(snackbar: TSnackbar, type: MessageType, view: View)
    {
        // The flag stops repeated taps from dismissing the snackbar or running onClick more than
        // once.
        if (!actionHandled)
        {
            actionHandled = true
            snackbar.dismiss()
            type.onClick?.invoke()
        }
    }
}
