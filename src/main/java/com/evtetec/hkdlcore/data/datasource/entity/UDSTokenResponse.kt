/*
 * Holds a single required, non-null token string.
 */
package com.evtetec.hkdlcore.data.datasource.entity

data class UDSTokenResponse(
    val token: String
)
