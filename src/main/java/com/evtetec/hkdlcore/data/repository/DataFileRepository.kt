/*
 * Fetches a text file from S3 through the remote source and saves its Last-Modified date in
 * preferences, keyed by the file name. When the server reports the file unchanged, it falls back
 * to the locally stored copy instead. Local reads by path go through formatFileName, so that
 * nested remote paths map to flat local file names.
 */
package com.evtetec.hkdlcore.data.repository

import android.content.Context
import com.evtetec.hkdlcore.data.datasource.LocalFileDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteFileDataSource
import com.evtetec.hkdlcore.models.bases.S3APIResponse
import okhttp3.ResponseBody
import javax.inject.Inject

class DataFileRepository @Inject constructor(
    private val context: Context,
    private val remoteFileDataSource: RemoteFileDataSource,
    private val localFileDataSource: LocalFileDataSource,
    private val preferenceRepository: PreferenceRepository
) {

    suspend fun downloadS3Path(
        path: String,
        fileName: String,
        ifModifiedSince: String?,
        pathPrefix: String? = null,
        withWebcPrefix: Boolean = true
    ): String? {
        // A Success response returns the body text, NotModified reads the local copy, and any
        // other response yields null.
        return when (val response =
            remoteFileDataSource.downloadS3Path(path, ifModifiedSince, pathPrefix, withWebcPrefix)) {
            is S3APIResponse.Success -> {
                // The date is stored only when the response carries one. If it does not, any
                // earlier stored date stays in place.
                response.lastModified?.let { date ->
                    preferenceRepository.setPreferenceString(fileName, date)
                }
                (response.data as ResponseBody).string()
            }
            is S3APIResponse.NotModified -> {
                // This reads fileName exactly as the caller passed it. Only readFileByFilePath
                // applies formatFileName.
                localFileDataSource.readFile(context, fileName)
            }
            else -> null
        }
    }

    // replace "/" and "-" as "_" , e.g. app/cocoswan.zip -> app_cocoswan.zip
    fun formatFileName(path: String): String = path.replace("/", "_").replace("-", "_")

    fun readFileByFilePath(path: String): String? = localFileDataSource.readFile(context, formatFileName(path))
}
