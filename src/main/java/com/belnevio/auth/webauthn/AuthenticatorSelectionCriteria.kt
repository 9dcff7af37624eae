/*
 * Serializable options that limit which authenticators may create a credential.
 */
package com.belnevio.auth.webauthn

import kotlinx.serialization.Serializable

/**
 * Unless passed, requireResidentKey is true only when residentKey equals "required"; null gives
 * false.
 */
@Serializable
open class AuthenticatorSelectionCriteria(
    val authenticatorAttachment: String?,
    val residentKey: String? = null,
    val requireResidentKey: Boolean = (residentKey == "required"),
    val userVerification: String? = "preferred"
)
