/*
 * Describes an asserted identity: type, optional email, mobile, country code, language, completion
 * flag and id.
 */
package com.evtetec.hkdlprofile.forgotpassword.apimodels

data class SignedIdentity(
    val assertType: String,
    val email: String?,
    val mobile: String?,
    val countryCode: String?,
    val completed: Boolean,
    val id: Long,
    val languagePreference: String?
)
