/*
 * Wraps suspend Retrofit calls so callers get a result object instead of a thrown exception.
 * callApi, callApiWithAuthTokenRetry and callApiForS3 each run the given block, map a successful
 * response to Success and map a failed status or any thrown exception to Error. Failed bodies pass
 * through getParsedErrorWithHttpCode, which re-encodes them with the HTTP code added. safeAPICall
 * and asyncSafeAPICall both go through the retrying variant.
 */
package com.evtetec.hkdlcore.models.bases

import com.evtetec.hkdlcore.constants.NetworkConstant
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.Response

/**
 * Holds either the decoded body or the throwable that ended the call; Error is typed Nothing so it
 * fits any APIResponse<T>.
 */
sealed class APIResponse<out T> {

    class Success<out T>(val data: T) : APIResponse<T>()

    class Error(val error: Throwable) : APIResponse<Nothing>()

    override fun toString(): String =
        when (this) {
            is Success -> data.toString()
            is Error -> error.toString()
        }
}


/** prefer to use asyncSafeAPICall but if u need it suspend version in coroutine**/

suspend fun <T> callApi(
    block: suspend () -> Response<T>
): APIResponse<T> = try {
    val response = block()

    // A successful response with a null body throws on !! and lands in the catch below as Error.
    if (response.isSuccessful) APIResponse.Success(response.body()!!) else {
        // The whole error body is read as text, with the fixed fallback text used when there is
        // none.
        val errorBody = response.errorBody()?.source()?.let { String(it.readByteArray()) }
            ?: "Unknown Error"

        val parsedError = getParsedErrorWithHttpCode(errorBody, response.code())
        // The wrapped Error's message is the JSON from getParsedErrorWithHttpCode, or empty text
        // when the body did not parse.
        APIResponse.Error(Error(parsedError))
    }
} catch (e: Throwable) {
    APIResponse.Error(e)
}

suspend fun <T> callApiWithAuthTokenRetry(
    block: suspend () -> Response<T>,
    isFirstTime: Boolean = true
): APIResponse<T> = try {
    val response = block()
    if (response.isSuccessful) APIResponse.Success(response.body()!!)
    else {
        val errorBody =
            response.errorBody()?.source()?.let { String(it.readByteArray()) } ?: "Unknown Error"

        val gson = Gson()

        // A parse failure yields null here, so a body that is not JSON simply skips the retry
        // check.
        val udsErrorBody = runCatching {
            gson.fromJson(errorBody, UDSErrorResponse::class.java) as? UDSErrorResponse<*>
        }.getOrNull()

        val parsedError = getParsedErrorWithHttpCode(errorBody, response.code())


        // All three conditions must hold; the retry passes false, so a second 401 returns Error
        // instead of recursing again.
        if (isFirstTime && response.code() == 401 && udsErrorBody?.errorCode == "AUTHENTICATION_FAILED") {

            HKDLRetrofitManager.udsToken = null

            // first time the token is cleared and the call is retried once;
            // if it again returns an auth error it's most likely other reasons

            callApiWithAuthTokenRetry(block, false)
        } else {
            APIResponse.Error(Error(parsedError))
        }
    }

} catch (e: Throwable) {
    APIResponse.Error(e)
}


suspend fun <T> callApiForS3(
    block: suspend () -> Response<T>
): S3APIResponse<T> = try {
    val response = block()
    when {
        response.isSuccessful -> {
            val lastModified = response.headers()["Last-Modified"]
            S3APIResponse.Success(response.body()!!, lastModified)
        }
        // Checked before the generic error branch, so this status yields NotModified with no body.
        response.code() == NetworkConstant.HTTP_STATUS_CODE_NOT_MODIFIED -> {
            S3APIResponse.NotModified()
        }
        else -> {
            val errorBody = response.errorBody()?.source()?.let { String(it.readByteArray()) }
                ?: "Unknown Error"
            val parsedError = getParsedErrorWithHttpCode(errorBody, response.code())
            S3APIResponse.Error(Error(parsedError))
        }
    }
} catch (e: Throwable) {
    S3APIResponse.Error(e)
}

suspend fun <T> safeAPICall(
    block: suspend () -> Response<T>
) = callApiWithAuthTokenRetry(block, true)


fun <T> CoroutineScope.asyncSafeAPICall(
    onSuccess: ((T) -> Unit) = {},
    block: suspend () -> Response<T>,
) = async {
    // onSuccess runs inside the coroutine before the Deferred completes, and the result is
    // returned whether it succeeded or not.
    val deferred = safeAPICall { block() }
    if (deferred is APIResponse.Success) onSuccess(deferred.data)
    deferred
}


/**
 * Decodes errorBody as UDSErrorResponse, sets httpCode and re-encodes it, so a 404 body gains
 * httpCode 404 in the output JSON; any failure returns empty text.
 */
private fun getParsedErrorWithHttpCode(errorBody: String, httpCode: Int): String =
    try {
        val errorJson = Gson().fromJson<UDSErrorResponse<*>>(
            errorBody,
            UDSErrorResponse::class.java
        )
        errorJson.httpCode = httpCode
        Gson().toJson(errorJson)
    } catch (e: Exception) {
        e.localizedMessage
        ""
    }
