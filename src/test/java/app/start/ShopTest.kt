package app.start

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.webview.WebPaymentActivity
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.OnePlatformActivity
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.views.maintenance.MaintenanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.widget.EditText
import androidx.camera.camera2.Camera2Config
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.camera.core.CameraXConfig
import androidx.camera.core.RetryPolicy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.features.card.MagicAccessCardWebActivity
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherCheckboxItemView
import com.evtetec.hkdlcore.views.components.HyperionTextField
import com.google.android.material.tabs.TabLayout

/**
 * The shop in the started app: hkdl://commerce/dining?type=snacks, handed to the running app, goes through the
 * deep-link table and HKDLCommerceSDK to OnePlatformActivity, whose list finds the listing that the HKDL config names
 * for that link (the content store's hkdl-config: listing "dpa" of the shop configuration, the merchandise sold at P1)
 * and shows the stand-in catalogue's products of it, with the day's prices.
 */
@RunWith(StartRunner::class)
class ShopTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun shop(): OnePlatformActivity {
        // The cast fails if the link routes anywhere but OnePlatformActivity; the wait guarantees
        // callers get a populated list.
        val shop = openLink("hkdl://commerce/dining?type=snacks") as OnePlatformActivity
        idleUntil { "Pin badge" in shop.shownTexts() }
        return shop
    }

    /** The shop's product Pin badge, tapped: its detail page. */
    private fun pinBadge(): OnePlatformActivity = shop().apply {
        tapText("Pin badge")
        // The header title changing to the product name is how the detail page is recognised.
        idleUntil { findViewById<TextView>(R.id.headerTitle)?.text?.toString() == "Pin badge" }
    }

    /** Buy now on the Pin badge's page: the checkout of it, its total calculated. */
    private fun checkout(): OnePlatformActivity = pinBadge().apply {
        findViewById<View>(R.id.buyNow)!!.performClick()
        // Both the total and the item list must be ready; orEmpty treats a view that has not
        // appeared yet as not ready.
        idleUntil { "100" in findViewById<TextView>(R.id.totalSum)?.text?.toString().orEmpty() &&
            "Pin badge" in findViewById<View>(R.id.availableItemRecyclerView)?.shownTexts().orEmpty() }
    }

    @Test
    fun theSnacksLinkListsTheListingsProducts() {
        startedOnTheDashboard()
        val shown = shop().shownTexts()
        // The first four texts are the screen title, the category, the product and its price, in
        // that order.
        assertEquals(listOf("Shop", "Pins", "Pin badge", "HK$100"), shown.take(4))
        assertTrue(shown.toString(), "Pin badge" in shown)
        // Only products of the listing's POI are shown, so an item sold elsewhere must be absent.
        assertTrue(shown.toString(), "Mug" !in shown)   // sold at another POI
    }

    @Test
    fun aTappedProductShowsItsDetailWithItsPrice() {
        startedOnTheDashboard()
        val page = pinBadge()
        assertTrue("100" in page.findViewById<TextView>(R.id.itemPrice)!!.text)
        // Returns null while the button is absent, which keeps the wait below false.
        val button = { id: Int -> page.findViewById<TextView>(id)?.text?.toString() }
        idleUntil { button(R.id.buyNow) == "Buy now" }
        assertEquals(listOf("Add to basket", "Buy now"), listOf(button(R.id.addToBasket), button(R.id.buyNow)))
    }

    @Test
    fun theShopUnderMaintenanceOpensTheMaintenancePage() {
        startedOnTheDashboard()
        standIns.core.setMaintenance("commerce", true)
        try {
            // The result is not cast because maintenance diverts the link to MaintenanceActivity
            // instead of the shop.
            openLink("hkdl://commerce/dining?type=snacks")
            val page = opened<MaintenanceActivity>()
            assertEquals(MaintenanceDomain.COMMERCE, page.intent.getSerializableExtra("KEY_MAINTENANCE_DOMAIN"))
            // its bar's title: the maintenance texts' or, once handed on, the listing's
            assertTrue(page.shownTexts().toString(), page.shownTexts().any { it == "Under maintenance" || it == "Shop" })
            // its words, which Compose draws: read from the page's semantics
            fun texts(node: SemanticsNode): List<String> =
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
            // Compose text lives in semantics, not in TextViews, so every Compose root on the
            // screen is walked recursively through texts().
            val words = { page.screenViews().filterIsInstance<ViewRootForTest>().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) } }
            idleUntil { "We'll be back soon" in words() }
            assertTrue(words().toString(), words().containsAll(listOf("We'll be back soon",
                "This part of the app is being updated. Please try again later.")))
        } finally {
            // Turns the flag off even when an assertion fails, so later tests do not find the shop
            // under maintenance.
            standIns.core.setMaintenance("commerce", false)
        }
    }

    @Test
    fun buyNowChecksOutAndCheckoutOpensTheOrdersPaymentPage() {
        signIn()
        val checkout = checkout()
        assertTrue("Pin badge" in checkout.findViewById<View>(R.id.availableItemRecyclerView)!!.shownTexts())
        val methods = checkout.findViewById<RecyclerView>(R.id.rvPayment)!!
        // The first payment method is tapped only after the list has bound rows.
        idleUntil { methods.childCount > 0 }
        methods.getChildAt(0).findViewById<View>(R.id.card)!!.performClick()
        val pay = checkout.findViewById<TextView>(R.id.checkoutButton)!!
        // The pay button's label changes to name the chosen method once the selection is taken.
        idleUntil { "Visa" in pay.text }
        assertEquals("Pay with Visa", pay.text.toString())
        pay.performClick()
        val page = opened<WebPaymentActivity>()
        val web = page.screenViews().filterIsInstance<WebView>().single()
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        val orderId = page.intent.getStringExtra(WebPaymentActivity.TAG_ORDER_ID)!!
        // The payment form URL carries the order id handed to WebPaymentActivity and the chosen
        // method, VISA.
        assertEquals(standIns.parkApi.baseUrl() + "uds/svc/payment/checkout-form/?orderId=$orderId&paymentMethod=VISA",
            shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aVoucherCodeTypedAtTheCheckoutIsApplied() {
        signIn()
        // the device has a back camera, which CameraX finds missing here: the scanning tab says it can't start it
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // RetryPolicy.NEVER makes camera-provider initialisation fail at once instead of retrying;
        // configureInstance may only succeed once per process.
        ProcessCameraProvider.configureInstance(CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setCameraProviderInitRetryPolicy(RetryPolicy.NEVER).build())
        val checkout = checkout()
        checkout.findViewById<View>(R.id.voucherTitleContainer)!!.performClick()
        idleUntil { checkout.findViewById<TabLayout>(R.id.tabLayout) != null }
        // Index 1 is the tab with the typed code field, not the scanning tab.
        checkout.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        var field: EditText? = null
        // The field is assigned inside the condition, so the wait ends with it holding the text
        // field's inner EditText.
        idleUntil { field = checkout.screenViews().filterIsInstance<HyperionTextField>().firstOrNull()?.shownViews()?.filterIsInstance<EditText>()?.firstOrNull(); field != null }
        field!!.setText("1111111111111111111")
        checkout.findViewById<View>(R.id.applyVoucher)!!.performClick()
        var eligibility: VoucherCheckboxItemView? = null
        idleUntil { eligibility = checkout.screenViews().filterIsInstance<VoucherCheckboxItemView>().firstOrNull(); eligibility != null }
        assertTrue(checkout.shownTexts().toString(), "10% off pins" in checkout.shownTexts())
        // Ticks the eligible voucher before confirming; confirming with none ticked is not tested
        // here.
        eligibility!!.binding.container.performClick()
        checkout.findViewById<View>(R.id.confirmButton)!!.performClick()
        val viewVouchers = { checkout.findViewById<TextView>(R.id.viewVoucherLabel) }
        // The "View vouchers" label becomes visible only after a voucher has been applied.
        idleUntil { viewVouchers()?.visibility == View.VISIBLE }
        assertEquals("View vouchers", viewVouchers()!!.text.toString())
        assertTrue("Voucher applied" in checkout.shownTexts())
    }

    @Test
    fun theVoucherScanTabOfAGuestWhoAllowedTheCameraSaysItCannotStartIt() {
        signIn()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // runCatching tolerates the exception if the voucher test already configured CameraX in
        // this process.
        runCatching {   // the voucher test may have configured it already (one sandbox)
            ProcessCameraProvider.configureInstance(CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
                .setCameraProviderInitRetryPolicy(RetryPolicy.NEVER).build())
        }
        // With the permission granted, opening the voucher sheet starts the camera directly, and
        // the failed start surfaces as the toast checked below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val checkout = checkout()
        checkout.findViewById<View>(R.id.voucherTitleContainer)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Error starting camera") == true }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()!!.startsWith("Error starting camera"))
    }

    @Test
    fun changeCardAtTheCheckoutOpensTheCardPage() {
        signIn()
        val checkout = checkout()
        checkout.findViewById<View>(R.id.changeCardContent)!!.performClick()
        val card = opened<MagicAccessCardWebActivity>()
        val web = card.screenViews().filterIsInstance<WebView>().single()
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        // the profile web pages' base (the environment's) and the card page's path (the shop's texts)
        assertEquals(standIns.parkApi.baseUrl() + "profile/magic-access/change-card", shadowOf(web).lastLoadedUrl)
        assertTrue("Change card" in card.shownTexts())
    }
}
