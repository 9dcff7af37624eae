/*
 * Downloads files from S3 through CommonResourceService, building the object path and wrapping the
 * call with callApiForS3.
 */
package com.evtetec.hkdlcore.data.datasource

import com.evtetec.hkdlcore.models.bases.S3APIResponse
import com.evtetec.hkdlcore.models.bases.callApiForS3
import com.evtetec.hkdlcore.services.CommonResourceService
import javax.inject.Inject
import okhttp3.ResponseBody

class RemoteFileDataSource @Inject constructor(
    private val commonResourceService: CommonResourceService
) {
    suspend fun downloadS3Path(
        path: String?,
        ifModifiedSince: String?,
        pathPrefix: String? = null,
        withWebcPrefix: Boolean = true
    ): S3APIResponse<ResponseBody> {
        // Example: pathPrefix "a/" and path "/x.json" give "a/webc/store/x.json"; path must carry
        // its own leading slash, and a null path is written as "null".
        val finalPath = (pathPrefix ?: "") + (if (withWebcPrefix) "webc/store$path" else path)
        return callApiForS3 {
            commonResourceService.getS3File(
                ifModifiedSince,
                finalPath
            )
        }
    }
}
