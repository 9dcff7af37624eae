package com.evtetec.commerce.hkdlcommercelib.features.voucher

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.camera.core.RetryPolicy
import androidx.camera.lifecycle.ProcessCameraProvider
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.extensions.shortenStringWithEllipsis
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.OnePlatformShopTest
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherCheckboxItemView
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.components.HyperionTextField
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Vouchers as the checkout opens them: "use voucher" opens VoucherFragment; a code typed in its manual tab and applied
 * opens the voucher info page, which lists the voucher that the commerce service finds for the listing's POI; its
 * eligibility chosen and confirmed, the checkout holds the voucher (its "view vouchers" link shows).
 * The first tab scans with the camera, which can't run here: Robolectric lists no camera, so CameraX would start with
 * none and the tab's bind would stop the screen ("No available camera"). The device here declares a back camera and
 * CameraX does not retry its start: its check finds the camera missing, and the tab reports that it can't start it.
 */
class VoucherFragmentTest : OnePlatformShopTest() {

    @Test
    fun aCodeTypedInTheManualTabIsAppliedToTheCheckout() {
        val code = "1".repeat(19)
        shop.commerce.addVoucher("""{"voucherCode":"$code","plu":"PLU","eligibilities":[{"eligibilityId":"E1",
            "eligibilityTypeId":"T","couponCode":"C","voucherType":"V","poiCodes":["P1"],
            "expiryDate":"2027-01-01"}]}""")
        shop.commerce.addProduct(product("PIN", "Pin badge", "P1"))
        HKDLProfileUtils.storePortalToken("session-1;", app)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        ProcessCameraProvider.configureInstance(CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setCameraProviderInitRetryPolicy(RetryPolicy.NEVER).build())
        val screen = openListing()
        openProduct(screen, "Pin badge")
        buyNow(screen)

        screen.findViewById<View>(R.id.voucherTitleContainer).performClick()
        awaitMain { screen.findViewById<TabLayout>(R.id.tabLayout) != null }
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        var field: EditText? = null
        awaitMain {
            field = find(screen.window.decorView, HyperionTextField::class.java)?.let { find(it, EditText::class.java) }
            field != null
        }
        field!!.setText(code)
        screen.findViewById<View>(R.id.applyVoucher).performClick()
        var eligibility: VoucherCheckboxItemView? = null
        awaitMain {
            eligibility = find(screen.window.decorView, VoucherCheckboxItemView::class.java)
            eligibility != null
        }
        assertTrue(code.shortenStringWithEllipsis() in texts(screen.window.decorView))
        eligibility!!.binding.container.performClick()
        screen.findViewById<View>(R.id.confirmButton).performClick()
        val viewVouchers = { screen.findViewById<TextView>(R.id.viewVoucherLabel) }
        awaitMain { viewVouchers()?.visibility == View.VISIBLE }

        assertEquals(app.localize("voucher.label.view_vouchers.text"), viewVouchers().text.toString())
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) }
        }
}
