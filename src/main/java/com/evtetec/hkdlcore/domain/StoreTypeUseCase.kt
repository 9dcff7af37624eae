/*
 * Maps the order flow in a POI location config to a StoreType.
 */
package com.evtetec.hkdlcore.domain

import com.evtetec.hkdlcore.data.repository.PoiLocationConfigRepository
import com.evtetec.hkdlcore.domain.entity.StoreType

import javax.inject.Inject

class StoreTypeUseCase @Inject constructor(
    private val poiLocationConfigRepository: PoiLocationConfigRepository
) {

    suspend fun getStoreTypeFromPoiLocation(url: String?): StoreType? {
        // A null or empty url short-circuits to null with no lookup; otherwise only the local
        // config source is used, never the remote one.
        return if (url.isNullOrEmpty()) {
            null
        } else {
            val poiLocationConfig = poiLocationConfigRepository.getLocalPoiLocationConfigWithException(url)
            StoreType.findByCode(poiLocationConfig.salesConfig?.orderFlow)
        }
    }
}
