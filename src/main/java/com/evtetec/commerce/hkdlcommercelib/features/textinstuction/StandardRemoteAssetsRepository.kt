/*
 * Fetches a text asset by URL, passing the request straight to the injected static-assets data
 * source.
 */
package com.evtetec.commerce.hkdlcommercelib.features.textinstuction

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteStaticAssetsDataSource

import javax.inject.Inject

class StandardRemoteAssetsRepository @Inject constructor(private val standardRemoteStaticAssetsDataSource: RemoteStaticAssetsDataSource) {
    suspend fun getTextFromUrl(url: String): String {
        // Nothing is caught here, so the data source's failures reach the caller unchanged.
        return standardRemoteStaticAssetsDataSource.getStaticAssets(url)
    }
}
