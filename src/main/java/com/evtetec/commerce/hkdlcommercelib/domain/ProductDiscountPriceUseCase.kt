/*
 * Fetches dated discount prices and attaches them to catalog products. getProductDiscountPrice
 * builds a relative JSON path from the date, loads it on the IO dispatcher and maps the response
 * through ProductPriceMapper. mapProductListWithPricing then matches those prices to products by
 * product id and sale location.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductPriceRepository
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductDiscountPrice
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.ProductPriceResponse
import com.evtetec.commerce.hkdlcommercelib.domain.mapper.ProductPriceMapper
import com.evtetec.commerce.hkdlcommercelib.extensions.formatDateRequest
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import javax.inject.Inject

class ProductDiscountPriceUseCase @Inject constructor(
    private val productPriceRepository: ProductPriceRepository,
    private val productPriceMapper: ProductPriceMapper,
) {
    suspend fun getProductDiscountPrice(
        date: Date,
    ): List<ProductDiscountPrice>? = withContext(Dispatchers.IO) {
        // The path embeds the date as formatted by formatDateRequest, and a null repository
        // response yields null rather than an empty list.
        val productDiscountUrl =
            "/webc/store/product-catalog/price/${formatDateRequest(date)}.json"
        productPriceRepository.getProductPrice(productDiscountUrl)?.let { res: ProductPriceResponse ->
            productPriceMapper.convertProductPrice(res)
        }
    }

    fun mapProductListWithPricing(
        productList: List<HKDLProductCatalog>,
        pricing: List<ProductDiscountPrice>,
    ): List<HKDLProductCatalog> {
        // Each product is changed in place and the same list is returned. A product with sale
        // locations but no price entry matching its product id and one of its POI codes gets a
        // null discount price, and the first match wins.
        for (product in productList) {
            val availablePOIs = product.poiLocationsForSales?.map { it.poiCode }

            // Products without sale locations keep their current discount price
            availablePOIs?.let { pois ->
                product.discountPrice = pricing.firstOrNull {
                    it.productId == product.productId && pois.contains(it.poiCode)
                }
            }
        }

        return productList
    }
}
