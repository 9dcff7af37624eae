/*
 * Declares a key and fixed IV for javax.crypto use, plus a suspending initialize that may throw
 * GeneralSecurityException.
 */
package com.evtetec.wdpro.locationservices.location_regions.security

import java.security.GeneralSecurityException
import java.security.Key
import javax.crypto.spec.IvParameterSpec

interface KeyStoreManager {

    @Throws(GeneralSecurityException::class)
    suspend fun initialize(): Boolean
    val fixedIV: IvParameterSpec
    val key: Key
}
