/*
 * Selects products from the locally stored catalog that match a listing's product type, subtype
 * and POI code filters, and sorts them by displayOrder. It also looks up listings and default
 * listing ids in the UI config. An id from getDefaultListingsIdByProductId can be passed to
 * getLocalConfig to obtain the listing that filterProductListWithListingsId takes.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformListing
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog

import javax.inject.Inject

class ConfigProductListUseCase @Inject constructor(
    private val uiConfigUseCase: UiConfigUseCase,
    private val productListUseCase: ProductListUseCase
) {

    /**
     * Each filter that is null or empty accepts every product, and a product must pass all three;
     * for example productType ["A", "B"] keeps only products typed A or B.
     */
    fun filterProductListWithListingsId(
        config: OnePlatformListing
    ): List<HKDLProductCatalog> {
        // All Product List
        val currentArrayList = productListUseCase.getLocalProductListWithException()

        return currentArrayList.filter { catalog ->

            val isMatchProductType =
                config.products?.productType?.let { productType ->
                    if (productType.isNotEmpty()) productType.contains(catalog.productType) else true
                } ?: true

            val isMatchSubProductType =
                config.products?.productSubType?.let { productSubType ->
                    if (productSubType.isNotEmpty()) productSubType.contains(catalog.productSubType) else true
                } ?: true

            // does not have PoiCodes -> always true
            val isMatchPoiCode = if (config.products?.poiCode.isNullOrEmpty()) {
                true
            } else {
                // has PoiCodes
                val productLocations = catalog.poiLocationsForSales
                // With POI codes configured, a product without locations is rejected; otherwise it
                // passes if any non-blank location code appears in the listing's code list.
                if (productLocations.isNullOrEmpty()) {
                    // product does not have PoiLocations -> always false
                    false
                } else {
                    // product has PoiLocations
                    productLocations.filter {
                        !it.poiCode.isNullOrBlank()
                    }.any {
                        it.poiCode?.let { poiCode ->
                            config.products?.poiCode?.contains(poiCode)
                        } == true
                    }
                }
            }

            isMatchProductType && isMatchSubProductType && isMatchPoiCode
        }.sortedBy { it.displayOrder }
    }

    /**
     * Returns null when the UI config, the product's metadata or its default listing id is
     * missing.
     */
    suspend fun getDefaultListingsIdByProductId(productId: String): String? {
        val uiConfig = uiConfigUseCase.getUiConfig()
        return uiConfig?.productsMetaData?.get(productId)?.defaultListingId
    }

    /**
     * Returns the first listing whose id matches, or null if none does or the UI config is absent.
     */
    fun getLocalConfig(productListingsId: String): OnePlatformListing? {
        return uiConfigUseCase.getUiConfig()?.listings?.find { it.id == productListingsId }
    }
}
