/*
 * Serializable request pairing an afaToken and a credential-creation attestation result with a
 * user account id sent as Base64 text.
 */
package com.belnevio.auth.api

import com.belnevio.auth.webauthn.PublicKeyCredentialForAttestation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This name identifies the class when it is serialized as an AFARequest.
 */
@SerialName("afa_registration_result_request")
@Serializable
data class AFARegistrationResultRequest(
    val data: Data
) : AFARequest {
    @Serializable
    class Data(
        val afaToken: String,

        @Serializable(with = BytesAsBase64Serializer::class)
        val userAccountId: ByteArray,

        val createCredResult: PublicKeyCredentialForAttestation
    )
}
