package com.evtetec.wdpro.locationservices.location_regions.domain.common

/**
 * Represents the outcome of an operation that can either succeed with a value of type [T]
 * or fail with an error of type [E].
 *
 * This functional-style API allows for explicit error handling without relying on exceptions.
 *
 * @param T The type of the successful result value.
 * @param E The type of the error (can be any object or exception).
 */
sealed class Result<out T, out E> {

    /**
     * Represents a successful operation with a result [data].
     *
     * @property data The result value of type [T].
     */
    data class Success<T>(val data: T) : Result<T, Nothing>()

    /**
     * Represents a failed operation with an [error] of type [E].
     *
     * @property error The error information of type [E].
     */
    data class Error<E>(val error: E) : Result<Nothing, E>()

    /**
     * Returns a string representation of this [Result],
     * either `"Success[data=...]"` or `"Error[error=...]"`.
     *
     * @return A descriptive string for debugging or logging.
     */
    final override fun toString(): String =
        when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[error=$error]"
        }
}
