package com.evtetec.hkdlprofile.model

/**
 * The sign-in details kept behind the biometric prompt, stored as JSON.
 */
data class UserCredential(
    val username: String,
    val password: String
)
