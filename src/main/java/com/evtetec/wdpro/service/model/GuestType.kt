/*
 * Guest kinds as read from JSON.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName

enum class GuestType {

    @SerializedName("managed")
    MANAGED,

    @SerializedName("registered")
    REGISTERED,

    /**
     * Both an empty string and "unknown" map to UNKNOWN.
     */
    @SerializedName(value = "", alternate = ["unknown"])
    UNKNOWN
}
