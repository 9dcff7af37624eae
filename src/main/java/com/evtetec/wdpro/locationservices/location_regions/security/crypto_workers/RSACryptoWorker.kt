/*
 * Encrypts and decrypts byte arrays with RSA in ECB mode with PKCS1 padding. It builds a new
 * Cipher for each call and, through attemptAction, wraps the result or the thrown exception in a
 * CryptoResult.
 */
package com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers

import java.security.Key
import java.security.spec.AlgorithmParameterSpec

import javax.crypto.Cipher
import javax.inject.Inject

class RSACryptoWorker @Inject constructor() : CryptoWorker() {

    override val cipherTransformation: String
        get() = RSA_MODE

    override val provider: String
        get() = PROVIDER

    private fun getCipher(operation: Int, key: Key): Cipher {
        return Cipher.getInstance(cipherTransformation).apply {
            init(operation, key)
        }
    }

    /**
     * The parameter spec is accepted to match CryptoWorker, but the cipher is initialized with the
     * key alone.
     */
    override suspend fun decrypt(key: Key, algorithmParameterSpec: AlgorithmParameterSpec?, secret: ByteArray): CryptoResult<ByteArray> {
        return attemptAction {
            getCipher(Cipher.DECRYPT_MODE, key).doFinal(secret)
        }
    }

    override suspend fun encrypt(key: Key, algorithmParameterSpec: AlgorithmParameterSpec?, secret: ByteArray): CryptoResult<ByteArray> {
        return attemptAction {
            getCipher(Cipher.ENCRYPT_MODE, key).doFinal(secret)
        }
    }

    companion object {
        private const val PROVIDER = "AndroidOpenSSL"

        /**
         * PKCS1 padding takes 11 bytes, so a 2048-bit key encrypts at most 245 bytes; larger input
         * makes doFinal throw, which gives Error.
         */
        private const val RSA_MODE = "RSA/ECB/PKCS1Padding"
    }
}
