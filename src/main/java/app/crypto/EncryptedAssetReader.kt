/*
 * Decrypts AES-GCM encrypted files into UTF-8 strings, reading them from either the app's assets
 * or classpath resources. Each lookup builds a fresh cipher from a key and IV computed in code. It
 * then wraps the opened stream in a CipherInputStream, copies every decrypted byte into an
 * in-memory buffer and converts the buffer to text. A missing resource stream yields an empty
 * string rather than an error.
 */
package app.crypto

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

class EncryptedAssetReader @Inject constructor(private val context: Context) : StringResolver {

    override fun lookup(assetName: String): String {
        // A new cipher is built on each call, so repeated or concurrent lookups never share cipher
        // state.
        val cipher = createCipher()
        return decryptToBuffer(openAssetStream(assetName), cipher)
            ?.toString(StandardCharsets.UTF_8.name())
            .orEmpty()
    }

    override fun lookupOrEmpty(path: String): String {
        val cipher = createCipher()
        return decryptToBuffer(openResourceStream(path), cipher)
            ?.toString(StandardCharsets.UTF_8.name())
            .orEmpty()
    }

    private fun createCipher(): Cipher {
        return Cipher.getInstance(ENCRYPTION_MODE).apply {
            init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(buildAesKey(), ENCRYPTION_ALGORITHM),
                GCMParameterSpec(GCM_TAG_LENGTH, getIv())
            )
        }
    }

    private fun openAssetStream(assetName: String): InputStream {
        return context.assets.open(assetName)
    }

    private fun openResourceStream(path: String): InputStream? {
        return context.javaClass.getResourceAsStream(path)
    }

    /**
     * A null stream gives null, which both callers turn into an empty string. Bytes are read one
     * at a time until -1. The finally block closes the cipher stream, and with it the underlying
     * stream, even when a read throws.
     */
    private fun decryptToBuffer(inputStream: InputStream?, cipher: Cipher): ByteArrayOutputStream? {
        return inputStream?.let {
            val cipherInputStream = CipherInputStream(it, cipher)
            val buffer = ByteArrayOutputStream()
            try {
                var byte = cipherInputStream.read()
                while (byte != -1) {
                    buffer.write(byte)
                    byte = cipherInputStream.read()
                }
            } finally {
                cipherInputStream.close()
            }
            buffer.close()
            buffer
        }
    }

    // Even positions take digits of pi, the others letters derived from the index
    private fun buildAesKey(): ByteArray {
        var key = ""
        for (i in 1..16) {
            key += if (i % 2 == 0 && i < 16) {
                Math.PI.toString()[i]
            } else {
                (i + 65).toChar()
            }
        }

        return key.toByteArray()
    }

    private fun getIv(): ByteArray {
        // The IV has as many bytes as the key, and each IV byte is taken from the key at index
        // modulo the key's size, so the IV repeats the key's bytes in order.
        val iv = ByteArray(buildAesKey().toList().size) { index ->
            buildAesKey()[index % buildAesKey().size]
        }
        return iv
    }

    companion object {
        private const val ENCRYPTION_MODE = "AES/GCM/NoPadding"
        private const val ENCRYPTION_ALGORITHM = "AES"
        private const val GCM_TAG_LENGTH = 128
    }
}
