/*
 * Serializable AFA authentication challenge request carrying a token and an optional user account
 * id.
 */
package com.belnevio.auth.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Names this type when AFARequest values are serialized polymorphically.
 */
@SerialName("afa_authentication_challenge_request")
@Serializable
data class AFAAuthenticationChallengeRequest(
    override val data: Data
) : AFARequest {

    /**
     * userAccountId may be null and goes through BytesAsBase64Serializer.
     */
    @Serializable
    class Data(
        val afaToken: String,
        @Serializable(with = BytesAsBase64Serializer::class) val userAccountId: ByteArray?
    )
}
