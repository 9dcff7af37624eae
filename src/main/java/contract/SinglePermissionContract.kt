/*
 * Asks for one runtime permission by reusing PermissionsContract's request intent with a
 * one-element array, and reduces the outcome to a boolean. A permission that is already granted is
 * answered without launching.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class SinglePermissionContract : ResultContract<String, Boolean>() {
    override fun createIntent(
        context: Context,
        input: String
    ): Intent = PermissionsContract.buildIntent(arrayOf(input))

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? {
        val status = ContextCompat.checkSelfPermission(context, input)
        return if (status == PackageManager.PERMISSION_GRANTED) SynchronousResult(true) else null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Cancellation or a missing intent counts as denied. Otherwise any granted code in the
        // returned array means true, and a missing array means false.
        if (intent == null || resultCode != Activity.RESULT_OK) return false

        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        return grantResults?.any {
            it == PackageManager.PERMISSION_GRANTED
        } ?: false
    }
}
