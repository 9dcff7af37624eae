/*
 * Fetches the text behind a url through the static-assets data source.
 */
package com.evtetec.hkdlcore.data.repository

import com.evtetec.hkdlcore.data.datasource.RemoteStaticAssetsDataSource

import javax.inject.Inject

class StandardRemoteAssetsRepository @Inject constructor(
    private val standardRemoteStaticAssetsDataSource: RemoteStaticAssetsDataSource
) {
    suspend fun getTextFromUrl(url: String?): String {
        // A null url is passed on as an empty string, never as null.
        return standardRemoteStaticAssetsDataSource.getStaticAssets(url.orEmpty())
    }
}
