/*
 * Gives callers string localisation through the injected application context, without them holding
 * a Context.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import android.content.Context
import com.evtetec.hkdlcore.extensions.localize
import javax.inject.Inject

class TranslationUseCase @Inject constructor(private val applicationContext: Context) {

    fun localize(key: String): String = applicationContext.localize(key)
}
