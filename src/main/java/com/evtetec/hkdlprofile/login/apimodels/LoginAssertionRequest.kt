/*
 * Holds only a username string; no password or other credential travels with it.
 */
package com.evtetec.hkdlprofile.login.apimodels

data class LoginAssertionRequest(
    val username : String
)
