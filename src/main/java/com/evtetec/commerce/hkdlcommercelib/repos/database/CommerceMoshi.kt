/*
 * Provides one shared Moshi instance, built on first use, with Kotlin reflection, RFC 3339 dates
 * and the commerce enum adapters.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.database

import com.evtetec.commerce.hkdlcommercelib.extensions.addCommerceEnumAdapters
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

internal object CommerceMoshi {
    /**
     * Built lazily, so every caller reuses the same configured Moshi.
     */
    val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .apply { addCommerceEnumAdapters() }
            .build()
    }
}
