/*
 * Holds one serializable pairing of a credential type string and an integer algorithm identifier.
 */
package com.belnevio.auth.webauthn

import kotlinx.serialization.Serializable

/**
 * The kotlinx serializer is generated from the two constructor properties, type and alg.
 */
@Serializable
open class PublicKeyCredentialParameters(
    val type: String,
    val alg: Int
)
