package com.evtetec.wdpro.mmdp

/**
 * Log tag for this module; showLog does not use it.
 */
const val LOG_TAG = "MMDP"

// Logging is disabled; messages are discarded.
fun showLog(message: String) {
}
