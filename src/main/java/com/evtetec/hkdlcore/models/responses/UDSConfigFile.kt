/*
 * Generic wrapper pairing a payload of type T with its last-updated time string.
 */
package com.evtetec.hkdlcore.models.responses

data class UDSConfigFile<T>(
    val lastUpdatedTime: String,
    val data: T
)
