/*
 * Models a call's state as Loading, Success with data, or Error whose text prefers the throwable's
 * message.
 */
package com.evtetec.hkdlcore.models.bases

sealed class APIStatus<out T> {

    class Success<T> (val data: T): APIStatus<T>()

    class Error(val error:Throwable): APIStatus<Nothing>(){

        override fun toString(): String {
            return error.message?:error.toString()
        }
    }
    object Loading : APIStatus<Nothing>()
}
