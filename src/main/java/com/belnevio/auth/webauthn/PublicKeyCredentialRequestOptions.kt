/*
 * Models a WebAuthn credential request, serialized with kotlinx.serialization, with the challenge
 * bytes converted through BytesAsBase64Serializer.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Under kotlinx.serialization defaults, properties left at their defaults, such as
 * userVerification "preferred", are omitted from output unless encodeDefaults is enabled.
 */
@Serializable
class PublicKeyCredentialRequestOptions(
    @Serializable(with = BytesAsBase64Serializer::class)
    val challenge: ByteArray,
    val timeout: Int? = null,
    val rpId: String? = null,
    val allowCredentials: List<PublicKeyCredentialDescriptor>? = emptyList(),
    val userVerification: String? = "preferred",
    val inputs: JsonObject? = null
)
