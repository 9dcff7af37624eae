/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, as an injectable
 * CryptoWorker. Each call builds a new Cipher through getCipher and runs doFinal inside
 * attemptAction. Any failure in cipher lookup, init or doFinal comes back as CryptoResult.Error
 * rather than being thrown.
 */
package com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers

import java.security.Key
import java.security.spec.AlgorithmParameterSpec

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject

class AESCryptoWorker @Inject constructor() : CryptoWorker() {

    override val cipherTransformation: String
        get() = AES_MODE

    override val provider: String
        get() = PROVIDER

    // The parameter spec is only passed on when it is an IV; otherwise the cipher is initialized with the key alone.
    private fun getCipher(opMode: Int, key: Key, algorithmParameterSpec: AlgorithmParameterSpec?): Cipher =
        Cipher.getInstance(cipherTransformation).apply {
            if (algorithmParameterSpec is IvParameterSpec) {
                init(opMode, key, algorithmParameterSpec)
            } else {
                init(opMode, key)
            }
        }

    /**
     * Decryption needs the IV that was used for encryption. In CBC decrypt mode, init without an
     * IV fails, and attemptAction turns that into Error.
     */
    override suspend fun decrypt(key: Key, algorithmParameterSpec: AlgorithmParameterSpec?, secret: ByteArray): CryptoResult<ByteArray> {
        return attemptAction {
            getCipher(Cipher.DECRYPT_MODE, key, algorithmParameterSpec).doFinal(secret)
        }
    }

    override suspend fun encrypt(key: Key, algorithmParameterSpec: AlgorithmParameterSpec?, secret: ByteArray): CryptoResult<ByteArray> {
        return attemptAction {
            // Padding rounds the output up to whole 16-byte blocks, so 20 bytes of input give 32
            // bytes of ciphertext.
            getCipher(Cipher.ENCRYPT_MODE, key, algorithmParameterSpec).doFinal(secret)
        }
    }

    companion object {
        private const val PROVIDER = "BC"
        private const val AES_MODE = "AES/CBC/PKCS5PADDING"
    }
}
