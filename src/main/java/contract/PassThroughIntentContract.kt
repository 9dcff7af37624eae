/*
 * Launches the caller's own intent unchanged and wraps the result code and returned intent in a
 * ContractResult, interpreting neither.
 */
package contract

import android.content.Context
import android.content.Intent
import result.ContractResult

class PassThroughIntentContract : ResultContract<Intent, ContractResult>() {
    companion object
    override fun createIntent(
        context: Context,
        input: Intent
    ): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ContractResult =
        ContractResult(resultCode, intent)
}
