/*
 * Holds a WebAuthn attestation response, whose client data and attestation object byte arrays are
 * serialized through BytesAsBase64Serializer.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable

/**
 * Input with no transports field deserializes to an empty list.
 */
@Serializable
open class AuthenticatorAttestationResponse(
    @Serializable(with = BytesAsBase64Serializer::class)
    override val clientDataJSON: ByteArray,

    @Serializable(with = BytesAsBase64Serializer::class)
    val attestationObject: ByteArray,

    val transports: List<String> = emptyList()
) : AuthenticatorResponse
