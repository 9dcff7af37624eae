/*
 * Reads, writes and deletes text files directly under the app's internal files directory. Read
 * failures become null and delete failures become false, rather than exceptions.
 */
package com.evtetec.hkdlcore.utilities

import android.content.Context
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import java.io.File

object LocalFileUtils {
    fun writeFile(context: Context, fileName: String, data: String) {
        // writeText replaces any existing file with this name and writes UTF-8 by default.
        File(context.filesDir, fileName).writeText(data)
    }

    fun readFile(context: Context, resourcePath: HKDLCommonResourceManager.ResourcePath): String? {
        return try {
            val message = File(context.filesDir, resourcePath.fileName).readText(Charsets.UTF_8)
            message
        } catch (e: Throwable) {
            // Any failure, including a missing file, reads as null.
            null
        }
    }

    /**
     * Reads the local copy of a remote path, kept under ResourcePath.getFileNameFromString(path);
     * a missing file reads as null.
     */
    fun readFile(context: Context, path: String): String? = runCatching {
        File(context.filesDir, HKDLCommonResourceManager.ResourcePath.getFileNameFromString(path)).readText(Charsets.UTF_8)
    }.getOrNull()

    fun deleteFile(context: Context, fileName: String): Boolean {
        return try {
            val fileDirectory = context.filesDir
            val hkdlCommonDirectory = File(fileDirectory, fileName)

            when {
                // A missing or unwritable file returns false without an attempt to delete it.
                hkdlCommonDirectory.exists().not() -> false
                hkdlCommonDirectory.canWrite().not() -> false
                else -> {
                    val didFileDelete = hkdlCommonDirectory.delete()
                    // Success needs both the delete call to report true and the file to be gone
                    // afterwards.
                    didFileDelete && hkdlCommonDirectory.exists().not()
                }
            }
        } catch (e: Throwable) {
            false
        }
    }
}
