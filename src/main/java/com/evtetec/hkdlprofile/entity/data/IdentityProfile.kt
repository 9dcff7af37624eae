/*
 * Gson model that reads the profile session token from JSON key "__p".
 */
package com.evtetec.hkdlprofile.entity.data

import com.google.gson.annotations.SerializedName

data class IdentityProfile(
    @SerializedName("__p")
    val profileSessionToken: String
)
