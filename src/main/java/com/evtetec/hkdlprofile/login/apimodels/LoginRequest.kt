package com.evtetec.hkdlprofile.login.apimodels

/**
 * The login body: the username (an email or a mobile number) and the password entered.
 */
data class LoginRequest(
    val username: String,
    val password: String
)
