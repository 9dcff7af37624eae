package codec

import com.evtetec.hkdlprofile.utils.Encryption

/**
 * Encodes the text that the profile keeps in its preferences (AES through Encryption, with the key
 * that ProfileDataMigrationHelper reads earlier values with, so that a migration run over values
 * already written here keeps them as they are); decode answers null for text that it can't decode.
 */
object StringCodec {
    private val encryption: Encryption? by lazy { Encryption.getDefault("Debug_TAG", "Debug_TAG", ByteArray(16)) }

    fun encode(text: String): String? = encryption?.encryptOrNull(text)

    fun decode(text: String): String? = encryption?.decryptOrNull(text)
}
