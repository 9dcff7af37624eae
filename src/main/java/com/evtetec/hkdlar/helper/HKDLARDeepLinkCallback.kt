/*
 * Receives a deep link outcome: either an AR world string or error text.
 */
package com.evtetec.hkdlar.helper

interface HKDLARDeepLinkCallback {
    fun onSuccess(arWorld: String)
    fun onFailure(error: String)
}
