/*
 * Builds an HKDLProfileEnvironment from any Context as an anonymous object. Its getters have no
 * backing fields, so every access recomputes the value. The base URL is read through the
 * application's core component, and the language code comes from LocaleUtility.locale.
 */
@file:JvmName("HKDLProfileEnvironmentKt")

package com.evtetec.hkdlprofile.model

import android.content.Context
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.utilities.LocaleUtility

fun Context.hkdlProfileEnvironment(): HKDLProfileEnvironment {
    return object : HKDLProfileEnvironment {
        override val HKDLProfileWebViewBaseUrl: String
            get() {
                // The cast throws ClassCastException unless the Application class implements
                // HKDLCoreComponentProvider.
                return (applicationContext as HKDLCoreComponentProvider)
                    .getHKDLCoreComponent()
                    .hkdlCoreEnvironment()
                    .getHKDLBaseUrl()
            }

        override val languageCode: String
            get() = LocaleUtility.locale
    }
}
