package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * Data structure holding the crypto header data of a message.
 * @param peerEncPubkey The peers' encryption public keys.
 * @param signingPubkey The signing public key.
 * @param iv The initialisation vector (IV).
 * @param wrappedSymEnckey The wrapped symmetric encryption key.
 * @param bodyMd The message digest of the body.
 * @param antiTamperMd Meta data used to detect if the message has been tampered with.
 * @param antiTamperMode The mode used for anti tampering.
 * @param asym The crypto algorithm used for asymmetric encryption.
 * @param sym The crypto algorithm used for symmetric encryption.
 * @param encode The encoding used for the encrypted content.
 * @param wrappedSymIntegKey The wrapped symmetric key used for integrity.
 */
@Suppress("ArrayInDataClass")
data class HeaderDataCrypto(
    @SerializedName("peerEncPubkey")
    val peerEncPubkey: Array<String>,
    @SerializedName("signingPubkey")
    val signingPubkey: String,
    @SerializedName("wrappedSymEnckey")
    val wrappedSymEnckey: String? = null,
    @SerializedName("iv")
    val iv: String,
    @SerializedName("body-md")
    val bodyMd: String,
    @SerializedName("antiTamper-md")
    val antiTamperMd: String = "N/A",
    @SerializedName("antiTamperMode")
    val antiTamperMode: String = "N/A",
    @SerializedName("asym")
    val asym: String = "RSAES-OAEP",
    @SerializedName("sym")
    val sym: String = "AES-256-GCM",
    @SerializedName("encode")
    val encode: String = "BASE64",
    @SerializedName("wrappedSymIntegKey")
    val wrappedSymIntegKey: String = "N/A",
    val broadcastMessage: Boolean = false,
    val broadcastKey: String? = null
)
