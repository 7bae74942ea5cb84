package contracts

import android.content.Intent

/**
 * The request for several permissions at once, as the system's permission screen reads it.
 */
public object RequestPermissionsContract {

    /**
     * These are the names the androidx activity-result permission contract uses; any other string
     * is not read as a permission request.
     */
    const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
    const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"

    fun createPermissionsIntent(input: Array<String>): Intent =
        Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, input)
}
