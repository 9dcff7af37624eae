package com.evtetec.wdpro.park.util

import android.content.Context
import java.io.File
import java.util.regex.Pattern

class MapUtils {

    /**
     * Obtains the version of the bundled static map from the file names
     * in the app's native library directory.
     */
    fun getCurrentMapVersion(context: Context): String {
        // Get the app's native library directory
        var version = ""
        val appInfo = context.applicationInfo
        val nativeLibraryDir = appInfo.nativeLibraryDir

        // List the files in the native library directory
        val libraryDir = File(nativeLibraryDir)
        if (libraryDir.exists()) {
            val files = libraryDir.listFiles()

            // Look for the specific file with the version number in its name
            files?.forEach { file ->
                if (file.isFile) {
                    val fileName = file.name
                    // Returns on the first file whose name holds a version. Listing order decides
                    // which one wins when several match.
                    version = extractVersionFromFileName(fileName)
                    if (version.isNotEmpty()) {
                        return version
                    }
                }
            }
        }
        // Empty when the directory is missing, unreadable, or no name matches.
        return version
    }

    fun extractVersionFromFileName(fileName: String): String {
        var version = ""
        // Use a regular expression to match the version pattern in the filename
        val pattern = Pattern.compile("v\\d+(_\\d+)*")
        val matcher = pattern.matcher(fileName)

        if (matcher.find()) {
            val match = matcher.group()
            version = match.replace("v", "").replace("_", ".")
        }
        return version
    }
}
