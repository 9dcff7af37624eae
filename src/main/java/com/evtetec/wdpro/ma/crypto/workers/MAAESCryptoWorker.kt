/*
 * Encrypts and decrypts bytes with AES in GCM mode with no padding, and returns each outcome as a
 * MACryptoResult instead of throwing. Each call builds a fresh Cipher through getCipher. getCipher
 * passes on an IV or GCM spec when one is given. When encrypting with no spec, the provider picks
 * the IV itself. A 12-byte random vector is filled at construction and exposed so callers can
 * build a spec from it. The companion creates AES keys.
 */
package com.evtetec.wdpro.ma.crypto.workers

import com.evtetec.wdpro.ma.crypto.MACryptoResult
import com.evtetec.wdpro.ma.crypto.MACryptoWorker
import java.security.Key
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject

/**
 * MAAESCryptoWorker
 *
 * Crypto worker for AES encryption and decryption.
 *
 * This worker also additionally handles IV Parameter Spec for Aes operations if needed.
 *
 */
class MAAESCryptoWorker @Inject constructor() : MACryptoWorker() {

    override val provider: String
        get() = PROVIDER

    override val cipherTransformation: String
        get() = AES_MODE

    /**
     * Filled once by setIV from init, so each worker instance carries its own random value.
     */
    lateinit var initVector: ByteArray

    init {
        setIV()
    }

    private fun getCipher(opMode: Int, key: Key, algorithmParameterSpec: AlgorithmParameterSpec?): Cipher {
        val cipher = Cipher.getInstance(cipherTransformation)
        // Any other spec type, including null, falls through to init without parameters;
        // decryption then lacks the IV used for encryption and ends in Error.
        when(algorithmParameterSpec) {
            is IvParameterSpec -> cipher.init(opMode, key, algorithmParameterSpec)
            is GCMParameterSpec -> cipher.init(opMode, key, algorithmParameterSpec)
            else -> cipher.init(opMode, key)
        }
        return cipher
    }

    private fun setIV() {
        // Twelve bytes is the IV length that GCM handles directly.
        initVector = ByteArray(12)
        SecureRandom.getInstanceStrong().nextBytes(initVector)
    }

    override fun decrypt(
        key: Key,
        algorithmParameterSpec: AlgorithmParameterSpec?,
        secret: ByteArray
    ): MACryptoResult<ByteArray> {
        return try{
            val cipher = getCipher(Cipher.DECRYPT_MODE, key, algorithmParameterSpec)
            // In GCM, doFinal also checks the authentication tag; a wrong key, IV or altered data
            // throws AEADBadTagException, returned as Error.
            MACryptoResult.Success(cipher.doFinal(secret))
        }catch (exception: Exception) {
            MACryptoResult.Error(exception)
        }
    }

    override fun encrypt(
        key: Key,
        algorithmParameterSpec: AlgorithmParameterSpec?,
        secret: ByteArray
    ): MACryptoResult<ByteArray> {
        return try{
            val cipher = getCipher(Cipher.ENCRYPT_MODE, key, algorithmParameterSpec)
            // Output is the ciphertext followed by the GCM tag, so 10 input bytes give 26 output
            // bytes with the default 16-byte tag.
            MACryptoResult.Success(cipher.doFinal(secret))
        }catch (exception: Exception) {
            MACryptoResult.Error(exception)
        }
    }

    companion object {
        private const val KEY_TYPE = "AES"
        private const val AES_MODE = "AES/GCM/NoPadding"
        private const val PROVIDER = "BC"

        /**
         * keySize must be 128, 192 or 256, or init throws InvalidParameterException.
         */
        fun generateKey(keySize: Int = 128): SecretKey {
            val keyGen = KeyGenerator.getInstance(KEY_TYPE)
            keyGen.init(keySize) // 128 default
            val secretSymmetricKey: SecretKey = keyGen.generateKey()
            return secretSymmetricKey
        }
    }
}
