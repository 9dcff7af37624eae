/*
 * Holds the client id and client secret sent to request a token.
 */
package com.evtetec.hkdlcore.models.requests

data class UDSAuthTokenRequest(val clientId:String, val clientSecret:String) {
}
