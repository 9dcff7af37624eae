/*
 * Error body whose fields carry Gson @Expose, except the mutable httpCode, which defaults to 0;
 * errorMessage returns errorDescription, and errors always yields a new empty list.
 */
package com.evtetec.hkdlcore.data.datasource.entity

import com.google.gson.annotations.Expose

class AkamaiUDSErrorResponse<T>(
    var httpCode: Int? = 0,
    @Expose val errorCode: String,
    @Expose val errorDescription: String,
    @Expose val conversationId: String,
    @Expose val data: T
) {
    val errorMessage: String
        get() {
            return errorDescription
        }
    val errors: List<Any>
        get() {
            return ArrayList()
        }
}
