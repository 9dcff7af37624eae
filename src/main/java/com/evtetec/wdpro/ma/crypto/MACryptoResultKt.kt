@file:JvmName("MACryptoResultKt")

package com.evtetec.wdpro.ma.crypto

/**
 * Exception handling wrapper for crypto workers.
 */
fun <R> attemptAction(block:() -> R): MACryptoResult<R> {
    // Only Exception is caught. Errors such as OutOfMemoryError still reach the caller.
    return try{
        MACryptoResult.Success(block())
    }catch (exception: Exception) {
        MACryptoResult.Error(exception)
    }
}
