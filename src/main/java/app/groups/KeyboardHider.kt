/*
 * Hides the soft keyboard using the window token of the activity's content view, which is looked
 * up once at construction; nothing happens if the activity is gone or the view has no token.
 */
package app.groups

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.ref.WeakReference

class KeyboardHider(private val activityRef: WeakReference<Activity>) {
    private val rootView: View? = activityRef.get()?.findViewById(android.R.id.content)

    fun hideKeyboard() {
        activityRef.get()?.let { activity ->
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            rootView?.windowToken?.let { window ->
                imm.hideSoftInputFromWindow(window, 0)
            }
        }
    }
}
