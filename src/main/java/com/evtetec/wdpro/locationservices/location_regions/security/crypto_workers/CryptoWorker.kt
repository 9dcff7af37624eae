package com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers

import java.security.Key
import java.security.spec.AlgorithmParameterSpec

/**
 * Abstraction of a crypto worker.
 */
abstract class CryptoWorker {

    /**
     * Decrypt given secret
     */
    abstract suspend fun decrypt(key: Key, algorithmParameterSpec: AlgorithmParameterSpec? = null, secret: ByteArray): CryptoResult<ByteArray>

    /**
     * Encrypt given secret
     */
    abstract suspend fun encrypt(key: Key, algorithmParameterSpec: AlgorithmParameterSpec? = null, secret: ByteArray): CryptoResult<ByteArray>

    /**
     * Security provider name for crypto operations
     */
    abstract val provider: String

    /**
     * Cipher transformation for crypto operations
     */
    abstract val cipherTransformation: String
}
