/*
 * Exposes a callback-based API over a per-context implementation. Each public call hands a code
 * string, a label and the caller's callback to CallbackLauncher together with a block. That block
 * resolves the implementation from ImplRegistry and calls prepare, then start, before any sending.
 * A null context makes getImpl throw from inside that block, not at the call site.
 */
package com.belnevio

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import core.CallbackLauncher
import core.ImplRegistry
import core.WrapperImpl

object MMEWrapper {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later calls can still
     * launch on Dispatchers.Default.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default.plus(SupervisorJob()))

    /**
     * Returns the registry's suspendable view for the same context, without this object's scope or
     * callbacks.
     */
    fun getInstanceSuspendable(context: Context): MMEWrapperSuspendable =
        ImplRegistry.instance.forContext(context).suspendable()

    fun sendDeviceData(context: Context?, metadata: String? = null, disclosures: Map<MMEConstants.DISCLOSURES, Boolean>? = null, callback: MMEWrapperCallback) {
        CallbackLauncher.launch(scope, "9000", "MMEWrapper:sendDeviceData:", callback) {
            getImpl(context).run {
                prepare()
                start()
                sendDeviceData(metadata, disclosures)
            }
        }
    }

    fun start(context: Context?, callback: MMEWrapperCallback) {
        CallbackLauncher.launch(scope, "9001", "MMEWrapper:start:", callback) {
            getImpl(context).run {
                prepare()
                start()
            }
        }
    }

    /**
     * Runs the same sequence as the overload above, but with code "9002" and null for both
     * metadata and disclosures.
     */
    fun sendDeviceData(context: Context?, callback: MMEWrapperCallback) {
        CallbackLauncher.launch(scope, "9002", "MMEWrapper:sendDeviceData:", callback) {
            getImpl(context).run {
                prepare()
                start()
                sendDeviceData(null, null)
            }
        }
    }

    /**
     * Both the callback methods and getInstanceSuspendable resolve through
     * ImplRegistry.instance.forContext.
     */
    private fun getImpl(context: Context?): WrapperImpl = if (null != context) {
        ImplRegistry.instance.forContext(context).impl()
    } else {
        throw InvalidParameterException("MISSING_PARAMETER : APP", "Context is null during initialize")
    }
}
