/*
 * Receives the outcome of a forced token refresh as success or failure, with no error details.
 */
package com.evtetec.wdpro.profile_ui.lightbox

interface ForceTokenRefreshListener {
    fun forceTokenRefreshSuccess()
    fun forceTokenRefreshFailure()
}
