/*
 * Returns one stable instance id per app install. It checks, in order, an in-memory field, the
 * shared preferences entry, and a file in the app's files directory, and generates a new id only
 * when all three are empty. Whatever it finds or generates is kept in the field, and ids from the
 * file or newly generated ones are also written to preferences, so later lookups stop at an
 * earlier step.
 */
package analytics

import android.content.Context
import app.glue.PrefsStore
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID

class AppInstanceId(private val context: Context, private val qualifier: String) {
    private var appInstanceId: String? = null

    /**
     * Synchronized so that two threads calling this for the first time cannot both generate
     * different ids and overwrite each other.
     */
    @Synchronized
    fun getAppInstanceId(): String {
        return appInstanceId
            ?: loadStoredInstanceId()
            ?: readInstanceIdFromFile()
            ?: generateInstanceId()
    }

    /**
     * The result is the qualifier, a dash, then a random UUID, for example "tv-" followed by 36
     * UUID characters.
     */
    private fun generateInstanceId(): String =
        "$qualifier-${UUID.randomUUID()}".also(::storeInstanceId)

    private fun readInstanceIdFromFile() : String? {
        return try {
            val file = File(context.filesDir, INSTANCE_ID_FILENAME)
            if (file.exists()) {
                val randomAccessFile = RandomAccessFile(file, "r")
                // Reads the whole file as the id, and copies it into preferences so later calls no
                // longer open the file.
                val bytes = ByteArray(randomAccessFile.length().toInt())
                randomAccessFile.readFully(bytes)
                randomAccessFile.close()
                val instanceId = String(bytes)
                storeInstanceId(instanceId)
                return instanceId
            }
            return null
        } catch (e: IOException) {
            e.message
            null
        }
    }

    private fun loadStoredInstanceId(): String? =
        PrefsStore.getStringOrEmpty(context, INSTANCE_ID_FILENAME, null).run {
            // An empty stored string counts as missing, so the chain goes on to the file; a
            // non-empty one is cached in the field.
            this.takeIf { this.isNotEmpty() }.apply { appInstanceId = this }
        }

    private fun storeInstanceId(id: String) {
        PrefsStore.putString(context, INSTANCE_ID_FILENAME, id)
        this.appInstanceId = id
    }

    companion object {
        /**
         * Used both as the preferences key and as the file name.
         */
        private const val INSTANCE_ID_FILENAME = "APP_INSTANCE_ID"
    }
}
