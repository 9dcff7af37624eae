/*
 * Stores models as Gson JSON passed through StringCodec in private shared preferences, and reads
 * them back.
 */
package com.evtetec.hkdlprofile.utils

import android.content.Context
import codec.StringCodec
import com.google.gson.Gson

fun <T> Context.saveEncryptedToSharedPreference(preferenceKey: String, key: String, model: T) {
    val sharedPreferences = getSharedPreferences(preferenceKey, Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    val json = Gson().toJson(model)
    editor.putString(key, StringCodec.encode(json))
    editor.apply()
}

fun <T> Context.getDecryptedFromSharedPreference(preferenceKey: String, key: String, modelClass: Class<T>): T? {
    val sharedPreferences = getSharedPreferences(preferenceKey, Context.MODE_PRIVATE)
    val rawString = sharedPreferences.getString(key, null)
    return if (rawString == null) {
        null
    } else {
        // The fallback runs when decoding gives null or when the decoded JSON fails to parse. It
        // then parses the raw value as plain JSON and rewrites it in encoded form.
        StringCodec.decode(rawString)?.let { jsonString ->
            nullSafeGsonModel(jsonString, modelClass)
        } ?: run {
            nullSafeGsonModel(rawString, modelClass)?.apply {
                // Force update to match encrypted data
                saveEncryptedToSharedPreference(preferenceKey, key, this)
            }
        }
    }
}

/**
 * Any parse error yields null instead of throwing.
 */
fun <T> nullSafeGsonModel(json: String, modelClass: Class<T>): T? = try {
    Gson().fromJson(json, modelClass)
} catch (e: Throwable) {
    null
}
