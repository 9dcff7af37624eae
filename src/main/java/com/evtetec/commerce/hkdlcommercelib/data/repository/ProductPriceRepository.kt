/*
 * Passes a price lookup for a given URL to the remote price data source and returns its response
 * as is.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductPriceDataSource
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.ProductPriceResponse
import javax.inject.Inject

class ProductPriceRepository @Inject constructor (
    private val remoteProductPriceDataSource: RemoteProductPriceDataSource
 ) {

    suspend fun getProductPrice(url:String): ProductPriceResponse {
        return remoteProductPriceDataSource.getProductPrice(url)
    }
}
