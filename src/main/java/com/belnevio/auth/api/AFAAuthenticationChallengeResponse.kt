/*
 * Serializable AFAResponse holding WebAuthn credential request options and an optional user
 * account id, identified by the serial name below.
 */
package com.belnevio.auth.api

import com.belnevio.auth.webauthn.PublicKeyCredentialRequestOptions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("afa_authentication_challenge_response")
internal data class AFAAuthenticationChallengeResponse(
    val data: Data,
) : AFAResponse {

    /**
     * userAccountId defaults to null, so input may omit it.
     */
    @Serializable
    internal data class Data(
        val userAccountId: String? = null,
        val getCredOptions: PublicKeyCredentialRequestOptions,
    )

}
