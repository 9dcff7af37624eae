/*
 * Parses an error body as a BaseResponse with untyped data, building a fresh Moshi instance with
 * Kotlin reflection support on each call.
 */
package com.evtetec.hkdlcore.extensions

import com.evtetec.hkdlcore.models.bases.BaseResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okio.BufferedSource

/**
 * Handle error body Assume the error body is a BaseResponse object.
 *
 */
fun BufferedSource.getErrorResponse(): BaseResponse<Any>? {
    val jsonAdapter: JsonAdapter<BaseResponse<Any>> =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(
                Types.newParameterizedType(
                    BaseResponse::class.java,
                    Any::class.java,
                )
            )
    // Any read or parse error yields null instead of throwing, and so does a JSON null body.
    return try {
        jsonAdapter.fromJson(this)
    } catch (t: Throwable) {
        null
    }
}
