/*
 * Phone number record that combines constructor fields with fields set later or by
 * deserialization, and derives from them a single id and a number with its prefix.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName
import app.tracking.ActivityTracking
import java.io.Serializable
import java.util.Date

class Phone(
        val phoneGuid: String?,
        val number: String?,
        val type: String?,
        val isPreferred: Boolean?
) : Serializable {

    @SerializedName("id")
    private var phoneId: String? = null
    var countryCode: String? = null
    var internationalPrefix: String? = null
    var dateLastModified: Date? = null

    // The given id is kept as the phone guid, preferred by default
    @ActivityTracking
    constructor(phoneId: String?, number: String, type: String?) : this(phoneId, number, type, true)

    /**
     * Uses phoneGuid first and falls back to the deserialized "id" field. It throws if both are
     * null.
     */
    val id: String
        get() = phoneGuid ?: phoneId!!

    val internationalNumberWithPrefix: String?
        get() = if (internationalPrefix.isNullOrEmpty()) {
            number
        } else {
            "$internationalPrefix$number"
        }

    companion object {
        @JvmField val TYPE_HOME = "NIGHT"
        @JvmField val TYPE_MOBILE = "MOBILE"
    }
}
