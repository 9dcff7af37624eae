/*
 * Serializable request under the name "afa_authentication_result_request", pairing an AFA token
 * and user account id with a WebAuthn assertion result.
 */
package com.belnevio.auth.api

import com.belnevio.auth.webauthn.PublicKeyCredentialForAssertion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("afa_authentication_result_request")
data class AFAAuthenticationResultRequest(
    val data: Data,
) : AFARequest {
    /**
     * userAccountId uses BytesAsBase64Serializer rather than the default per-byte list encoding.
     */
    @Serializable
    class Data(
        val afaToken: String,
        @Serializable(BytesAsBase64Serializer::class)
        val userAccountId: ByteArray,
        val getCredResult: PublicKeyCredentialForAssertion,
    )
}
