/*
 * Navigation target read from config: a type, an optional key and a value.
 */
package com.evtetec.hkdlcore.couchbase

data class Navigation (
        val type: String,
        val key: String?,
        val value: String
)
