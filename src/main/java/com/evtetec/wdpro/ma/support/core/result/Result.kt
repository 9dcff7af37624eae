/*
 * Holds either a value or the Exception that stopped it; because Failure is a Result<Nothing>, it
 * fits any Result<R>.
 */
package com.evtetec.wdpro.ma.support.core.result

sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val exception: Exception) : Result<Nothing>()

    /**
     * A Failure prints as "Error[...]"; since this is final, the data classes do not generate
     * their own toString.
     */
    final override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Failure -> "Error[exception=$exception]"
        }
    }
}
