/*
 * Models a call's state as one of three cases: success with data, an error with a message and an
 * optional CustomError, or loading.
 */
package com.evtetec.hkdlprofile.network

import com.evtetec.hkdlcore.data.datasource.entity.CustomError

sealed class ApiStatus <out T> {
    class Success<out T>(val data: T) : ApiStatus<T>()
    class Error(val message: String, val error: CustomError? = null) : ApiStatus<Nothing>()
    object Loading : ApiStatus<Nothing>()
}
