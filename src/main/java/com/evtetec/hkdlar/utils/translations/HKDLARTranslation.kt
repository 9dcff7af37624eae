/*
 * One language's key-to-text table, matched by its exact language string.
 */
package com.evtetec.hkdlar.utils.translations

data class HKDLARTranslation(
    val language: String,
    val translations: Map<String, String>,
)
