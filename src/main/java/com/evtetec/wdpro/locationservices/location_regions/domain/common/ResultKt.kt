@file:JvmName("ResultKt")

package com.evtetec.wdpro.locationservices.location_regions.domain.common

import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime
import java.util.Date

/**
 * Transforms the success value of a [Result] using the given [transform] function.
 *
 * If the result is an [Result.Error], this returns the same error without any transformation.
 *
 * @param transform Function to apply on the success value.
 * @return A new [Result] containing the transformed value or the original error.
 */
fun <T, R> Result<T, Any>.map(transform: (T) -> R): Result<R, Any> {
    return when (this) {
        is Result.Success -> Result.Success(transform(this.data))
        is Result.Error -> Result.Error(this.error)
    }
}

/**
 * The success value of this [Result], or `null` if it is an [Result.Error].
 */
val <T> Result<T, Any>.data: T?
    get() {
        // A Success holding null also returns null, so it can't be told apart from an Error here.
        return when (this) {
            is Result.Success -> this.data
            is Result.Error -> null
        }
    }

/**
 * Transforms the failure (error) value of a [Result] using the given [transform] function.
 *
 * If successful, the success value remains unchanged.
 * If failed, maps the error to another type using [transform].
 *
 * @param transform Function to map the error type.
 * @return A new [Result] with the same success type [R] and mapped error type [NE].
 */
fun <R, E, NE> Result<R, E>.mapError(transform: (E) -> NE): Result<R, NE> {
    return when (this) {
        is Result.Success -> Result.Success(this.data)
        is Result.Error -> Result.Error(transform(this.error))
    }
}

/**
 * Posts the success value of this [Result] to [liveData]; errors are ignored.
 *
 * @param liveData The holder that receives the success value.
 */
fun <T> Result<T, Any>.updateOnSuccess(liveData: MutableLiveData<T>) {
    if (this is Result.Success) {
        // This assigns through setValue, which LiveData only allows on the main thread.
        liveData.value = data
    }
}

/**
 * Returns a fallback value if the result is a failure.
 *
 * If the operation succeeded, returns the success value.
 * Otherwise, returns [fallback] instead of throwing or defaulting to null.
 *
 * @param fallback The value to return in case of failure.
 * @return The success value or the provided fallback.
 */
fun <T> Result<T, Any>.successOr(fallback: T): T {
    return when (this) {
        is Result.Success -> this.data ?: fallback
        is Result.Error -> fallback
    }
}
/**
 * Safely maps the body of an [HttpResponse] if not null.
 *
 * @param transform A function to transform the non-null response data.
 * @return The result of the transformation.
 * @throws IllegalArgumentException if the response body is null.
 */
inline fun <T, R> HttpResponse<T>.map(transform: (T) -> R): R {
    // This throws for a null body whatever the status code.
    val bodyValue = requireNotNull(payload) { "Required value was null." }
    return transform(bodyValue)
}

/**
 * Gracefully extracts an error message from the [HttpResponse].
 * Returns `null` if the request was successful.
 *
 * @return A human-readable error message or `null` if successful.
 */
fun <T> HttpResponse<T>.getErrorMessage(): String? = when {
    // For example, code 404 gives "Unexpected status code: 404".
    !isSuccessful() -> NetworkStatusException(statusCode()).message
    else -> null
}

/**
 * Determines if the [HttpResponse] indicates a successful 2xx status.
 *
 * @return `true` if the response was successful, `false` otherwise.
 */
fun <T> HttpResponse<T>.isSuccessful(): Boolean = isSuccess2XX(statusCode())

/**
 * Checks if a given HTTP status code represents a successful 2xx response.
 *
 * @param statusCode The HTTP status code.
 * @return `true` if the status code is in the 200–299 range.
 */
private fun isSuccess2XX(statusCode: Int): Boolean = statusCode in 200..299

/**
 * Converts an [HttpResponse] into a safe [Result].
 *
 * Wraps success responses in [Result.Success] and errors in [Result.Error].
 *
 * @return A [Result] containing either data or the error.
 * @throws IllegalArgumentException if a successful response has no body.
 */
fun <T> HttpResponse<T>.toResult(): Result<T, Any> {
    // The status is checked first, so an error response with no body is a Result.Error too.
    return if (isSuccessful()) {
        Result.Success(requireNotNull(payload) { "Required value was null." })
    } else {
        Result.Error(NetworkStatusException(statusCode()))
    }
}

/**
 * Extracts the `"Date"` header from the [HttpResponse] and parses it into a [Date] instance using a [DeviceTime] formatter.
 * If the status is not 2xx, parsing fails or the header is missing, returns the provided [fallbackDate].
 *
 * The parsing uses the UTC datetime format for service day headers as provided by [DeviceTime.getServiceDayInWeekDateTimeUTCFormatter].
 *
 * @receiver [HttpResponse] containing the server response with headers.
 * @param deviceTime Used to obtain the proper date formatter for parsing the header date string.
 * @param fallbackDate Date to return if the header is absent or parsing fails.
 * @return Parsed [Date] from the `"Date"` header if successful; otherwise [fallbackDate].
 */
fun <T> HttpResponse<T>.get2xxServerDateTime(deviceTime: DeviceTime, fallbackDate: Date): Date {
    val dateFormat = deviceTime.serviceDayInWeekDateTimeUTCFormatter

    // The range is inclusive, so 204 counts and 300 does not.
    if (isSuccess2XX(statusCode())) {
        val dateRes: List<String>? = headers()["Date"]
        // Only the first Date value is used, and an empty list counts as missing.
        val dateHeader = dateRes?.takeIf { it.isNotEmpty() }?.get(0)

        try {
            // A missing header makes checkNotNull throw IllegalStateException. The catch below
            // turns that into fallbackDate, just like a parse failure.
            return dateFormat.parse(checkNotNull(dateHeader) {
                "Timestamp from header is NULL!"
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return fallbackDate
}
