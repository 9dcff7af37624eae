/*
 * Error response body that holds its JSON "error" object as a ServiceError. Lookups by code go to
 * that object and give null when none was present.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.httpclient.authentication.model.ServiceError
import com.evtetec.wdpro.httpclient.ErrorResponse
import java.io.Serializable

class GuestError : ErrorResponse(), Serializable {

    @SerializedName("error")
    var errorData: ServiceError? = null
        private set

    fun getErrorByCode(code: String?): ServiceError.ErrorEntry? {
        return errorData?.getErrorByCode(code)
    }
}
