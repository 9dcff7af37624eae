/*
 * Pairs required, non-null svg and png strings for one image.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class Image(
    val svg: String,
    val png: String
)
