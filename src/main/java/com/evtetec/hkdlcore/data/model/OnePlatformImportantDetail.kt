/*
 * Pairs a title key with a description key, both non-null strings.
 */
package com.evtetec.hkdlcore.data.model

data class OnePlatformImportantDetail(
    val titleKey: String,
    val descriptionKey: String
)
