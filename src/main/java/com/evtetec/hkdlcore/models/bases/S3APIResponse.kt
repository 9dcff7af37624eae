/*
 * Wraps an S3 API outcome as data with an optional last-modified value, an error, or not-modified.
 */
package com.evtetec.hkdlcore.models.bases

/**
 * Use this type as return type for S3 API
 * */
sealed class S3APIResponse<out T> {
    class Success<T>(val data: T, val lastModified: String?) : S3APIResponse<T>()
    class Error(val error: Throwable) : S3APIResponse<Nothing>()
    class NotModified : S3APIResponse<Nothing>()

    override fun toString(): String {
        /**
         * Sealed subclasses make this when exhaustive without an else branch.
         */
        return when (this) {
            is Success<*> -> data.toString()
            is Error -> error.toString()
            is NotModified -> "Not Modified"
        }
    }
}
