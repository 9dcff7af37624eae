/*
 * Encrypts and decrypts strings with AES-GCM under a 256-bit key kept in the Android key store.
 * Each cipher getter finds the key by name, creates it if it is missing, and returns an
 * initialized cipher. The caller gets that cipher authorized by the user, then passes it to
 * encryptData or decryptData. The IV returned in EncryptedData must come back, with the same key
 * name, for decryption.
 */
package com.evtetec.hkdlprofile.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * AES-GCM under a key of the Android key store that only a biometric confirmation unlocks; the key
 * is made under its name on first use.
 */
class CryptographyManagerImpl : CryptographyManager {

    /**
     * The provider chooses a fresh IV here, which encryptData reads back through cipher.iv.
     */
    override fun getInitializedCipherForEncryption(keyName: String): Cipher =
        cipher().apply { init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName)) }

    /**
     * The IV must be the one EncryptedData carried from encryption under the same key name; with
     * any other IV or key, doFinal throws instead of returning wrong text.
     */
    override fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray): Cipher =
        cipher().apply { init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(keyName), GCMParameterSpec(128, initializationVector)) }

    /**
     * The ciphertext ends with the GCM tag; the IV is returned beside it because it is not part of
     * the ciphertext.
     */
    override fun encryptData(plaintext: String, cipher: Cipher): EncryptedData =
        EncryptedData(cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8)), cipher.iv)

    /**
     * Throws if the ciphertext was altered; the bytes are read back as UTF-8, as encryptData wrote
     * them.
     */
    override fun decryptData(ciphertext: ByteArray, cipher: Cipher): String =
        String(cipher.doFinal(ciphertext), Charsets.UTF_8)

    private fun cipher(): Cipher = Cipher.getInstance("AES/GCM/NoPadding")

    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        // The key store must be loaded before it can be read, and the Android key store takes no
        // input stream.
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        (keyStore.getKey(keyName, null) as? SecretKey)?.let { return it }
        // Reached only when no secret key exists under the name; block mode GCM and no padding
        // must match cipher()'s transformation, or the key store rejects the key at init.
        val spec = KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setUserAuthenticationRequired(true)
            .build()
        // The key is stored under keyName as it is generated, so the next lookup finds it instead
        // of making another.
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE).run {
            init(spec)
            generateKey()
        }
    }

    private companion object {
        /**
         * One provider name serves both the KeyStore lookup and the KeyGenerator, so keys are made
         * where they are later looked up.
         */
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
    }
}
