/*
 * Holds ciphertext with its IV; equals compares the arrays by reference.
 */
package com.evtetec.hkdlprofile.utils

data class EncryptedData (
    val ciphertext: ByteArray,
    val initializationVector: ByteArray
)
