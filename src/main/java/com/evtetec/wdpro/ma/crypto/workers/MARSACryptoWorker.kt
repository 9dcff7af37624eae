/*
 * Encrypts and decrypts bytes with RSA in ECB mode with PKCS#1 v1.5 padding, and rebuilds RSA keys
 * from Base64 text. Each encrypt or decrypt call builds a fresh Cipher through getCipher and
 * returns MACryptoResult rather than throwing. The two key builders do throw on bad input. They
 * take Base64 of DER bytes: PKCS#8 for private keys and X.509 SubjectPublicKeyInfo for public
 * keys. Their results can be passed straight to encrypt or decrypt.
 */
package com.evtetec.wdpro.ma.crypto.workers

import com.evtetec.wdpro.ma.crypto.MACryptoResult
import com.evtetec.wdpro.ma.crypto.MACryptoWorker
import java.security.Key
import java.security.KeyFactory
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject

/**
 * MARSACryptoWorker
 *
 * Crypto worker for RSA encryption and decryption.
 *
 */
class MARSACryptoWorker @Inject constructor(): MACryptoWorker() {

    override val provider: String
        get() = PROVIDER

    override val cipherTransformation: String
        get() = RSA_SCHEME

    private fun getCipher(opMode: Int, key: Key, algorithmParameterSpec: AlgorithmParameterSpec?): Cipher {
        val cipher = Cipher.getInstance(cipherTransformation)
        // Only an IvParameterSpec reaches init; any other spec, or null, is dropped.
        when(algorithmParameterSpec){
            is IvParameterSpec -> cipher.init(opMode, key, algorithmParameterSpec)
            else -> cipher.init(opMode, key)
        }
        return cipher
    }

    fun createPrivateKeyFromString(keyString: String): RSAPrivateKey {
        // The basic Base64 decoder rejects PEM header lines and line breaks with
        // IllegalArgumentException, so keyString must be bare Base64.
        val keyBytes = Base64.getDecoder().decode(keyString)
        val spec = PKCS8EncodedKeySpec(keyBytes)
        val kf = KeyFactory.getInstance(RSA)
        // generatePrivate throws InvalidKeySpecException if the bytes are not a PKCS#8 RSA key.
        return kf.generatePrivate(spec) as RSAPrivateKey
    }

    fun createPublicKeyFromString(keyString: String): RSAPublicKey {
        val keyBytes = Base64.getDecoder().decode(keyString)
        val spec = X509EncodedKeySpec(keyBytes)
        val kf = KeyFactory.getInstance(RSA)
        return kf.generatePublic(spec) as RSAPublicKey
    }


    override fun decrypt(
        key: Key,
        algorithmParameterSpec: AlgorithmParameterSpec?,
        secret: ByteArray
    ): MACryptoResult<ByteArray> {
        return try{
            val cipher = getCipher(Cipher.DECRYPT_MODE, key, algorithmParameterSpec)
            // A mismatched key or damaged input throws BadPaddingException here, returned as
            // Error.
            MACryptoResult.Success(cipher.doFinal(secret))
        } catch (exception: Exception){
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
            // With PKCS#1 padding the input may be at most the modulus size in bytes minus 11,
            // e.g. 245 bytes for a 2048-bit key; longer input throws and returns Error.
            MACryptoResult.Success(cipher.doFinal(secret))
        } catch (exception: Exception){
            MACryptoResult.Error(exception)
        }
    }

    companion object{
        private const val RSA = "RSA"
        private const val RSA_SCHEME = "RSA/ECB/PKCS1Padding"
        private const val PROVIDER = ""
    }
}
