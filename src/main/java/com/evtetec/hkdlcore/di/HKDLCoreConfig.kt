/*
 * Mutable holder for localization maps and an optional store URL; @Keep preserves it through code
 * shrinking.
 */
package com.evtetec.hkdlcore.di

import androidx.annotation.Keep

@Keep
data class HKDLCoreConfig(
    var localizations: MutableMap<String, String> = mutableMapOf(),
    var generalLocalizations: MutableMap<String, String> = mutableMapOf(),
    var storePropertyUrl: String? = null,
    var storeLocalizations: MutableMap<String, String> = mutableMapOf()
)
