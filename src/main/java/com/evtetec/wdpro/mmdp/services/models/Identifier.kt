/*
 * Holds one id and its idType, sent in lists to fetch credentials.
 */
package com.evtetec.wdpro.mmdp.services.models

data class Identifier(
        val id: String,
        val idType: String
)
