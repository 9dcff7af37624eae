/*
 * Carries one login token string as an immutable data class.
 */
package com.evtetec.hkdlprofile.profile.apimodels

data class ProfileLoginAssertionResponse(
    val loginToken: String
)
