/*
 * Holds a serializable request whose payload pairs a token with a user's account id, username and
 * display name.
 */
package com.belnevio.auth.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName value is the type tag used when this class is serialized polymorphically as an
 * AFARequest.
 */
@Serializable
@SerialName("afa_registration_challenge_request")
class AFARegistrationChallengeRequest(
    val data: Data
) : AFARequest {

    @Serializable
    class Data(
        val afaToken: String,
        @Serializable(BytesAsBase64Serializer::class)
        val userAccountId: ByteArray,
        val username: String,
        val displayName: String,
    )
}
