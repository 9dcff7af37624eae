/*
 * Models a crypto outcome as Success carrying the data or Error carrying the caught exception.
 * attemptAction runs a block and packs its value, or the Exception it throws, into one of these.
 */
package com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers

/**
 * Simple representation of the result of a crypto action.
 */
sealed class CryptoResult<out R> {
    data class Success<out T>(val data: T) : CryptoResult<T>()
    data class Error(val exception: Exception) : CryptoResult<Nothing>()

    final override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
    }
}

inline fun <R> attemptAction(block: () -> R): CryptoResult<R> {
    return try {
        CryptoResult.Success(block())
    } catch (exception: Exception) {
        CryptoResult.Error(exception)
    }
}
