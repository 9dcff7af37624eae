/*
 * Sealed keys for standard regex patterns; Email carries the name "email".
 */
package com.evtetec.hkdlcore.di.managers

sealed class StandardRegexKey(val name: String) {
    object Email : StandardRegexKey("email")
}
