/*
 * Requests one runtime permission by building a one-element array for RequestPermissionsContract,
 * skips the launch when it is already granted, and reads the grant results from the returned
 * intent.
 */
package contracts

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * An {@link ActivityResultContract} to request a single permission.
 *
 * <p>This contract provides a convenient way of checking if you already have the specified
 * permission.
 */
public class RequestPermissionContract : ActivityResultContract<String, Boolean>() {
    public override fun createIntent(context: Context, input: String): Intent {
        return RequestPermissionsContract.createPermissionsIntent(arrayOf(input))
    }

    public override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? {
        // Only an already granted permission gives an immediate true; null tells the caller to
        // launch the request and use parseResult.
        return if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            SynchronousResult(true)
        } else {
            null
        }
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A missing intent or any code other than RESULT_OK, such as a cancelled request, counts
        // as denied.
        if (intent == null || resultCode != RESULT_OK) {
            return false
        }
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // A missing or empty results array gives false, and any granted entry gives true.
        return grantResults != null && grantResults.any { it == PackageManager.PERMISSION_GRANTED }
    }
}
