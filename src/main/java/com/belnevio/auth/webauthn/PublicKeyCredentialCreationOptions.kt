package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * WebAuthn `PublicKeyCredentialCreationOptions`.
 *
 * ## Wire sketch
 *
 * ```json
 * {
 *   "rp": { ... },
 *   "user": { ... },
 *   "challenge": "<base64>",
 *   "pubKeyCredParams": [ { ... } ],
 *   "timeout": 60000,
 *   "attestation": "none"
 * }
 * ```
 *
 * The `extensions` field is kept as an untyped `JsonObject?`.
 *
 * @property rp Relying party metadata.
 * @property user User metadata.
 * @property challenge Challenge bytes; serialized as base64.
 * @property pubKeyCredParams Algorithm preference list.
 * @property timeout Optional ceremony timeout.
 * @property excludeCredentials Optional list of credentials that should
 *   be excluded from selection.
 * @property authenticatorSelection Optional authenticator filter.
 * @property attestation Optional attestation conveyance preference.
 * @property extensions Optional JSON of extensions.
 */
@Serializable
public class PublicKeyCredentialCreationOptions
/**
 * Missing rp, user, challenge or pubKeyCredParams fail decoding, while absent optional keys decode
 * as null. Null defaults are left out on encode unless the Json instance sets encodeDefaults. The
 * challenge array is kept as passed, not copied, so later changes to it alter what gets
 * serialized.
 */
public constructor(
    public val rp: PublicKeyCredentialRpEntity,
    public val user: PublicKeyCredentialUserEntity,
    @Serializable(with = BytesAsBase64Serializer::class)
    public val challenge: ByteArray,
    public val pubKeyCredParams: List<PublicKeyCredentialParameters>,
    public val timeout: Long? = null,
    public val excludeCredentials: List<PublicKeyCredentialDescriptor>? = null,
    public val authenticatorSelection: AuthenticatorSelectionCriteria? = null,
    public val attestation: String? = null,
    public val extensions: JsonObject? = null,
)
