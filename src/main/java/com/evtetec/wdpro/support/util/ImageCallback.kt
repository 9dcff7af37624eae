/*
 * Reports whether an asynchronous image load succeeded or failed.
 */
package com.evtetec.wdpro.support.util

interface ImageCallback {
    fun onSuccess()
    fun onError(e: Exception)
}
