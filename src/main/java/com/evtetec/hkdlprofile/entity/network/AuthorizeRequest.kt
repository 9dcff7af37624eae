/*
 * Holds one JWT string, a2sAuthCodeJwt, as a data class with value equality.
 */
package com.evtetec.hkdlprofile.entity.network

data class AuthorizeRequest(
    val a2sAuthCodeJwt: String
)
