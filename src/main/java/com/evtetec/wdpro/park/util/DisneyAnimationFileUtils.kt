/*
 * Manages animation files cached in filesDir/dd_animations/, naming each file after the name
 * guessed from its URL. Every path lookup creates the folder if it is missing. The "current"
 * animation is whichever file the folder lists first, so pruning with deleteOldAnimationFiles
 * keeps that choice unambiguous.
 */
package com.evtetec.wdpro.park.util

import android.content.Context
import android.webkit.URLUtil
import com.evtetec.wdpro.dlog.DLog
import java.io.File
import javax.inject.Inject

class DisneyAnimationFileUtils @Inject constructor(private val context: Context) {

    companion object

    /**
     * Any exception while building the path is printed and reported as false.
     */
    fun isFilePresentForUrl(urlString: String): Boolean {
        try {
            val filePath = getInternalStorageFilePathForUrl(urlString)
            return File(filePath).exists()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun getInternalStorageFilePathForUrl(url: String): String {
        return getAnimationFolderPath() + getFileNameForUrl(url)
    }

    fun deleteFileFromInternalStorageForUrl(url: String) {
        val filePath = getInternalStorageFilePathForUrl(url)
        val file = File(filePath)
        if (file.exists()) {
            if (file.delete()) {
                DLog.d("Animation file deleted for given url.")
            }
        }
    }

    fun deleteOldAnimationFiles(exceptUrl: String) {
        val animationFolder = File(getAnimationFolderPath())
        // Only files whose name differs from the name guessed for exceptUrl are deleted; for
        // example, an exceptUrl ending in /a.json keeps a.json.
        val fileName = getFileNameForUrl(exceptUrl)
        val files = animationFolder.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.name != fileName) {
                    file.delete()
                }
            }
        }
    }

    fun isCurrentAnimationFilePresent(): Boolean {
        try {
            // The !! turns an empty folder into a NullPointerException, which is caught below and
            // reported as false.
            val filePath = getCurrentAnimationFilePath()!!
            return File(filePath).exists()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun getCurrentAnimationFilePath(): String? {
        try {
            // File.list has no guaranteed order, so when several files exist, "current" is
            // whichever comes first.
            val fileList = File(getAnimationFolderPath()).list()
            if (fileList != null && fileList.isNotEmpty()) {
                return getAnimationFolderPath() + fileList[0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun checkExtension(url: String, vararg ext: String): Boolean {
        // Takes the text after the last dot, so "x/anim.JSON" gives "JSON" and matches "json"
        // ignoring case. With no dot, the whole URL is compared.
        val extension = url.substring(url.lastIndexOf(".") + 1)

        for (s in ext) {
            if (extension.equals(s, true)) {
                return true
            }
        }

        return false
    }

    private fun getFileNameForUrl(url: String): String {
        return URLUtil.guessFileName(url, null, null)
    }

    private fun getAnimationFolderPath(): String {
        val folderPath = context.filesDir.absolutePath + "/dd_animations/"
        val folder = File(folderPath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folderPath
    }
}
