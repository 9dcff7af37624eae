/*
 * Requests several runtime permissions through the AndroidX request-permissions action and reports
 * a map of permission name to granted. getSynchronousResult can answer before any launch;
 * otherwise the intent from buildIntent is launched and parseResult pairs the returned names with
 * their grant codes. buildIntent is shared so that the single-permission contract sends the same
 * action and extra.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionsContract : ResultContract<Array<String>, Map<String, Boolean>>() {
    companion object {
        /**
         * Create an intent for the permissions the contract will request.
         *
         * @param input permissions to request
         * @return intent used
         */
        fun buildIntent(input: Array<out String>): Intent =
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun createIntent(
        context: Context,
        input: Array<String>
    ): Intent = buildIntent(input)

    /**
     * Returns the result right away when every requested permission is already granted,
     * otherwise null.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request needs no launch.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }

        input.forEach { permission ->
            val status = ContextCompat.checkSelfPermission(context, permission)
            // One missing permission is enough to return null and force a launch, even when all
            // the others are granted.
            if (status != PackageManager.PERMISSION_GRANTED) return null
        }

        // Every key maps to true because each one passed the check above. Duplicate names collapse
        // into one key.
        return SynchronousResult(
            input.associateWith { true }
        )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A failed or cancelled launch, or a missing returned intent, gives an empty map rather
        // than a map of false values.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        return if (grantResults != null && permissions != null) {
            // zip stops at the shorter array, so with three names and two codes only the first two
            // names appear. A repeated name keeps its last value.
            permissions.asList().zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
        } else {
            emptyMap()
        }
    }
}
