/*
 * Stores downloaded animation files in a dd_animations folder under the app's files directory,
 * naming each file by the name guessed from its url. Every path lookup goes through
 * ensureAnimationsDir, which creates the folder when it is missing, so no setup call is needed
 * first. getFirstCachedFilePath, hasCachedFile and isCached catch exceptions, print them and
 * answer null or false.
 */
package app.core

import android.content.Context
import android.webkit.URLUtil
import java.io.File
import javax.inject.Inject

/**
 * Caches and reads animation files by url.
 */

class AnimationFileCache @Inject constructor(
    private val context: Context
) {

    companion object

    /**
     * Returns the folder path with a trailing slash, so a file name can be appended directly.
     */
    private fun ensureAnimationsDir(): String = run {
        context.filesDir.absolutePath.plus("/dd_animations/").apply {
            val file = File(this)
            if (file.exists().not()) {
                file.mkdirs()
            }
        }
    }

    private fun fileNameFromUrl(url: String): String = URLUtil.guessFileName(url, null, null)

    /**
     * Compares the text after the url's last dot with each ext, ignoring case; with no dot, the
     * whole url is compared. Example: "a/b.JSON" with "json" gives true.
     */
    fun hasExtension(url: String, vararg ext: String): Boolean =
        ext.any {
            val extension = url.substring(startIndex = url.lastIndexOf(".") + 1, endIndex = url.length)
            it.equals(extension, ignoreCase = true)
        }

    fun getCachedFilePath(url: String): String {
        val fileName = fileNameFromUrl(url)
        return ensureAnimationsDir().plus(fileName)
    }

    /**
     * Uses the first name File.list returns, and that order is unspecified; returns null when the
     * folder is empty or cannot be listed.
     */
    fun getFirstCachedFilePath(): String? {
        try {
            val fileName = File(ensureAnimationsDir()).list()?.run {
                if (isEmpty().not()) {
                    this[0]
                } else {
                    null
                }
            }
            return fileName?.let { ensureAnimationsDir().plus(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun hasCachedFile(): Boolean = run {
        try {
            File(getFirstCachedFilePath()!!).exists()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isCached(urlString: String): Boolean = run {
        try {
            val fileName = getCachedFilePath(urlString)
            File(fileName).exists()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Deletes every entry whose name differs from the exceptUrl's guessed file name.
     */
    fun clearExcept(exceptUrl: String){
        val cacheFile = File(ensureAnimationsDir())
        val exceptFileName = fileNameFromUrl(exceptUrl)
        cacheFile.listFiles()?.forEach {
            if (it.name != exceptFileName) {
                it.delete()
            }
        }
    }

    fun deleteCachedFile(url: String) {
        val fileName = getCachedFilePath(url)
        val file = File(fileName)
        if(file.exists()) {
            file.delete()
        }
    }

}
