/*
 * Models a serializable WebAuthn credential carrying an attestation response, deriving its raw id
 * bytes from the base64url string id.
 */
package com.belnevio.auth.webauthn

import java.util.Base64
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A malformed id fails only when rawId is first read, where the URL decoder throws
 * IllegalArgumentException; an absent conditionalMediationAvailable defaults to false.
 */
@Serializable
class PublicKeyCredentialForAttestation(
    override val id: String,
    override val type: String,
    override val conditionalMediationAvailable: Boolean? = false,
    override val getClientExtensionResults: JsonObject?,
    override val response: AuthenticatorAttestationResponse,
) : PublicKeyCredential {

    // The credential id is base64url-encoded; decoded on first access.
    override val rawId: ByteArray by lazy { Base64.getUrlDecoder().decode(id) }
}
