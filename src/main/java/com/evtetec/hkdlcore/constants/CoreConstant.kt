/*
 * Shared app constants: the web store API path prefix, the default timeout and API version, the
 * home deep link, and broadcast intent keys and actions.
 */
package com.evtetec.hkdlcore.constants

object CoreConstant {
    const val API_WEBC_PREFIX = "webc/store"
    const val DEFAULT_API_TIMEOUT_SECONDS = 30
    const val DEFAULT_PRODUCT_ORDER_API_VERSION = "v1"
    const val HOME = "hkdl://home"

    // Broadcast
    const val BROADCAST_ACTION_KEY = "BROADCAST_ACTION_KEY"
    const val BROADCAST_INTENT_FILTER_ACTION = "BROADCAST_INTENT_FILTER_ACTION"
    enum class BroadcastAction {
        BROADCAST_BACK_TO_HOME
    }
}
