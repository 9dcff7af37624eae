/*
 * Builds the checkout recommended-products section from the listing's checkout products, the
 * basket, product availability and a remote POI location config that lists recommended product
 * IDs. The single entry point narrows that remote ID list step by step, keeping its order, then
 * maps the remaining IDs to cards with localized price and CTA text and automation IDs. Any
 * missing input, failed lookup or empty result gives null rather than an empty model.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.data.repository.BasketRepository
import com.evtetec.commerce.hkdlcommercelib.domain.entity.AvailabilityData
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductDiscountPrice
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.features.checkout.recommended.displaymodel.RecommendedItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.checkout.recommended.displaymodel.RecommendedItemDisplayModelAccessibility
import com.evtetec.commerce.hkdlcommercelib.features.checkout.recommended.displaymodel.RecommendedListDisplayModel
import com.evtetec.hkdlcore.data.repository.PoiLocationConfigRepository
import javax.inject.Inject

class RecommendedListUseCase @Inject constructor(
    private val poiLocationConfigRepository: PoiLocationConfigRepository,
    private val checkOutUseCase: CheckOutUseCase,
    private val basketRepository: BasketRepository,
    private val productBasketUseCase: ProductBasketUseCase,
    private val translationUseCase: TranslationUseCase
) {

    /**
     * Returns at most MAX_RECOMMENDED_LIST_ITEM cards, or null. A null productTagList matches no
     * product, so the result is then null.
     */
    suspend fun getRecommendedListDisplayModel(
        listingId: String?,
        decimalPlace: Int?,
        maxQuantityPerTransaction: Int?,
        isAppliedVoucher: Boolean,
        poiLocationConfigUrl: String?,
        availabilityData: AvailabilityData?,
        pricingData: List<ProductDiscountPrice>?,
        productTagList: List<String>?
    ): RecommendedListDisplayModel? {
        // An applied voucher suppresses recommendations entirely, as does any missing required
        // input.
        if (isAppliedVoucher || pricingData == null || availabilityData == null || poiLocationConfigUrl == null ||
            maxQuantityPerTransaction == null
        ) {
            return null
        }

        // A thrown lookup failure and a null list both end the method with null.
        val productList = runCatching {
            checkOutUseCase.checkOutProductList(listingId, pricingData)
        }.getOrNull() ?: return null

        val productListIdOfEntry = productList.map { it.productId }
        val basketProductList = basketRepository.getAllBasketProductList()
        val basketProductListId = basketProductList.map { it.productId }
        // Only products both displayable and sellable on the current date stay candidates.
        val productListSet = availabilityData.products.filter {
            it.currentDate.availableForDisplay && it.currentDate.availableForSale
        }.map { it.productId }

        val poiLocationConfigData = runCatching {
            poiLocationConfigRepository.getLocalPoiLocationConfigWithException(poiLocationConfigUrl)
        }.getOrNull() ?: return null

        // Null entries are dropped. A missing salesConfig or ID list returns null, and an empty
        // list reaches null at the emptiness check.
        val remoteProductIdList = poiLocationConfigData.salesConfig?.recommendedProductIds?.filterNotNull() ?: return null

        // Keeps the remote order. Example: remote [A, B, C] with B already in the basket gives [A,
        // C] if both are in the listing and available.
        val showProductList = remoteProductIdList.filter {
            it in productListIdOfEntry && it !in basketProductListId && it in productListSet
        }

        val recommendedItemDisplayModelList = showProductList.mapIndexed { index, productId ->
            val checkOutProduct = productList.find { it.productId == productId }
            val displayPrice = checkOutProduct?.displayPrice
            // Automation IDs are numbered by the product's zero-based position in showProductList.
            val params = mapOf("{# of items}" to index.toString())
            // Checked against the product's per-order cap and the transaction cap. It is null when
            // the product is missing, and the == true below turns that into false.
            val isReachMaxProductLimit = checkOutProduct?.let { product ->
                productBasketUseCase.isReachedProductMaxLimit(
                    listingId,
                    product.productId,
                    product.maxQtyAllowedPerOrder,
                    maxQuantityPerTransaction
                )
            }
            // A card needs a checkout product with a display price and a productTag containing at
            // least one entry of productTagList. Anything else becomes null and is dropped by
            // filterNotNull.
            val displayModel = if (
                checkOutProduct != null && displayPrice != null && (productTagList.orEmpty())
                    .any { checkOutProduct.productTag?.contains(it) == true }
            ) {
                // Products with option groups show localized select text and no icon, while others
                // show only the plus icon. The price is the localized label followed by the price
                // formatted with decimalPlace.
                RecommendedItemDisplayModel(
                    productId = productId,
                    productName = checkOutProduct.productName,
                    price = translationUseCase.localize("page_detail.label.hkd.text") +
                            checkOutProduct.displayPrice.toHKD(decimalPlace),
                    imageURL = checkOutProduct.imageURL,
                    ctaImage = if (checkOutProduct.isItemOptionGroupNotEmpty()) null else R.drawable.plus_icon_48,
                    cta = if (checkOutProduct.isItemOptionGroupNotEmpty()) translationUseCase.localize("page.btn.select.text") else null,
                    isReachMaxProductLimit = isReachMaxProductLimit == true,
                    accessibility = RecommendedItemDisplayModelAccessibility(
                        cardContainer = AutomationID.CHECKOUT_RECOMMENDED_PRODUCT_CONTAINER.applyValue(params),
                        productImage = AutomationID.CHECKOUT_RECOMMENDED_PRODUCT_IMAGE.applyValue(params),
                        productName = AutomationID.CHECKOUT_RECOMMENDED_PRODUCT_TEXT_PRODUCT_NAME.applyValue(params),
                        productPrice = AutomationID.CHECKOUT_RECOMMENDED_PRODUCT_TEXT_PRICE.applyValue(params),
                        productCta = AutomationID.CHECKOUT_RECOMMENDED_PRODUCT_CTA.applyValue(params)
                    )
                )
            } else {
                null
            }
            displayModel
        }.filterNotNull().take(MAX_RECOMMENDED_LIST_ITEM)

        // Example: seven qualifying cards are cut to the first five in remote order, and zero
        // cards return null.
        if (recommendedItemDisplayModelList.isEmpty()) return null

        return RecommendedListDisplayModel(
            itemList = recommendedItemDisplayModelList,
            title = translationUseCase.localize("checkout.title.recommended.text")
        )
    }

    companion object {
        const val MAX_RECOMMENDED_LIST_ITEM = 5
    }
}
