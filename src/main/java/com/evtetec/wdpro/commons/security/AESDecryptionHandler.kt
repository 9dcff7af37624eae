package com.evtetec.wdpro.commons.security

import android.content.Context
import android.os.Build
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * This class is responsible for decrypting the Assets based on provided plain text file name
 * key should also be same as the one used for encryption
 * This class will decrypt the Asset Files
 */
class AESDecryptionHandler @Inject constructor(private val context: Context): DecryptionHandler {

    companion object {
        const val AES = "AES"
        const val GCM = "AES/GCM/NoPadding"
        const val GCM_TAG_LENGTH = 128
    }

    /**
     Method to decrypt the encrypted asset file
     Cipher constructed in GCM (Galois Counter Mode ) is used to encrypt and verify the data.
     For decryption, the encrypted data and IV is provided in cipher  along with decryption mode
     @param: assetName is the Asset name of the encrypted file
     @returns: decrypted output stream as string
     */
    override fun decryptAssetFile(assetName: String): String {
        val cipher = initCipher()
        val outputStream: ByteArrayOutputStream? = getOutputStream(getEncryptedInputStream(assetName),cipher)
        return outputStream?.toString(StandardCharsets.UTF_8.name()) ?: ""
    }

    /**
     * Method to get the InputStream of  the encrypted File
     * @param: assetName the encrypted Asset file name to be accessed
     * @returns: encrypted InputStream
     * */
    private fun getEncryptedInputStream(assetName: String): InputStream {
        return context.assets.open(assetName)
    }

    /**
     * Method to get the output stream CipherInputStream with Byte Array Output Stream
     * @param inputStream encrypted input Stream
     * @param cipher: cipher is used to encrypt and verify the data.
     * @returns decrypted inputStream with Byte Array Output Stream
     */
    private fun getOutputStream(
        inputStream: InputStream?,
        cipher: Cipher
    ): ByteArrayOutputStream? {
        return if (inputStream != null) {
            val cipherInputStream = CipherInputStream(inputStream, cipher)
            val outputStream = ByteArrayOutputStream()

            try {
                var letter = cipherInputStream.read()

                while (letter != -1) {
                    outputStream.write(letter)
                    letter = cipherInputStream.read()
                }
            } finally {
                cipherInputStream.close()
            }
            outputStream.close()
            outputStream
        } else null
    }

    /**
     * Method to get the Decryption Cipher enitity, by providing cryptographic transformation name,
     * initialized mode of operation, in our case its GCM
     * Init with the secret key and initial vector in decryption mode
     * @returns cipher  for decryption
     */
    private fun initCipher(): Cipher {
        val cipher = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Cipher.getInstance(GCM)
        } else {
            Cipher.getInstance(GCM, "BC")
        }
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(
            getSecretKey(),
            AES
        ), GCMParameterSpec(GCM_TAG_LENGTH, getInitialVector()))
        return cipher
    }

    /**
     * Method to get the InputStream of a resource file
     * @param path: is the path of the encrypted file,
     * @returns resource InputStream, or null if not found
     */
    private fun getInputStream(path: String): InputStream? {
        return context.javaClass.getResourceAsStream(path)
    }

    /**
     * Secret key is the one used for encryption, actual key is needed to decrypt
     * This will provide the actual key
     * @returns ByteArray of secret-Key
     */
    private fun getSecretKey():ByteArray{
        val piValue = Math.PI.toString()
        return (1..16).fold("") { accumulator: String, key ->
            accumulator + if ((key % 2 == 0) && (key < 16)) piValue[key] else ('A') + key
        }.toByteArray()
    }

    /**
     * Initial Vector will be the ByteArray of secret-Key but reversed
     * This provides the IV
     * @returns ByteArray of IV
     */
    private fun getInitialVector(): ByteArray {
        return getSecretKey().reversedArray()
    }

    /**
     * Method to decrypt a resource file
     * @param path: is the path of the encrypted file,
     * @returns decrypted Output Stream as string
     */
    override fun decryptFile(path: String): String {
        val cipher = initCipher()
        val outputStream: ByteArrayOutputStream? = getOutputStream(getInputStream(path),cipher)
        return outputStream?.toString(StandardCharsets.UTF_8.name()) ?: ""
    }
}
