package com.evtetec.commerce.hkdlcommercelib.features.voucher

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.evtetec.commerce.hkdlcommercelib.CommerceTestApplication
import com.evtetec.commerce.hkdlcommercelib.data.repository.CommerceShop
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoEntryPoint
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.RemoteMaintenanceDataSource
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager.ResourcePath
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Vouchers at checkout (VoucherFragment's view model, on the app's commerce component): the codes the guest entered
 * are looked up, once each, for the POI of the listing that the downloaded shop configuration names, and the page
 * lists each voucher found with its eligibilities for that POI.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommerceTestApplication::class)
class VoucherViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<CommerceTestApplication>()
    private val shop = CommerceShop(app)

    @After
    fun tearDown() = shop.stop()

    private fun voucher(code: String, vararg eligibilities: Pair<String, String>) = """{"voucherCode":"$code","plu":"PLU",
        "eligibilities":[${eligibilities.joinToString { (id, poi) -> """{"eligibilityId":"$id","eligibilityTypeId":"T","couponCode":"C",
        "voucherType":"V","poiCodes":["$poi"],"expiryDate":"2027-01-01"}""" }}]}"""

    @Test
    fun theEnteredCodesAreLookedUpOnceEachForTheListingsPoi() = runBlocking {
        val summer = "1".repeat(19)
        val winter = "2".repeat(19)
        shop.commerce.addVoucher(voucher(summer, "E1" to "P1", "E2" to "P2"))
        shop.commerce.addVoucher(voucher(winter, "E3" to "P1"))
        shop.coreApi.putStoreFile("/one-platform/ui-configs.json", """{"listings":[{"id":"dpa","titleKey":"dpa.title",
            "products":{"productType":["MERCHANDISE"],"productSubType":[],"poiCode":["P1"]}}],"importantDetails":{},
            "orders":{"daysSinceCreation":30,"salesChannel":[],"productType":[],"productSubType":[]},"productsMetaData":{}}""")
        shop.core.dataResources.downloadS3Task(ResourcePath.ONE_PLATFORM_UI_CONFIG)
        app.join(shop)
        HKDLProfileUtils.storePortalToken("session-1;", app)
        val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
            override fun getUniqueAppId() = "app"
            override fun getSwid() = ""
            override fun getStatePrefix() = "hkdl"
        }, CrashHelper())
        val page = VoucherViewModel(app, shop.core.commonResources, app.hKDLCommerceComponent.commerceResourceManager,
            MaintenanceUseCase(RemoteMaintenanceDataSource(shop.core.network)), AnalyticsTracker(analytics))

        page.onManualInputCode(true, 0, summer)
        page.onManualInputCode(true, 1, "9".repeat(19))   // no such voucher
        page.onManualInputCode(true, 3, summer)
        page.initVoucherInfo(VoucherInfoPrerequisite(VoucherInfoEntryPoint.ApplyVoucher, "dpa"))
        val end = System.currentTimeMillis() + 10_000
        while (page.voucherInfoDisplayModelList.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val found = page.voucherInfoDisplayModelList.value!!
        assertEquals(listOf(summer), found.map { it.id })
        assertEquals(listOf("E1"), found.single().voucherInfoCheckboxItemDisplayModelList.map { it.id })
    }
}
