/*
 * Holds the outcome of a manager request: Success carries the parsed value, and Failure an
 * optional NetworkStatusException. Being typed as Nothing, Failure fits any HttpResult through
 * covariance.
 */
package com.evtetec.hkdlcore.di.managers

import com.evtetec.wdpro.ma.support.core.result.NetworkStatusException

sealed class HttpResult<out R> {
    data class Success<out T>(val data: T) : HttpResult<T>()
    data class Failure(val exception: NetworkStatusException?) : HttpResult<Nothing>()

    final override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Failure -> "Error[exception=$exception]"
        }
    }
}
