/*
 * Holds the registration payload that Gson maps to JSON: the public signing and encryption keys,
 * the SDK version, the platform, and optional account, status and capability fields, for use as an
 * IAppObjectData. Callers must supply only the two keys and sdkVersion, because the other fields
 * have defaults. equals and hashCode are written by hand so the pid array is compared by its
 * elements rather than by reference, which keeps equal objects hashing alike.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData
import com.belnevio.sse.models.NameValuePair

data class RegistrationAppObjData(
    @SerializedName("type")
    override var type: String? = "registration",

    @SerializedName("publicSigningKey")
    var publicSigningKey: String,

    @SerializedName("publicEncryptionKey")
    var publicEncryptionKey: String,

    @SerializedName("accountGUID")
    var accountGUID: String? = null,

    @SerializedName("status")
    var status: String? = "new",

    @SerializedName("broadcastSupported")
    var broadcastSupported: Boolean? = false,

    @SerializedName("supportsRegResponse")
    var supportsRegResponse: Boolean? = false,

    @SerializedName("sdkVersion")
    var sdkVersion: String,

    @SerializedName("wifiMacAddress")
    var wifiMacAddress: String? = "02:00:00:00:00:00",

    @SerializedName("ia_id_3")
    var iaId3: String? = null,

    @SerializedName("platform")
    var platform: String = "Android",

    @SerializedName("requireSiglist")
    var requireSiglist: Boolean? = false,

    @SerializedName("pid")
    var pid: Array<NameValuePair>? = null
) : IAppObjectData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check also rejects null, so the field comparisons below never see a null other.
        if (other !is RegistrationAppObjData) return false

        // pid is compared by its contents, as in hashCode
        return (
                type == other.type &&
                        publicSigningKey == other.publicSigningKey &&
                        publicEncryptionKey == other.publicEncryptionKey &&
                        accountGUID == other.accountGUID &&
                        status == other.status &&
                        broadcastSupported == other.broadcastSupported &&
                        supportsRegResponse == other.supportsRegResponse &&
                        sdkVersion == other.sdkVersion &&
                        wifiMacAddress == other.wifiMacAddress &&
                        iaId3 == other.iaId3 &&
                        platform == other.platform &&
                        requireSiglist == other.requireSiglist &&
                        (pid?.contentEquals(other.pid) ?: (other.pid == null))
                )
    }

    override fun hashCode(): Int {
        // type is nullable, and Kotlin's Any?.hashCode() extension returns 0 for null, the same
        // fallback the elvis expressions below use.
        var result = type.hashCode()
        // Each step multiplies the running value by 31 and adds one field's hash, so field order
        // matters: hashes h1 then h2 give 31*h1+h2.
        result = 31 * result + publicSigningKey.hashCode()
        result = 31 * result + publicEncryptionKey.hashCode()
        result = 31 * result + (accountGUID?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (broadcastSupported?.hashCode() ?: 0)
        result = 31 * result + (supportsRegResponse?.hashCode() ?: 0)
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + (wifiMacAddress?.hashCode() ?: 0)
        result = 31 * result + (iaId3?.hashCode() ?: 0)
        result = 31 * result + platform.hashCode()
        result = 31 * result + (requireSiglist?.hashCode() ?: 0)
        // contentHashCode pairs with contentEquals in equals, so arrays holding equal elements
        // produce the same hash, and a null pid adds 0.
        result = 31 * result + (pid?.contentHashCode() ?: 0)
        return result
    }
}
