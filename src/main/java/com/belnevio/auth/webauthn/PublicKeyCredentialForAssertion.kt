/*
 * Represents a serializable WebAuthn credential for an assertion, holding its id, type, extension
 * results and assertion response, and decoding the raw id bytes only when first read.
 */
package com.belnevio.auth.webauthn

import java.util.Base64
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
public class PublicKeyCredentialForAssertion(
    override val id: String,
    override val type: String,
    override val conditionalMediationAvailable: Boolean? = false,
    override val getClientExtensionResults: JsonObject?,
    override val response: AuthenticatorAssertionResponse
) : PublicKeyCredential {

    // Raw credential id, decoded from the base64url-encoded id
    override val rawId: ByteArray by lazy {
        // The URL-safe decoder accepts input without padding; an id with characters outside that
        // alphabet throws IllegalArgumentException each time rawId is read, since lazy caches only
        // a successful result.
        Base64.getUrlDecoder().decode(id)
    }
}
