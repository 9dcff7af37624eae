package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config3.MobileFeature
import app.di.HkdlDeepLinkHandler
import app.injection3.AppComponent
import app.injection3.screenComponent
import app.injection3.ComponentHolder
import app.tracking.CrashHelper
import com.evtetec.commerce.hkdlcommercelib.CommerceShopTest
import com.evtetec.commerce.hkdlcommercelib.CommerceTestApplication
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.data.repository.CommerceShop
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.OnePlatformActivity
import com.evtetec.hkdlar.HKDLARConfiguration
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoDao
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager.ResourcePath
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import kotlinx.coroutines.runBlocking
import com.evtetec.commerce.hkdlcommercelib.extensions.formatDateRequest
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import syncgateway.ReplicatedDatabase
import java.io.File

/** The commerce test application as the shop list reads it besides: the app component's analytics helper. */
class OnePlatformTestApplication : CommerceTestApplication(), ComponentHolder {
    private val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
        override fun getUniqueAppId() = "app"
        override fun getSwid() = ""
        override fun getStatePrefix() = "hkdl"
    }, CrashHelper())

    override fun getComponent(): AppComponent = screenComponent(analytics)
}

/**
 * The shop list as the app opens it: hkdl://commerce/dining?type=snacks goes through the deep-link table and
 * HKDLCommerceSDK.createCommerceIntent to OnePlatformActivity, whose list fragment finds the listing that the HKDL
 * config (replicated from the Sync Gateway stand-in) names for that link, and lists the catalogue's products that
 * the downloaded shop configuration puts in it (the listing's tab, the products sold at its POI, with the day's prices).
 */
@Config(application = OnePlatformTestApplication::class)
class OnePlatformListFragmentTest : CommerceShopTest() {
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

    private fun product(signature: String, name: String, poi: String) = CommerceShop.product(signature, name,
        """[{"signature":"$signature-1","itemId":"i","productType":"MERCHANDISE","productSubType":"HAT","itemDetail":{},
        "itemName":"","itemDescription":"","unitPriceAdjustment":0.0,"displayOrder":1,"isOptional":false,"itemOptionGroups":[]}]""")
        .replace("\"items\"", "\"poiLocationsForSales\":[{\"poiCode\":\"$poi\"}],\"productTag\":[\"pins\"],\"items\"")

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theShopLinkListsTheListingsProducts() {
        shop.commerce.addProduct(product("PIN", "Pin badge", "P1"))
        shop.commerce.addProduct(product("MUG", "Mug", "P2"))
        shop.coreApi.putStoreFile("/product-catalog/price/${formatDateRequest(Date())}.json", """{"productPrice":{
            "P1_A_PIN":{"originalPrice":100.0,"netPrice":100.0,"code":"C1","resultType":[],"discountPercentage":null,
            "discountAmount":0.0,"maRelated":false}},"code":{"C1":{"nameEn":"Main Street"}}}""")
        runBlocking {
            // The shop configuration's listing "dpa" of merchandise sold at P1, shown under its one tab "pins".
            shop.coreApi.putStoreFile("/one-platform/ui-configs.json", """{"listings":[{"id":"dpa","titleKey":"dpa.title",
                "products":{"productType":["MERCHANDISE"],"productSubType":[],"poiCode":["P1"]},
                "tabs":[{"productTag":"pins","tabKey":"tab.pins","order":1}]}],"importantDetails":{},
                "orders":{"daysSinceCreation":30,"salesChannel":[],"productType":[],"productSubType":[]},"productsMetaData":{}}""")
            shop.core.dataResources.downloadS3Task(ResourcePath.ONE_PLATFORM_UI_CONFIG)
            app.join(shop, HKDLConfigInfoDao(db.manager, channel))
            app.hKDLCommerceComponent.commerceResourceManager.fetchAndSaveProductList(true)
        }
        val handler = HkdlDeepLinkHandler(app, HKDLARConfiguration(null),
            AuthenticationManager(app, null, null, null, null, null, null, null))
        val link = handler.getNavigationEntryForHostOnly(Uri.parse("hkdl://commerce/dining?type=snacks"))!!.target as Intent

        val screen = Robolectric.buildActivity(OnePlatformActivity::class.java, link).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }

        val shown = texts(list)
        assertEquals(listOf(true, false), listOf("Pin badge", "Mug").map { it in shown })
    }
}
