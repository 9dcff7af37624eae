package com.evtetec.hkdlcore.models.responses

import aw.c_2

/**
 * Holds one non-null String for each locale, with no fallback between them.
 */
data class UDSRoutingLocale(
    @c_2("zh-Hant")
    val zhHant: String,
    @c_2("zh-Hans")
    val zhHans: String,
    val en: String,
    val ms: String,
    val ja: String
)
