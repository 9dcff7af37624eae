/*
 * Turns a text key into a localized string by calling the localize extension on the injected
 * application context.
 */
package com.evtetec.hkdlprofile.domain

import android.content.Context

import com.evtetec.hkdlcore.extensions.localize

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class TranslationUseCase @Inject constructor(@ApplicationContext private val applicationContext: Context) {

    fun localize(key: String): String {
        return applicationContext.localize(key)
    }
}
