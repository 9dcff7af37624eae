/*
 * Looks up a key across languages: the first entry whose language matches is used, and a missing
 * language or key yields null.
 */
package com.evtetec.hkdlar.utils.translations

data class HKDLARTranslations(
    val translations: List<HKDLARTranslation>,
) {

    fun getTranslation(language: String, key: String): String? {
        val translation = translations.firstOrNull { translation -> translation.language == language }
        return translation?.translations?.get(key)
    }
}
