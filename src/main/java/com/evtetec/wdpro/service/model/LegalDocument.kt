/*
 * A legal document code together with whether it was accepted.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

private const val TERMS_OF_USE = "TOU"

class LegalDocument(
        val code: String,
        @SerializedName("accepted")
        val isAccepted: Boolean
) : Serializable {

    fun hasTermsAndConditionsBeenUpdated(): Boolean {
        return false
    }

    /**
     * Substring match, so any code that contains TOU counts, for example "TOU_V2".
     */
    val isTermsAndConditions: Boolean
        get() = code.contains(TERMS_OF_USE)
}
