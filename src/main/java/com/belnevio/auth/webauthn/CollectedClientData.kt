/*
 * Models WebAuthn collected client data for kotlinx.serialization; crossOrigin and tokenBinding
 * default to null when absent from input.
 */
package com.belnevio.auth.webauthn

import kotlinx.serialization.Serializable

@Serializable
open class CollectedClientData(
    val type: String,
    val challenge: String,
    val origin: String,
    val crossOrigin: Boolean? = null,
    val tokenBinding: TokenBinding? = null,
)
