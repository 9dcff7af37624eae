/*
 * Shorthand extensions that pass the receiver string to EncryptionDecryptionHandlerImpl to encrypt
 * or decrypt it.
 */
package com.evtetec.wdpro.commons.utils

import com.evtetec.wdpro.commons.security.EncryptionDecryptionHandlerImpl

fun String.encrypt(): String {
    return EncryptionDecryptionHandlerImpl.encryptSting(this)
}

fun String.decrypt(): String {
    return EncryptionDecryptionHandlerImpl.decryptString(this)
}
