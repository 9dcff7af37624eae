package com.evtetec.hkdlprofile.profile.apimodels

/**
 * Groups three non-null character image strings: circle, mobile banner and small.
 */
data class CharacterImageMappings(
    val characterCircle: String,
    val characterBannerMobile: String,
    val characterSmall: String
)
