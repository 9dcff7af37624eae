/*
 * Turns a phrase into a 32-byte key by running PBKDF2 and then hashing the result with SHA-256. It
 * XORs text bytes with that key and carries the result as a single-line Base64 string. Derived
 * keys are kept in a concurrent map capped by an insertion-order queue, so repeated calls with the
 * same phrase skip the 10000-iteration derivation. Encrypt and decrypt share the same XOR step,
 * since applying it twice restores the input.
 */
package app.crypto

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object PhraseXorCipher {
    private const val ALGORITHM_FOR_KEY_GEN = "PBKDF2WithHmacSHA256"
    private const val SALT = "PASSPHRASE_PLACEHOLDER"
    private const val ITERATIONS = 10000
    private const val KEY_LENGTH = 256
    private const val DIGEST_ALGORITHM = "SHA-256"
    private const val CHARSET = "UTF-8"
    private const val CACHE_LIMIT = 10

    private val secretKeyFactory by lazy { SecretKeyFactory.getInstance(ALGORITHM_FOR_KEY_GEN) }
    private val messageDigest by lazy { MessageDigest.getInstance(DIGEST_ALGORITHM) }

    private val derivedKeyCache = ConcurrentHashMap<String, ByteArray>()
    private val cacheOrder = ConcurrentLinkedQueue<String>() // To track insertion order

    private fun deriveKey(phrase: String): ByteArray {
        val spec = PBEKeySpec(phrase.toCharArray(), SALT.toByteArray(), ITERATIONS, KEY_LENGTH)
        val secretKey = secretKeyFactory.generateSecret(spec)
        return messageDigest.digest(secretKey.encoded)
    }

    /**
     * On a cache miss, putIfAbsent makes racing threads return whichever key was stored first.
     */
    private fun getDerivedKey(phrase: String): ByteArray = derivedKeyCache[phrase] ?: run {
        val newKey = deriveKey(phrase)
        cacheKey(phrase)
        derivedKeyCache.putIfAbsent(phrase, newKey) ?: newKey
    }

    private fun cacheKey(newKey: String) {
        cacheOrder.offer(newKey) // Add the new key to the end of the queue
        // Each call evicts at most one entry: with ten phrases cached, an eleventh pushes the
        // first-queued phrase out of the map.
        if (cacheOrder.size > CACHE_LIMIT) {
            val oldKey = cacheOrder.poll() // Remove the oldest inserted key
            oldKey?.let { derivedKeyCache.remove(it) } // Remove it from the cache
        }
    }

    /**
     * The key repeats over the data; with a 32-byte key, for example, data byte 40 is combined
     * with key byte 8.
     */
    private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray =
        ByteArray(data.size) { i -> (data[i].toInt() xor key[i % key.size].toInt()).toByte() }

    fun encrypt(input: String, phrase: String): String {
        val key = getDerivedKey(phrase)
        val inputBytes = input.toByteArray(charset = Charset.forName(CHARSET))
        val encryptedBytes = xorBytes(inputBytes, key)
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    fun decrypt(encryptedInput: String, phrase: String): String {
        val key = getDerivedKey(phrase)
        val encryptedBytes = Base64.decode(encryptedInput, Base64.NO_WRAP)
        val decryptedBytes = xorBytes(encryptedBytes, key)
        return String(decryptedBytes, charset = Charset.forName(CHARSET))
    }
}
