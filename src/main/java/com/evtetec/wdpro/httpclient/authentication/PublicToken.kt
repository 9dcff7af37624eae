/*
 * Pairs a token string with its expiry, stored as a Long.
 */
package com.evtetec.wdpro.httpclient.authentication

data class PublicToken(
    val value: String,
    val expired: Long
)
