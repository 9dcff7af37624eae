/*
 * Pairs the access token with the profile session token from authorization.
 */
package com.evtetec.hkdlprofile.entity.data

data class AuthorizeData(val accessToken: String, val profileSessionToken: String)
