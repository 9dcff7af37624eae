/*
 * Persists values as encrypted, Base64-encoded JSON strings in the SharedPrefs file. On save, the
 * value goes from Gson JSON to UTF-8 bytes, is encrypted by the CryptoWorker with the
 * KeyStoreManager key and fixed IV, and is then Base64-encoded and committed. load reverses these
 * steps. Both directions must use the same key, IV and Base64 flags, or stored data cannot be
 * decrypted.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import android.content.Context
import android.util.Base64
import android.util.Log
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.CryptoResult
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.CryptoWorker
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Instrumented
abstract class EncryptedSharedPrefs<T : Any>(
    appContext: WeakReference<Context>,
    private val keyStoreManager: KeyStoreManager,
    private val cryptoWorker: CryptoWorker,
    private val gson: Gson) : SharedPrefs<T>(appContext, gson) {

    private companion object {
        /**
         * Shared by every instance through the companion, so saves from all subclasses run one at
         * a time in launch order.
         */
        val saveDispatcher = Dispatchers.IO.limitedParallelism(1)
        /**
         * Receives encryption errors thrown inside save coroutines and logs them; callers of save
         * never see these failures.
         */
        val saveErrorHandler = CoroutineExceptionHandler { _, e ->
            Log.e("EncryptedSharedPrefs", "save failed", e)
        }
    }

    override suspend fun load(key: String,
                              defaultValue: T?,
                              clazz: Class<T>): T? {
        // A missing or empty entry returns defaultValue without calling the crypto worker.
        val encryptedData = prefsReader.getString(key, "") ?: ""

        return if (encryptedData.isEmpty()) {
            defaultValue
        } else {
            // Shadows the prefs key parameter, which was already used for the read above.
            val key = keyStoreManager.key
            // The same fixed IV is used on save, so equal values always encrypt to the same stored
            // string.
            val iv = keyStoreManager.fixedIV
            val decodedData = Base64.decode(encryptedData, Base64.NO_WRAP)

            // A decryption failure, for example after the keystore key changes, is thrown to the
            // caller of load.
            when(val result = cryptoWorker.decrypt(key, iv, decodedData)) {
                is CryptoResult.Error -> throw result.exception
                is CryptoResult.Success -> {
                    val dataJson = String(result.data, StandardCharsets.UTF_8)
                    gson.fromJson(dataJson, clazz)
                }
            }
        }
    }

    /**
     * Returns before anything is written. Encryption and commit run later, in call order, one at
     * a time on the IO dispatcher, so a load right after save can still see the old value.
     */
    override fun save(key: String, data: T) {
        // A new scope is created on each call and is not kept, so nothing cancels the pending
        // write.
        val scope = CoroutineScope(saveDispatcher + saveErrorHandler)

        scope.launch {
            val gsonData = gson.toJson(data)
            val secretKey = keyStoreManager.key
            val iv = keyStoreManager.fixedIV
            val dataBytes = gsonData.toByteArray(StandardCharsets.UTF_8)

            when(val result = cryptoWorker.encrypt(secretKey, iv, dataBytes)) {
                is CryptoResult.Error -> throw result.exception
                is CryptoResult.Success -> {
                    val encodedData = Base64.encodeToString(result.data, Base64.NO_WRAP)
                    prefsEditor.putString(key, encodedData).commit()
                }
            }
        }
    }
}
