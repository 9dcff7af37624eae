package com.evtetec.hkdlcore.data.repository

import com.evtetec.hkdlcore.data.datasource.LocalPoiLocationConfigDataSource
import com.evtetec.hkdlcore.data.datasource.RemotePoiLocationConfigDataSource
import com.evtetec.hkdlcore.data.model.PoiLocationConfig

import javax.inject.Inject

/**
 * Local and remote lookups are separate, with no fallback between them, so each caller picks its
 * source; a null url is passed on as an empty one.
 */
class PoiLocationConfigRepository @Inject constructor(
    private val remotePoiLocationConfigDataSource: RemotePoiLocationConfigDataSource,
    private val localPoiLocationConfigDataSource: LocalPoiLocationConfigDataSource,
) {
    suspend fun getLocalPoiLocationConfigWithException(url: String?): PoiLocationConfig {
        return localPoiLocationConfigDataSource.getPoiLocationConfigJsonFromFileStorage(url.orEmpty())
    }

    suspend fun getRemotePoiLocationConfig(url: String?): PoiLocationConfig {
        return remotePoiLocationConfigDataSource.getPoiLocationConfig(url.orEmpty())
    }
}
