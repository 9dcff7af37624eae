/*
 * Holds an optional key, ScannerConfigType and value, all nullable.
 */
package com.evtetec.hkdlreservation.domain.entity

data class ScannerConfig(
    val key: String?,
    val type: ScannerConfigType?,
    val value: String?
)
