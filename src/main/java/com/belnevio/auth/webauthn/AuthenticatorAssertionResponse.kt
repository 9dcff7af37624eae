/*
 * Holds the byte fields of an authenticator assertion response, makes them serializable with
 * kotlinx.serialization, and routes each array through BytesAsBase64Serializer.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable

/**
 * userHandle may be null, and clientDataJSON implements the AuthenticatorResponse property.
 */
@Serializable
public open class AuthenticatorAssertionResponse(
    @Serializable(with = BytesAsBase64Serializer::class)
    override val clientDataJSON: ByteArray,
    @Serializable(with = BytesAsBase64Serializer::class)
    public val authenticatorData: ByteArray,
    @Serializable(with = BytesAsBase64Serializer::class)
    public val signature: ByteArray,
    @Serializable(with = BytesAsBase64Serializer::class)
    public val userHandle: ByteArray?,
) : AuthenticatorResponse {
}
