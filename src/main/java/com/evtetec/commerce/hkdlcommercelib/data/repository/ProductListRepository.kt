/*
 * Turns remote product-list responses into the catalog model the UI uses, and passes local reads
 * and writes through to storage. A remote fetch goes through RawProductListRepository on the IO
 * dispatcher. createProductCatalog then maps each product, and inside it each item, item detail
 * and POI, with one helper per level. Local reads come back already as catalog entries, so no
 * mapping runs on that path.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalProductListDataSource
import com.evtetec.commerce.hkdlcommercelib.models.responses.Item
import com.evtetec.commerce.hkdlcommercelib.models.responses.POIInfo
import com.evtetec.commerce.hkdlcommercelib.models.responses.ProductListResponse
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.models.ui.ItemDetail
import com.evtetec.hkdlfulfillment.domain.entity.ProductDetail
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductListRepository @Inject constructor(
    private val rawProductListRepository: RawProductListRepository,
    private val localProductListDataSource: LocalProductListDataSource
) {

    // Products without any items are left out of the catalog
    private fun createProductCatalog(productList: List<ProductListResponse>): List<HKDLProductCatalog> {
        return productList.filter { it.items.isNotEmpty() }
        .map {
            // Most fields copy one to one, but tncURL and cancelPolicyURL land in tncUrl and
            // cancelPolicyUrl, and productDetail and items go through the helpers below. For
            // example, three products where one has an empty items list yield two entries, each
            // with its items in response order.
            return@map HKDLProductCatalog(
                signature = it.signature,
                productId = it.productId,
                productCode = it.productCode,
                productType = it.productType,
                productSubType = it.productSubType,
                productTag = it.productTag,
                productName = it.productName,
                productDescription = it.productDescription,
                productDetail = getProductDetailFromResponse(it.productDetail),
                imageURL = it.imageURL,
                additionalImageURLs = it.additionalImageURLs,
                unitPrice = it.unitPrice,
                displayOrder = it.displayOrder,
                maxQtyAllowedPerOrder = it.maxQtyAllowedPerOrder,
                items = it.items.map { item -> getItemFromResponse(item) },
                tncUrl = it.tncURL,
                cancelPolicyUrl = it.cancelPolicyURL,
                thumbnailURL = it.thumbnailURL,
                unit = it.unit,
                poiLocationsForSales = it.poiLocationsForSales,
                analyticsKey = it.analyticsKey
            )
        }
    }

    /**
     * Only poiList is converted, element by element and in order; importantDetails, notice and the
     * other fields are carried over unchanged.
     */
    private fun getItemDetailFromResponse(itemDetail: com.evtetec.commerce.hkdlcommercelib.models.responses.ItemDetail) = ItemDetail(
        packageType = itemDetail.packageType,
        maxSelection = itemDetail.maxSelection,
        validDays = itemDetail.validDays,
        productInclude = itemDetail.productInclude,
        poiList = itemDetail.poiList.map { poiInfo -> getPoiInfoFromResponse(poiInfo) },
        importantDetails = itemDetail.importantDetails,
        recommendedProductId = itemDetail.recommendedProductId,
        notice = itemDetail.notice,
        tagline = itemDetail.tagline
    )

    /**
     * Nests the item-detail conversion; itemOptionGroups is passed through without conversion.
     */
    private fun getItemFromResponse(item: Item) = com.evtetec.commerce.hkdlcommercelib.models.ui.Item(
        signature = item.signature,
        itemId = item.itemId,
        productType = item.productType,
        productSubType = item.productSubType,
        itemDetail = getItemDetailFromResponse(item.itemDetail),
        itemName = item.itemName,
        itemDescription = item.itemDescription,
        unitPriceAdjustment = item.unitPriceAdjustment,
        displayOrder = item.displayOrder,
        isOptional = item.isOptional,
        itemOptionGroups = item.itemOptionGroups
    )

    private fun getPoiInfoFromResponse(poiInfo: POIInfo) = com.evtetec.commerce.hkdlcommercelib.models.ui.POIInfo(
        name = poiInfo.name,
        poiCode = poiInfo.poiCode,
        facilityId = poiInfo.facilityId,
        type = poiInfo.type,
        timeslot = poiInfo.timeslot,
        displayOrder = poiInfo.displayOrder,
        hasSelectableTimeslot = poiInfo.hasSelectableTimeslot
    )

    /**
     * Input and output share the ProductDetail type; a new instance is built from just these four
     * values.
     */
    private fun getProductDetailFromResponse(productDetail: ProductDetail) =
        ProductDetail(
            longDescription = productDetail.longDescription,
            additionalInformation = productDetail.additionalInformation,
            importantDetails = productDetail.importantDetails,
            tagline = productDetail.tagline
        )

    /**
     * Nothing here catches errors, so a failure in the remote call reaches the suspended caller.
     */
    suspend fun getRemoteProductList(): List<HKDLProductCatalog> = withContext(Dispatchers.IO) {
        val productList = rawProductListRepository.getRemoteProductList()
        return@withContext createProductCatalog(productList)
    }

    /**
     * No conversion or error handling here; any exception from the local read reaches the caller.
     */
    fun getLocalProductListWithException(): List<HKDLProductCatalog> {
        return rawProductListRepository.getLocalProductListWithException()
    }

    /**
     * A null lastUpdateTime is forwarded unchanged along with the catalog.
     */
    fun createProductCatalogAndWriteToStorageWithLastUpdateTime(productCatalog: List<HKDLProductCatalog>, lastUpdateTime: String?) {
        localProductListDataSource.createProductCatalogAndWriteToStorageWithLastUpdateTime(productCatalog, lastUpdateTime)
    }
}
