/*
 * Response envelope that exposes only the token string inside its data object.
 */
package com.evtetec.wdpro.service.model

import com.evtetec.wdpro.httpclient.authentication.model.ServiceError
import java.io.Serializable

class JWTResponse : Serializable {

    private var data: DataResponse? = null

    private var error: ServiceError? = null

    /**
     * Null when the response had no data object or no token.
     */
    val value: String?
        get() = data?.jwt

    private inner class DataResponse {
        var jwt: String? = null
            private set
    }
}
