/*
 * Reads a value from a private SharedPreferences file, decrypting it and parsing the JSON into the
 * requested class. If decryption or parsing fails but the raw string parses directly, the value is
 * treated as plaintext. It is then saved back encrypted under the same key and returned, so later
 * reads take the encrypted path.
 */
package com.evtetec.hkdlprofile.domain

import android.content.Context

import com.evtetec.hkdlprofile.utils.Encryption
import com.evtetec.hkdlprofile.utils.nullSafeGsonModel
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

class ProfileDataMigrationHelper {
    @Instrumented
    companion object {
        /**
         * A new Encryption is built on each call, and its result is nullable, so callers go
         * through safe calls.
         */
        private fun defaultEncryption() = Encryption.getDefault("Debug_TAG", "Debug_TAG", ByteArray(16))

        private fun <T>saveEncryptedToSharedPreference(context: Context, preferenceKey: String, key: String, model: T?) {
            val editor = context.getSharedPreferences(preferenceKey, Context.MODE_PRIVATE).edit()
            val jsonValue = GsonInstrumentation.toJson(Gson(), model)
            // If encryption yields null, putString with null removes the key instead of keeping
            // the plaintext.
            editor.putString(key, defaultEncryption()?.encryptOrNull(jsonValue))
            // apply writes asynchronously, so the caller's value is returned before the write
            // reaches disk.
            editor.apply()
        }

        fun <T>getDecryptedFromSharedPreference(context: Context, preferenceKey: String, key: String, modelClass: Class<T>): T? {
            val sharedPreferences = context.getSharedPreferences(preferenceKey, Context.MODE_PRIVATE)
            // A missing key returns null without writing anything.
            val encryptedData: String = sharedPreferences.getString(key, null) ?: return null
            val decryptedData: T? = defaultEncryption()?.decryptOrNull(encryptedData)?.let { nullSafeGsonModel(it, modelClass) }
            if (decryptedData != null) {
                return decryptedData
            }
            // Reached only when the encrypted path gave null; if the raw string does not parse
            // either, the result is null and nothing is saved.
            val unencryptedData: T = nullSafeGsonModel(encryptedData, modelClass) ?: return null
            // We encountered unencrypted data
            // Encrypt and save it, then return the current unencrypted value
            saveEncryptedToSharedPreference(context, preferenceKey, key, unencryptedData)
            return unencryptedData
        }
    }
}
