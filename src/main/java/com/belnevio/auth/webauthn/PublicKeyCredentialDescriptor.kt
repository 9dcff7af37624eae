package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable

/**
 * Descriptor for an existing credential.
 *
 * @property type Credential type.
 * @property id Credential ID as bytes. Serialized as a Base64 string.
 * @property transports Optional transport hints.
 */
@Serializable
open class PublicKeyCredentialDescriptor(
    val type: String,
    @Serializable(with = BytesAsBase64Serializer::class)
    val id: ByteArray,
    val transports: List<String>? = null
)
