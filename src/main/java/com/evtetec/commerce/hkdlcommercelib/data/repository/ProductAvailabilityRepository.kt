/*
 * Fetches product availability from RemoteProductAvailabilityDataSource in a suspend call. The URL
 * is passed unchanged, so the caller must build it.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductAvailabilityDataSource
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductAvailability
import javax.inject.Inject

class ProductAvailabilityRepository
    @Inject
    constructor(
        private val remoteProductAvailabilityDataSource: RemoteProductAvailabilityDataSource,
    ) {
        suspend fun getAvailability(url: String): ProductAvailability =
            remoteProductAvailabilityDataSource.getAvailability(url)
    }
