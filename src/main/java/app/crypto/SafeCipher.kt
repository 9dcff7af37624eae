package app.crypto

/**
 * SafeCipher - Wrapper that catches encryption/decryption failures
 */
object SafeCipher {

    private const val AUTH_PHRASE = "PASSPHRASE_PLACEHOLDER"

    private val TAG = SafeCipher::class.java.name

    /**
     * Decrypt content, returning null on failure.
     */
    fun decrypt(encryptedText: String): String? {
        return runCatching {
            PhraseXorCipher.decrypt(encryptedText, AUTH_PHRASE)
        }.getOrNull()
    }

    /**
     * Encrypt content, returning null on failure.
     */
    fun encrypt(plaintext: String): String? {
        return runCatching {
            PhraseXorCipher.encrypt(plaintext, AUTH_PHRASE)
        }.getOrNull()
    }
}
