/*
 * Carries attachment content as in-memory bytes and a file path, both defaulting to empty, with
 * equality and hashing based on byte contents.
 */
package apptentive.com.android.feedback.payload

internal data class AttachmentData(
    val data: ByteArray = ByteArray(0),
    val dataFilePath: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AttachmentData

        // contentEquals is needed because arrays otherwise compare by reference.
        if (!data.contentEquals(other.data)) return false
        return dataFilePath == other.dataFilePath
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + dataFilePath.hashCode()
        return result
    }
}
