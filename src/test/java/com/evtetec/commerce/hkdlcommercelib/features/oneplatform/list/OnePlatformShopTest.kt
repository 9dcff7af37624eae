package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config3.MobileFeature
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.data.repository.CommerceShop
import com.evtetec.commerce.hkdlcommercelib.extensions.formatDateRequest
import com.evtetec.commerce.hkdlcommercelib.features.CommerceScreenTest
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.OnePlatformActivity
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoDao
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager.ResourcePath
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import syncgateway.ReplicatedDatabase

/**
 * The shop as the app opens it: hkdl://commerce/dining?type=snacks goes through the deep-link table and
 * HKDLCommerceSDK.createCommerceIntent to OnePlatformActivity, whose list fragment finds the listing that the HKDL
 * config (replicated from the Sync Gateway stand-in) names for that link, listing "dpa" of the shop configuration:
 * the merchandise sold at P1 under its one tab "pins", with the day's prices.
 */
abstract class OnePlatformShopTest : CommerceScreenTest() {
    private val channel = MobileFeature.FEATURE_MENU
    private val folder = TemporaryFolder()
    private val db = ReplicatedDatabase("hkdl", listOf(channel)) {
        val channelFolder = File(folder.root, "hkdl/hkdl.feature-menu.8_12.en_US").apply { mkdirs() }
        File(channelFolder, "hkdl.feature-menu.8_12.en_US.hkdl-config.json").writeText(
            """{"channels":["${channelFolder.name}"],"deeplink":{"commerce":{"dining.type":{
               "snacks":{"type":"NATIVE","key":"productListingId","value":"dpa"}}}}}"""
        )
        folder.root
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(folder).around(db)

    /** A catalogue product at 100 sold at [poi] under the tag "pins". */
    protected fun product(signature: String, name: String, poi: String) = CommerceShop.product(signature, name,
        """[{"signature":"$signature-1","itemId":"i","productType":"MERCHANDISE","productSubType":"HAT","itemDetail":{},
        "itemName":"","itemDescription":"","unitPriceAdjustment":0.0,"displayOrder":1,"isOptional":false,"itemOptionGroups":[]}]""")
        .replace("\"items\"", "\"poiLocationsForSales\":[{\"poiCode\":\"$poi\"}],\"productTag\":[\"pins\"],\"items\"")

    /** Opens the shop link once the catalogue's products are in, and waits for its list to show. */
    protected fun openListing(): OnePlatformActivity {
        shop.coreApi.putStoreFile("/product-catalog/price/${formatDateRequest(Date())}.json", """{"productPrice":{
            "P1_A_PIN":{"originalPrice":100.0,"netPrice":100.0,"code":"C1","resultType":[],"discountPercentage":null,
            "discountAmount":0.0,"maRelated":false}},"code":{"C1":{"nameEn":"Main Street"}}}""")
        runBlocking {
            shop.coreApi.putStoreFile("/one-platform/ui-configs.json", """{"listings":[{"id":"dpa","titleKey":"dpa.title",
                "products":{"productType":["MERCHANDISE"],"productSubType":[],"poiCode":["P1"]},
                "tabs":[{"productTag":"pins","tabKey":"tab.pins","order":1}]}],"importantDetails":{},
                "orders":{"daysSinceCreation":30,"salesChannel":[],"productType":[],"productSubType":[]},"productsMetaData":{}}""")
            shop.core.dataResources.downloadS3Task(ResourcePath.ONE_PLATFORM_UI_CONFIG)
            app.join(shop, HKDLConfigInfoDao(db.manager, channel))
            app.hKDLCommerceComponent.commerceResourceManager.fetchAndSaveProductList(true)
        }
        val screen = open<OnePlatformActivity>("hkdl://commerce/dining?type=snacks")
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return screen
    }

    /** Taps the listed product [name] of the shop [screen], and waits for its detail page. */
    protected fun openProduct(screen: OnePlatformActivity, name: String) {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }.performClick()
        awaitMain { screen.findViewById<TextView>(R.id.headerTitle)?.text?.toString() == name }
    }

    /** Taps Buy now on the product detail page of [screen], and waits for the checkout to list the basket. */
    protected fun buyNow(screen: OnePlatformActivity) {
        screen.findViewById<TextView>(R.id.buyNow).performClick()
        awaitMain { (screen.findViewById<RecyclerView>(R.id.availableItemRecyclerView)?.childCount ?: 0) > 0 }
    }
}
