/*
 * Immutable data class for a login response whose only value is the accessToken string.
 */
package com.evtetec.hkdlprofile.profile.apimodels

data class ProfileLoginResponse(
    val accessToken: String
)
