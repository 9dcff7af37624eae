/*
 * Reads, writes and deletes app files, mostly by handing the injected context to LocalFileUtils.
 */
package com.evtetec.hkdlcore.data.datasource

import android.content.Context
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.utilities.LocalFileUtils
import java.io.File
import javax.inject.Inject

class LocalFileDataSource @Inject constructor(private val context: Context) {

    /**
     * Reads fileName from the given context's files directory as UTF-8; a missing or unreadable
     * file yields null instead of throwing.
     */
    fun readFile(context: Context, fileName: String): String? {
        return runCatching {
            val file = File(context.filesDir, fileName)
            file.readText(Charsets.UTF_8)
        }.onFailure {
            it.toString()
        }.getOrNull()
    }

    fun readFromResourcePath(resourcePath: HKDLCommonResourceManager.ResourcePath): String? {
        return LocalFileUtils.readFile(context, resourcePath)
    }

    fun removeFile(fileName: String) {
        LocalFileUtils.deleteFile(context, fileName)
    }

    /**
     * Uses the injected context, not a caller-supplied one as readFile does.
     */
    fun writeFile(fileName: String, data: String) {
        LocalFileUtils.writeFile(context, fileName, data)
    }
}
