/*
 * Holds the single web icon string mapped to a card face.
 */
package com.evtetec.hkdlprofile.profile.apimodels

data class CardFaceMappings(
    val webIcon: String
)
