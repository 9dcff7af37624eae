/*
 * Holds one access_token string, keeping the snake_case name exactly as written.
 */
package com.evtetec.hkdlprofile.entity.network

data class AuthorizeResponse(
    val access_token : String
)
