/*
 * Holds a user's name, display name and raw id bytes as a serializable credential entity.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable

/**
 * The id bytes go through BytesAsBase64Serializer, and name fulfils the inherited entity property.
 */
@Serializable
open class PublicKeyCredentialUserEntity(
    override val name: String,
    @Serializable(with = BytesAsBase64Serializer::class) val id: ByteArray,
    val displayName: String,
) : PublicKeyCredentialEntity
