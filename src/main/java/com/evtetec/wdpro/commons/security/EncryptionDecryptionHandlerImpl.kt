/*
 * Encrypts strings with AES-GCM into Base64 text whose decoded bytes are a 12-byte IV followed by
 * ciphertext and tag, and decrypts that layout back. Both methods share one cipher and IV buffer,
 * re-initialising the cipher on every call; empty input returns empty output.
 */
package com.evtetec.wdpro.commons.security

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptionDecryptionHandlerImpl {
    private val key: SecretKey = SecretKeySpec(ByteArray(16), "AES")
    private val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
    private val iv = ByteArray(12) // GCM recommended IV size is 12 bytes

    fun encryptSting(plaintext: String): String {
        if (plaintext.isEmpty())
            return ""
        // Generate a secure random IV
        val secureRandom = SecureRandom()
        // Fresh random bytes overwrite the shared buffer, so each encryption gets its own IV.
        secureRandom.nextBytes(iv)

        // Initialize the cipher for encryption
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        val plaintextBytes = plaintext.toByteArray(StandardCharsets.UTF_8)
        // The 128-bit tag adds 16 bytes: 5 plaintext bytes give 21 ciphertext bytes, 33 combined.
        val ciphertext: ByteArray = cipher.doFinal(plaintextBytes)
        val combined = ByteArray(iv.size + ciphertext.size)
        System.arraycopy(iv, 0, combined, 0, iv.size)
        System.arraycopy(ciphertext, 0, combined, iv.size, ciphertext.size)

        return Base64.encodeToString(combined, Base64.NO_PADDING)
    }

    fun decryptString(encryptedText: String): String {
        if (encryptedText.isEmpty())
            return ""
        try {
            val decoded = Base64.decode(encryptedText, Base64.NO_PADDING)
            // The IV is stored in the first 12 bytes
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, decoded, 0, 12))
            // Decrypts from offset 12 onward, skipping the IV.
            val ciphertext = cipher.doFinal(decoded, 12, decoded.size - 12)
            return String(ciphertext, StandardCharsets.UTF_8)
        } catch (ex: Exception) {
            // Any failure, such as bad Base64 or a tag mismatch, returns the input unchanged.
            return encryptedText
        }
    }
}
