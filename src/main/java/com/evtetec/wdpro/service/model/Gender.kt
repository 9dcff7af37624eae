/*
 * Guest gender read from JSON, accepting lowercase or uppercase spellings for both named values.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName

enum class Gender {

    @SerializedName(value = "female", alternate = ["FEMALE"])
    FEMALE,

    @SerializedName(value = "male", alternate = ["MALE"])
    MALE,

    NOT_SPECIFIED
}
