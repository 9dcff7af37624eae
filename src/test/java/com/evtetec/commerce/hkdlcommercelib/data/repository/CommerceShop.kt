package com.evtetec.commerce.hkdlcommercelib.data.repository

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteCheckOutDataSource
import com.evtetec.hkdlcore.di.managers.CoreNetwork
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager.ResourcePath
import parkapi.HkdlCommerceApi
import parkapi.HkdlCoreApi
import parkapi.ParkApiStandIn

/**
 * Test fixture: the shop on a park API stand-in — the commerce API, whose catalogue sells the cap CAP (item "cap" with
 * an embroidery option at 30 in option group "g"), and the core API — with the core network on the stage environment
 * and the checkout repository that the app builds on it.
 */
class CommerceShop(context: Context) {

    val server: ParkApiStandIn = ParkApiStandIn.start(0)
    val commerce: HkdlCommerceApi = HkdlCommerceApi.install(server)

    init {
        commerce.addProduct(product("CAP", "Cap", """[{"signature":"CAP-1","itemId":"cap","productType":"MERCHANDISE",
            "productSubType":"HAT","itemDetail":{},"itemName":"Cap","itemDescription":"","unitPriceAdjustment":0.0,"displayOrder":1,
            "isOptional":false,"itemOptionGroups":[{"itemOptionGroupId":"g","itemOptionGroupType":"TEXT",
            "itemOptionGroupDetail":{"minSelection":0,"maxSelection":1},"itemOptionGroupName":"Extras","itemOptionGroupDescription":"",
            "lastUpdate":"2026-01-01T00:00:00.000Z","displayOrder":1,"itemOptions":[{"signature":"EMB","itemOptionId":"embroidery",
            "itemOptionType":"TEXT","itemOptionDetail":{},"itemOptionName":"Embroidery","itemOptionDescription":"",
            "unitPriceAdjustment":30.0,"lastUpdate":"2026-01-01T00:00:00.000Z","displayOrder":1}]}]}]"""))
    }

    val coreApi: HkdlCoreApi = HkdlCoreApi.install(server)   // after the commerce routes: its config route takes the rest of /uds/svc/

    val core = CoreNetwork(context, server)
    val checkout = CheckOutRepository(RemoteCheckOutDataSource(core.network))

    fun stop() = server.stop()

    /** The shop configuration with one listing, "dpa", of the merchandise sold at [poi], downloaded as the start-up does. */
    suspend fun downloadListing(poi: String) {
        coreApi.putStoreFile("/one-platform/ui-configs.json", """{"listings":[{"id":"dpa","titleKey":"dpa.title",
            "products":{"productType":["MERCHANDISE"],"productSubType":[],"poiCode":["$poi"]}}],"importantDetails":{},
            "orders":{"daysSinceCreation":30,"salesChannel":[],"productType":[],"productSubType":[]},"productsMetaData":{}}""")
        core.dataResources.downloadS3Task(ResourcePath.ONE_PLATFORM_UI_CONFIG)
    }

    companion object {
        /** A catalogue product at 100 with the given items (a JSON array) and its terms page. */
        fun product(signature: String, name: String, items: String) = """{"signature":"$signature","productId":"$signature",
            "productCode":"$signature","productType":"MERCHANDISE","productSubType":"HAT","productName":"$name","productDescription":"",
            "productDetail":{},"imageURL":"","unitPrice":100.0,"displayOrder":1,"maxQtyAllowedPerOrder":5,"thumbnailURL":"https://img/cap.png",
            "tncURL":"https://terms/$signature.html","items":$items}"""
    }
}
