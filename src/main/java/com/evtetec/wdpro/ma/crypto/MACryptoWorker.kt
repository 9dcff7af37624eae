package com.evtetec.wdpro.ma.crypto

import java.security.Key
import java.security.spec.AlgorithmParameterSpec

/**
 * MACryptoWorker
 *
 * Abstract class to define encryption and decryption requirements for each crypto concrete object.
 */
abstract class MACryptoWorker {

    abstract val provider: String

    abstract val cipherTransformation: String

    /**
     * With algorithmParameterSpec left null, implementations initialise the cipher with the key
     * alone. The workers shown return failures as Error rather than throwing.
     */
    abstract fun decrypt(
        key: Key,
        algorithmParameterSpec: AlgorithmParameterSpec? = null,
        secret: ByteArray
    ): MACryptoResult<ByteArray>

    abstract fun encrypt(
        key: Key,
        algorithmParameterSpec: AlgorithmParameterSpec? = null,
        secret: ByteArray,
    ): MACryptoResult<ByteArray>
}
