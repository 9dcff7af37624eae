/*
 * Holds a Gson-deserialized registration reply and turns its signature lists into a
 * type-to-version map.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

internal data class RegistrationResponse(@SerializedName("signature_lists") var signatureList: MutableList<SignatureList>,
                                         @SerializedName("broadcast_key_set") var broadcastkey: BroadcastKey? = null,
                                         @SerializedName("mobile_risk_model_response") var mlResponse: MobileRiskModelResponse?) {

    fun getVersions(): Map<String, String> {
        val versionCombination = mutableMapOf<String, String>()
        for (list in signatureList) {
            // replace rewrites every "malwareV2" substring, so "malware" and "malwareV2" lists
            // share one key and the later list's version overwrites the earlier.
            versionCombination[list.data.type.replace("malwareV2", "malware")] = list.data.version
        }
        return versionCombination
    }

    data class BroadcastKey(var type: String? = null, var data: HashMap<String, String>? = null)
}
