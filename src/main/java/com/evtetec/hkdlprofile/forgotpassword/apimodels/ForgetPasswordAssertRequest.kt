/*
 * Request values where only assertType is required and contact and language fields are nullable.
 */
package com.evtetec.hkdlprofile.forgotpassword.apimodels

data class ForgetPasswordAssertRequest(
    val assertType: String,
    val email: String?,
    val mobile: String?,
    val countryCode: String?,
    val languagePreference:String?
)
