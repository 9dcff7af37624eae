/*
 * Keeps one AES key and IV that persist across launches. initialize loads the Android key store
 * and checks for the RSA pair and both encrypted entries in SharedPreferences. If any of these is
 * missing, it makes a new RSA pair in the key store, a 256-bit AES key and a 16-byte IV, encrypts
 * the key and IV with the RSA public key, and stores them Base64-encoded. On both paths it then
 * decrypts them with the RSA private key into the fields that key and fixedIV expose, so those
 * getters work only after initialize has finished.
 */
package com.evtetec.wdpro.locationservices.location_regions.security

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.CryptoResult
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.CryptoWorker
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.RSACryptoWorker
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.util.Calendar
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton
import javax.security.auth.x500.X500Principal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The purpose of this class is to hide away from the developer the generation
 * of RSA and AES keys.
 *
 * AES key is stored in encrypted form using RSA and stored in [SharedPreferences].
 * RSA is stored in private part of the android [KeyStore]. It's generated on demand.
 *
 * AES key is generated on demand.
 */
@Singleton
class KeyStoreManagerImpl @Inject constructor(context: Context) : KeyStoreManager {
    /**
     * Holding the application context keeps this singleton from retaining a shorter-lived context
     * passed in.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Writes go through this instance, while the read helpers fetch the same file again by
     * SHARED_PREF_NAME.
     */
    private val sharedPrefs: SharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    private val rsaCryptoWorker: CryptoWorker = RSACryptoWorker()

    /**
     * Android keystore.
     */
    private lateinit var keyStore: KeyStore
    /**
     * Set only at the end of initialize; reading key or fixedIV earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aesKey: Key
    private lateinit var aesIV: IvParameterSpec

    override val fixedIV: IvParameterSpec get() = aesIV

    override val key: Key get() = aesKey

    /**
     * Checks existence of RSA keypair, AES encrypted key and IV
     * in android keystore and in SharedPreferences.
     */
    private fun checkForKeys(): Boolean {
        // All four parts must be present; if any one is missing, initialize regenerates everything
        // instead of reusing the parts that remain.
        val sharedPref = appContext.getSharedPreferences(
            SHARED_PREF_NAME, Context.MODE_PRIVATE
        )
        val hasAesKey = sharedPref.getString(AES_KEY_ALIAS, null) != null
        val hasIvKey = sharedPref.getString(AES_IV_ALIAS, null) != null
        // keyStore is lateinit, so this must run after initialize has loaded it.
        return keyStore.containsAlias(KEYSTORE_ALIAS) && getRSAKeyPair() != null && hasAesKey && hasIvKey
    }

    /**
     * Encodes an array of bytes
     */
    private fun encodeAsBase64String(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /**
     * Creates a new IV for AES key. It's stored in SharedPreferences in encrypted form.
     */
    private fun generateAESIV(): ByteArray {
        val secureRandom = SecureRandom()
        // 16 bytes is the AES block size, so the IV fits AES modes that take a block-sized IV.
        val iv = ByteArray(16)
        secureRandom.nextBytes(iv)
        return IvParameterSpec(iv).iv
    }

    /**
     * Creates a new AES key. It's encrypted using RSA public key and stored in shared preferences.
     */
    private fun generateAESKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
        // A 256-bit key gives key.encoded as 32 bytes, which is what RSA encrypts in initialize.
        keyGenerator.init(256)
        return keyGenerator.generateKey()
    }

    private fun generateRSAKeyPair() {
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        // The self-signed certificate holding the public key stays valid for 200 years from
        // generation.
        endCalendar.add(Calendar.YEAR, 200)

        // The pair is restricted to encryption and decryption with ECB block mode and PKCS#1
        // padding, so the key store rejects RSA operations that use another transformation.
        val keyPairGenSpecBuilder = KeyGenParameterSpec.Builder(
            KEYSTORE_ALIAS,
            KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
        )
            .setCertificateSubject(X500Principal("CN=$KEYSTORE_ALIAS"))
            .setCertificateSerialNumber(BigInteger.TEN)
            .setCertificateNotBefore(startCalendar.getTime())
            .setCertificateNotAfter(endCalendar.getTime())
            .setRandomizedEncryptionRequired(false)
            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .build()

        // The pair is created inside the key store under KEYSTORE_ALIAS; callers read it back
        // through getRSAKeyPair rather than from this return value.
        val kpGenerator = KeyPairGenerator.getInstance(RSA_ALGORITHM, ANDROID_KEYSTORE)
        kpGenerator.initialize(keyPairGenSpecBuilder)
        kpGenerator.generateKeyPair()
    }

    /**
     * Decrypts the existing IV. Never returns null
     */
    private suspend fun getDecryptedIVFromSharedPrefs(): IvParameterSpec {
        val sharedPref = appContext.getSharedPreferences(
            SHARED_PREF_NAME, Context.MODE_PRIVATE
        )
        val encryptedIVAsString = sharedPref.getString(
            AES_IV_ALIAS, ""
        )
        // Decodes with the same NO_WRAP flag that encodeAsBase64String used when storing.
        val encryptedIV = Base64.decode(encryptedIVAsString, Base64.NO_WRAP)
        val localRSAKeyPair = getRSAKeyPair() ?: throw IllegalStateException("RSAKeyPair does not exist")
        val privateKey = localRSAKeyPair.private
        val decryptResult = rsaCryptoWorker.decrypt(privateKey, secret = encryptedIV)
        // An Error result rethrows its exception, which then propagates out of initialize.
        val decryptedIVAsByteArray = when (decryptResult) {
            is CryptoResult.Success -> decryptResult.data
            is CryptoResult.Error -> throw decryptResult.exception
        }
        return IvParameterSpec(decryptedIVAsByteArray)
    }

    /**
     * Decrypts the existing Key
     */
    private suspend fun getDecryptedKeyFromSharedPrefs(): Key {
        val sharedPref = appContext.getSharedPreferences(
            SHARED_PREF_NAME, Context.MODE_PRIVATE
        )
        val encryptedKeyAsString = sharedPref.getString(
            AES_KEY_ALIAS, ""
        )
        val encryptedKey = Base64.decode(encryptedKeyAsString, Base64.NO_WRAP)
        val localRSAKeyPair = getRSAKeyPair() ?: throw IllegalStateException("RSAKeyPair does not exist")

        val privateKey = localRSAKeyPair.private
        val decryptResult = rsaCryptoWorker.decrypt(privateKey, secret = encryptedKey)
        val decryptedAESKeyAsByteArray = when (decryptResult) {
            is CryptoResult.Success -> decryptResult.data
            is CryptoResult.Error -> throw decryptResult.exception
        }
        // Wraps the decrypted bytes as an AES key; for keys made by generateAESKey, that is 32
        // bytes.
        return SecretKeySpec(decryptedAESKeyAsByteArray, "AES")
    }

    /**
     * Returns a RSA keypair stored in android keystore
     */
    private fun getRSAKeyPair(): KeyPair? {
        var privateKey: Key? = null
        var publicKey: PublicKey? = null
        try {
            // Key store entries here have no password, so null is passed.
            privateKey = keyStore.getKey(KEYSTORE_ALIAS, null)
            if (privateKey != null) {
                // The public key comes from the certificate stored with the private key under the
                // same alias.
                publicKey = keyStore.getCertificate(KEYSTORE_ALIAS).publicKey
            }
        } catch (exception: GeneralSecurityException) {
        }

        // Returns a pair only when both halves were found; a missing entry or any
        // GeneralSecurityException above leaves at least one null and yields null.
        return if (privateKey != null && publicKey != null) {
            KeyPair(publicKey, privateKey as PrivateKey?)
        } else {
            null
        }
    }

    /**
     * commit is used on purpose so the entries are written synchronously before they are read back
     * below.
     */
    @SuppressLint("ApplySharedPref")
    override suspend fun initialize(): Boolean {
        // Key generation, key store access and the synchronous commit all block, so they run on
        // the IO dispatcher.
        return withContext(Dispatchers.IO) {
            var keysGenerated = false
            // load(null) opens the Android key store, which needs no stream or password.
            keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            keyStore.load(null)
            // The generation branch runs on first launch or whenever checkForKeys finds any part
            // missing.
            if (!checkForKeys()) {
                keysGenerated = true
                generateRSAKeyPair()
                // Reads the new pair back from the key store to get its public key for encryption.
                val rsaKeyPair = getRSAKeyPair() ?: throw IllegalStateException("RSAKeyPair does not exist")
                val key = generateAESKey()
                val keyResult = rsaCryptoWorker.encrypt(
                    rsaKeyPair.public,
                    secret = key.encoded
                )
                val encryptedAESKeyAsByteArray = when (keyResult) {
                    is CryptoResult.Success -> keyResult.data
                    is CryptoResult.Error -> throw keyResult.exception
                }

                val encryptedAESKeyAsString = encodeAsBase64String(encryptedAESKeyAsByteArray)

                // The IV is encrypted and stored in the same way as the key, so both can be
                // recovered only with the private key.
                val iv = generateAESIV()
                val ivResult = rsaCryptoWorker.encrypt(rsaKeyPair.public, secret = iv)
                val encryptedIVAsByteArray = when (ivResult) {
                    is CryptoResult.Success -> ivResult.data
                    is CryptoResult.Error -> throw ivResult.exception
                }

                val encryptedIVAsString = encodeAsBase64String(encryptedIVAsByteArray)

                // Store both encrypted elements in SharedPreferences.
                sharedPrefs.edit()
                    .putString(AES_KEY_ALIAS, encryptedAESKeyAsString)
                    .putString(AES_IV_ALIAS, encryptedIVAsString)
                    .commit()
            }

            // Both paths decrypt from SharedPreferences, so newly generated values are also read
            // back through the same route as existing ones.
            aesKey = getDecryptedKeyFromSharedPrefs()
            aesIV = getDecryptedIVFromSharedPrefs()

            // True only when new keys were generated; false when existing ones were loaded.
            return@withContext keysGenerated
        }
    }

    companion object {
        private const val AES_IV_ALIAS: String = "aes_iv_alias"
        private const val AES_KEY_ALIAS: String = "aes_key_alias"
        private const val ANDROID_KEYSTORE: String = "AndroidKeyStore"
        private const val KEYSTORE_ALIAS: String = "disney-location-services-db"
        private const val RSA_ALGORITHM: String = "RSA"
        private const val SHARED_PREF_NAME: String = "disney-location-location-regions-keys"
    }
}
