/*
 * Puts an IntentSenderRequest as an extra on an intent with the AndroidX intent-sender request
 * action. The result code and returned intent are handed back unchanged in a ContractResult.
 */
package contract

import android.content.Context
import android.content.Intent
import result.ContractResult
import result.IntentSenderRequest

class IntentSenderContract : ResultContract<IntentSenderRequest, ContractResult>() {
    companion object
    override fun createIntent(
        context: Context,
        input: IntentSenderRequest
    ): Intent {
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra(
            "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST",
            input
        )
    }

    /**
     * Performs no interpretation, so a cancelled launch arrives as its raw result code with a
     * possibly null intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ContractResult =
        ContractResult(resultCode, intent)
}
