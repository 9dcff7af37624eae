/*
 * An injectable wrapper that resolves a translation key to text through the localize extension on
 * the injected Context.
 */
package com.evtetec.hkdlreservation.domain

import android.content.Context
import com.evtetec.hkdlcore.extensions.localize
import javax.inject.Inject

class TranslationUseCase @Inject constructor(private val applicationContext: Context) {
    fun localize(key: String): String {
        return applicationContext.localize(key)
    }
}
