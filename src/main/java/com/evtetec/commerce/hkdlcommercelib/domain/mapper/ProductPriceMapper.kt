package com.evtetec.commerce.hkdlcommercelib.domain.mapper

import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductDiscountPrice
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.ProductPriceResponse
import javax.inject.Inject

/**
 * Mapper class for converting API responses related to product prices into domain entities.
 *
 * This class is responsible for transforming `ProductPriceResponse` objects from the API
 * into `ProductDiscountPrice` entities that the domain layer can use.
 *
 * @constructor Marks the constructor as injectable for Dependency Injection solutions like Dagger/Hilt.
 */
class ProductPriceMapper @Inject constructor() {

    /**
     * Converts a `ProductPriceResponse` into a list of `ProductDiscountPrice` entities.
     *
     * @param response The response object containing product price details.
     * @return A list of transformed `ProductDiscountPrice` entities.
     *
     * ### Key Transformation Logic:
     * 1. Splits the product price key (`productPrice` key map) into `poiCode`, `tier`, and `productId`
     *    by splitting the key string on underscores ("_").
     * 2. Maps each price item in the `productPrice` map to a `ProductDiscountPrice` entity.
     * 3. Derives `isDiscountType` from whether the `resultType` contains "DISCOUNT".
     */
    fun convertProductPrice(response: ProductPriceResponse): List<ProductDiscountPrice> {
        // The response-level code map turns each price's code into its localized locations; the same
        // code is also kept as priceCode.
        val code = response.code
        // One entity per productPrice entry, so an empty map gives an empty list.
        return response.productPrice.map {
            // split always yields at least one element, so poiCode is always set:
            // "123_45_6" gives 123, 45 and 6, "123_45" leaves productId null, and segments after
            // the third are dropped.
            val keySplit = it.key.split("_")
            ProductDiscountPrice(
                poiCode = if (keySplit.isNotEmpty()) keySplit[0] else null,
                tier = if (keySplit.size >= 2) keySplit[1] else null,
                productId = if (keySplit.size >= 3) keySplit[2] else null,
                priceCode = it.value.code,
                originalPrice = it.value.originalPrice,
                netPrice = it.value.netPrice,
                isDiscountType = it.value.resultType.contains("DISCOUNT"),
                discountPercentage = it.value.discountPercentage,
                discountAmount = it.value.discountAmount,
                maRelated = it.value.maRelated,
                locations = code[it.value.code],
            )
        }
    }
}
