/*
 * Builds a product catalog list for a listing config in three steps: fetch availability, fetch
 * pricing, then filter and price the config's products. The two suspend fetches do not depend on
 * each other, and their results are passed into mapProductListWithExtraInformation, which makes no
 * request itself; either result may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductAvailability
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductDiscountPrice
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformListing
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import java.util.Date
import javax.inject.Inject

class OnePlatformProductListUseCase @Inject constructor(
    private val configProductListUseCase: ConfigProductListUseCase,
    private val availabilityUseCase: ProductAvailabilityUseCase,
    private val productDiscountPriceUseCase: ProductDiscountPriceUseCase
) {

    suspend fun getAvailability(config: OnePlatformListing): ProductAvailability? {
        // A config without an availability URL skips the request and returns null.
        val availabilityUrl = config.availabilityUrl ?: return null
        return availabilityUseCase.getAvailability(availabilityUrl)
    }

    suspend fun getPricing(): List<ProductDiscountPrice>? {
        // Pricing is requested for the current moment, read from the device clock at call time.
        return productDiscountPriceUseCase.getProductDiscountPrice(Date())
    }

    fun mapProductListWithExtraInformation(
        config: OnePlatformListing,
        productAvailability: ProductAvailability?,
        pricing: List<ProductDiscountPrice>?
    ): List<HKDLProductCatalog> {
        val productList = configProductListUseCase.filterProductListWithListingsId(config)
        // Null availability keeps every listed product, and null pricing is passed on as an empty
        // list.
        val productListFilterAvailability =
            productAvailability?.let {
                availabilityUseCase.filterProductWithAvailability(
                    it,
                    productList,
                    config.products?.poiCode.orEmpty()
                )
            } ?: productList
        return productDiscountPriceUseCase.mapProductListWithPricing(
            productListFilterAvailability,
            pricing.orEmpty()
        )
    }
}
