/*
 * Extension helpers over Result that transform and chain values, pull data out with fallbacks, run
 * side effects on one branch, and turn HTTP responses into Results. Transforms never run on a
 * Failure, which passes through with its original exception, so a chain stops at the first
 * failure. The inline helpers that take lambdas let callers return from the enclosing function
 * inside those lambdas.
 */
@file:JvmName("ResultKt")

package com.evtetec.wdpro.ma.support.core.result

import androidx.lifecycle.MutableLiveData

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.httpclient.Response
import com.evtetec.wdpro.ma.support.core.result.Result.Failure
import com.evtetec.wdpro.ma.support.core.result.Result.Success

import app.tracking.CrashHelper

/**
 * Any exception thrown by transform propagates; it is not turned into a Failure.
 */
inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> {
    return when (this) {
        is Success -> Success(transform(data))
        is Failure -> Failure(exception)
    }
}

/**
 * Chains a step that may itself fail: a failure passes through without calling it.
 */
inline fun <T, R> Result<T>.flatMap(transform: (T) -> Result<R>): Result<R> {
    return when (this) {
        is Success -> transform(data)
        is Failure -> Failure(exception)
    }
}

/**
 * Unlike the Result map, this one throws IllegalArgumentException when the payload is null and
 * returns the bare transformed value.
 */
inline fun <T, R> HttpResponse<T>.map(transform: (T) -> R): R {
    val payload = requireNotNull(getPayload())
    return transform(payload)
}

inline fun <A, B, C> Result<A>.combine(
    resultB: Result<B>,
    transform: (A, B) -> C
): Result<C> {
    // This result's own failure wins, so the exception from resultB is used only when this result
    // succeeded.
    return when (this) {
        is Success -> {
            when (resultB) {
                is Success -> Success(transform(data, resultB.data))
                is Failure -> Failure(resultB.exception)
            }
        }
        is Failure -> Failure(exception)
    }

}

inline val <T> Result<T>.data: T?
    get() = (this as? Success)?.data

/**
 * The same as [data], called as a function.
 */
@JvmName("dataOrNull")
fun <T> Result<T>.getData(): T? = data

/**
 * A Success that holds null also returns null, but nothing is reported for it.
 */
inline fun <T> Result<T>.getDataOrReportCrashAndNull(crashHelper: CrashHelper): T? {
    return when (this) {
        is Success -> data
        is Failure -> {
            crashHelper.recordHandledException(exception)
            null
        }
    }
}

/**
 * The range is inclusive, so 200 and 299 pass and 300 does not.
 */
inline val Int.isSuccess2XX get() = this in 200..299

/**
 * Drops Failures as well as Successes whose data is null.
 */
inline fun <T : Any> Iterable<Result<T?>>.mapNotNullDataResults(): List<T> =
    mapNotNull {
        when (it) {
            is Success -> it.data
            is Failure -> null
        }
    }

inline infix fun <T : Any?> Result<T>.onError(action: (Exception) -> Unit): Result<T> {
    if (this is Failure) {
        action.invoke(exception)
    }
    return this
}

/**
 * Behaves like onError; only the parameter type is widened to Throwable, and both return the
 * receiver so calls can chain.
 */
inline infix fun <T : Any?> Result<T>.onFailure(action: (Throwable) -> Unit): Result<T> {
    if (this is Failure) {
        action(exception)
    }
    return this
}

inline infix fun <T : Any?> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Success) {
        action(data)
    }
    return this
}

/**
 * The receiver is unused and nothing is reported; an Error thrown by block propagates.
 */
inline fun <T, R> T.runCatching(block: () -> R): Result<R> {
    return try {
        Result.Success(block())
    } catch (e: Exception) {
        Result.Failure(e)
    }
}

/**
 * A Success that holds null also gives the fallback, because of the elvis operator.
 */
inline fun <T> Result<T>.successOr(fallback: T): T {
    return (this as? Success)?.data ?: fallback
}

@Throws(IllegalArgumentException::class)
fun <T : Any> Response<T>.toResult(): Result<T> {
    // The payload is checked before the status, so a non-2XX response with no payload throws;
    // status 404 with a payload gives Failure(NetworkStatusException(404)).
    val data = requireNotNull(getPayload())

    if (getStatusCode().isSuccess2XX) {
        return Success(data)
    } else {
        return Failure(NetworkStatusException(getStatusCode()))
    }
}

/**
 * A Failure leaves liveData untouched; LiveData requires setValue to be called on the main thread.
 */
fun <T : Any> Result<T>.updateOnSuccess(liveData: MutableLiveData<T>) {
    if (this is Success) {
        liveData.setValue(this.data)
    }
}
