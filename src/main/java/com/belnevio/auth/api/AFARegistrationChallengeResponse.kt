/*
 * Wraps an account id and WebAuthn credential creation options for a registration challenge,
 * serialized under a fixed name.
 */
package com.belnevio.auth.api

import com.belnevio.auth.webauthn.PublicKeyCredentialCreationOptions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("afa_registration_challenge_response")
class AFARegistrationChallengeResponse(val data: Data) : AFAResponse {
    /**
     * Nested, so both fields serialize inside a "data" object.
     */
    @Serializable
    data class Data(
        val userAccountId: String,
        val createCredOptions: PublicKeyCredentialCreationOptions
    )
}
