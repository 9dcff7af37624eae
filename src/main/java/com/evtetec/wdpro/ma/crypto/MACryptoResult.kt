package com.evtetec.wdpro.ma.crypto

/**
 * Wrapper that indicates a crypto method's generic success or failure.
 */
sealed class MACryptoResult<out R> {
    data class Success<out T>(val data: T) : MACryptoResult<T>()
    /**
     * Error is typed Nothing, so through the covariant out parameter it fits any
     * MACryptoResult<R>.
     */
    data class Error(val exception: Exception) : MACryptoResult<Nothing>()
    final override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
