/*
 * Exposes the remote static assets data source as a repository, forwarding each URL to it and
 * returning its text unchanged.
 */
package app.di.providers

import app.di.factories.RemoteStaticAssetsDataSource
import javax.inject.Inject

class StandardRemoteStaticAssetsRepository @Inject constructor(private val standardRemoteStaticAssetsDataSource: RemoteStaticAssetsDataSource) {
    suspend fun loadText(url: String): String {
        return standardRemoteStaticAssetsDataSource.getStaticAssets(url)
    }
}
