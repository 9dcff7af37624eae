/*
 * Gson model that maps the JSON key "idp" to an identity profile.
 */
package com.evtetec.hkdlprofile.entity.data

import com.google.gson.annotations.SerializedName

data class AuthorizeDetailData(
    @SerializedName("idp")
    val identityProfile: IdentityProfile
)
