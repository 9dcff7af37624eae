/*
 * Sealed result of an HTTP call; Failure is typed with Nothing, so with out T it fits any
 * HttpResult<T>.
 */
package com.evtetec.hkdlcore.data.datasource.entity

sealed class HttpResult<out T> {
    data class Success<out T>(
        val data: T,
        val headers: Map<String, List<String>>? = null
    ) : HttpResult<T>()

    data class Failure(val exception: CustomError?) : HttpResult<Nothing>()

    /**
     * Being final, this replaces the data classes' generated toString, so headers never print and
     * Failure prints as Error.
     */
    final override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Failure -> "Error[exception=$exception]"
    }

}
