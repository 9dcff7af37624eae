/*
 * Creates ciphers by key name and uses them to turn text into ciphertext plus an IV; decryption
 * needs the IV saved at encryption time.
 */
package com.evtetec.hkdlprofile.utils

import javax.crypto.Cipher

interface CryptographyManager {
    fun getInitializedCipherForEncryption(keyName: String): Cipher

    fun getInitializedCipherForDecryption(
        keyName: String,
        initializationVector: ByteArray
    ): Cipher

    fun encryptData(plaintext: String, cipher: Cipher): EncryptedData

    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String
}

fun CryptographyManager(): CryptographyManager = CryptographyManagerImpl()
