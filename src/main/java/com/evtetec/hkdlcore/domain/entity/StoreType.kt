/*
 * Resolves store codes to enum entries, returning null when StringChecks.hasValue rejects the
 * input or nothing matches.
 */
package com.evtetec.hkdlcore.domain.entity

import java.util.Locale
import strings.StringChecks

enum class StoreType(val code: String) {
    SPN("spn"), SPQ("spq"), STT("stt");

    companion object {
        fun findByCode(code: String?): StoreType? {
            if (!StringChecks.hasValue(code)) return null
            // Lowercasing with Locale.ROOT makes "SPQ" match SPQ.
            return entries.firstOrNull { it.code == code?.lowercase(Locale.ROOT) }
        }
    }
}
