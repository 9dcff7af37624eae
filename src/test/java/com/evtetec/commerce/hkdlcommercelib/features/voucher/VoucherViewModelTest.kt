/*
 * Seeds the fake commerce service with two vouchers and the listing for POI P1, signs the guest in
 * with a portal token, and builds VoucherViewModel from the app's components. Codes go into
 * numbered input slots, initVoucherInfo looks them up for the "dpa" listing, and the test waits
 * until the display list is set.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import app.tracking.CrashHelper
import com.evtetec.commerce.hkdlcommercelib.CommerceShopTest
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoEntryPoint
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.data.datasource.RemoteMaintenanceDataSource
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Vouchers at checkout (VoucherFragment's view model, on the app's commerce component): the codes the guest entered
 * are looked up, once each, for the POI of the listing that the downloaded shop configuration names, and the page
 * lists each voucher found with its eligibilities for that POI.
 */
class VoucherViewModelTest : CommerceShopTest() {

    /**
     * Builds a voucher body with one eligibility per id-to-POI pair, each naming that single POI.
     */
    private fun voucher(code: String, vararg eligibilities: Pair<String, String>) = """{"voucherCode":"$code","plu":"PLU",
        "eligibilities":[${eligibilities.joinToString { (id, poi) -> """{"eligibilityId":"$id","eligibilityTypeId":"T","couponCode":"C",
        "voucherType":"V","poiCodes":["$poi"],"expiryDate":"2027-01-01"}""" }}]}"""

    @Test
    fun theEnteredCodesAreLookedUpOnceEachForTheListingsPoi() = runBlocking {
        // Each code is 19 digits, like the unknown one entered below.
        val summer = "1".repeat(19)
        val winter = "2".repeat(19)
        shop.commerce.addVoucher(voucher(summer, "E1" to "P1", "E2" to "P2"))
        shop.commerce.addVoucher(voucher(winter, "E3" to "P1"))
        shop.downloadListing("P1")
        app.join(shop)
        HKDLProfileUtils.storePortalToken("session-1;", app)
        val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
            override fun getUniqueAppId() = "app"
            override fun getSwid() = ""
            override fun getStatePrefix() = "hkdl"
        }, CrashHelper())
        val page = VoucherViewModel(app, shop.core.commonResources, app.hKDLCommerceComponent.commerceResourceManager,
            MaintenanceUseCase(RemoteMaintenanceDataSource(shop.core.network)), AnalyticsTracker(analytics))

        // Slots 0 and 3 both hold the summer code, which the result lists once.
        page.onManualInputCode(true, 0, summer)
        page.onManualInputCode(true, 1, "9".repeat(19))   // no such voucher
        page.onManualInputCode(true, 3, summer)
        // E2 is dropped because its POI is P2, not the listing's P1; the winter voucher never
        // shows up because its code was never entered.
        page.initVoucherInfo(VoucherInfoPrerequisite(VoucherInfoEntryPoint.ApplyVoucher, "dpa"))
        awaitMain { page.voucherInfoDisplayModelList.value != null }

        val found = page.voucherInfoDisplayModelList.value!!
        assertEquals(listOf(summer), found.map { it.id })
        assertEquals(listOf("E1"), found.single().voucherInfoCheckboxItemDisplayModelList.map { it.id })
    }
}
