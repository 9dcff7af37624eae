/*
 * Gives access to the product list in two shapes: the stored copy, already as catalog entries, and
 * the remote copy as raw responses for ProductListRepository to convert. Neither method catches
 * errors, so failures from either data source reach the caller.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalProductListDataSource
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductListDataSource
import com.evtetec.commerce.hkdlcommercelib.models.responses.ProductListResponse
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import javax.inject.Inject

class RawProductListRepository @Inject constructor(
    private val localProductListDataSource: LocalProductListDataSource,
    private val remoteProductListDataSource: RemoteProductListDataSource
) {

    fun getLocalProductListWithException(): List<HKDLProductCatalog> {
        return localProductListDataSource.getProductLisWithException()
    }

    suspend fun getRemoteProductList(): List<ProductListResponse> {
        return remoteProductListDataSource.getProductList()

    }
}
