/*
 * Opens the guest's collectibles, purchases and orders by handing commerce and fulfillment links
 * to the running app, then reads the texts those screens show. For the purchase and order tests,
 * paidOrder creates the data first: it posts a basket and then an order to the park API under the
 * signed-in guest's portal token, then pays the order through standIns.commerce, so it has to run
 * after signIn(). lines lays out the order page's basket lists by hand so their rows exist and can
 * be read. Each test casts the opened screen to the activity it expects, so a link that routes
 * elsewhere fails with ClassCastException.
 */
package app.start

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.collectable.CollectableActivity
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.MyPurchaseActivity
import com.evtetec.commerce.hkdlcommercelib.features.order.OrderHistoryActivity
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdlfulfillment.order.OrderHistoryActivity as FulfillmentOrderHistoryActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the guest has: collectibles, purchases and orders, in the started app, each reached by its link handed to the
 * running app.
 */
@RunWith(StartRunner::class)
class PurchasesTest {

    /**
     * A paid order of the signed-in guest: [quantity] Pin badges at P1, placed with the commerce stand-in as the checkout
     * places it (a basket, then the order, in the guest's profile session) and paid.
     */
    private fun paidOrder(quantity: Int): String {
        // The !! fails a test that calls paidOrder without signing in first; the trailing ";" is
        // removed so the header carries the bare token, for example "abc;" becomes "abc".
        val session = HKDLProfileUtils.getPortalToken(ApplicationProvider.getApplicationContext<Application>())!!.removeSuffix(";")
        // post returns the response's "data" object; an error status makes inputStream throw
        // IOException, and a body without "data" throws JSONException, either way failing the
        // test.
        fun post(path: String, body: String) = (URL(standIns.parkApi.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            // Must be set before outputStream is requested, or HttpURLConnection refuses to open
            // one for writing.
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("x-disney-hkdl-profile-session", session)
            outputStream.use { it.write(body.toByteArray()) }
            JSONObject(inputStream.reader().readText()).getJSONObject("data")
        }
        // The quantity is interpolated into the basket; with the shop's HK$100 unit price,
        // paidOrder(2) accounts for the "2 guest(s)", "x2" and HK$200 the later tests expect.
        val basket = post("uds/svc/basket/", """{"salesChannel":"MOBILE_APP","products":[{"referenceId":"1","signature":"PIN",
            "detail":[{"poiCode":"P1","selectedItems":[{"itemId":"i"}]}],"quantity":$quantity}]}""").getString("basketId")
        val orderId = post("uds/svc/orders/", """{"basketId":"$basket","language":"en","firstName":"Tai Man","lastName":"Chan",
            "email":"guest@example.com"}""").getString("orderId")
        // Pays the order, so the screens show it as "Order paid" or "Paid" rather than pending.
        standIns.commerce.pay(orderId)
        return orderId
    }

    @Test
    fun theCollectiblesLinkListsTheSectionsAndASectionShowsItsCollectibles() {
        startedOnTheDashboard()
        val screen = openLink("hkdl://commerce/collectible") as CollectableActivity
        idleUntil { "Castle" in screen.shownTexts() }
        screen.tapText("Castle")
        // Yields 0 while the list or its adapter is absent, so the wait below stays false instead
        // of throwing.
        val badges = { screen.findViewById<RecyclerView>(R.id.recyclerViewBadge)?.adapter?.itemCount ?: 0 }
        idleUntil { badges() > 0 }
        assertTrue(screen.shownTexts().containsAll(listOf("Find the castle's treasures", "Your collectibles")))
        assertEquals(2, badges())
    }

    @Test
    fun myPurchasesListsAPaidPurchaseWhoseRecordShowsAQrCodeForEachGuest() {
        signIn()
        paidOrder(2)
        val screen = openLink("hkdl://commerce/mypurchase") as MyPurchaseActivity
        idleUntil { "Pin badge" in screen.shownTexts() }
        assertTrue(screen.shownTexts().toString(), "2 guest(s)" in screen.shownTexts())
        screen.tapText("Pin badge")
        idleUntil { screen.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Pin badge" }
        // the land of the item's POI facility (the content store's Mystic Manor)
        assertTrue(screen.shownTexts().toString(), "Mystic Point" in screen.shownTexts() && "null" !in screen.shownTexts())
        // none of the guest's one allowed visit used yet: all of it remains
        assertTrue(screen.shownTexts().toString(), "1 / 1" in screen.shownTexts())
        // The fab opens the per-guest QR codes, each with its own visual ID.
        screen.findViewById<View>(R.id.fab)!!.performClick()
        val vids = { screen.screenViews().filter { it.id == R.id.tvVID }.map { (it as TextView).text.toString() } }
        idleUntil { vids().size == 2 }
        // Each ID is masked as five asterisks then four digits, e.g. "Visual ID *****1234"; two
        // guests give exactly two.
        assertTrue(vids().toString(), vids().size == 2 && vids().all { Regex("^Visual ID \\*{5}\\d{4}$").matches(it) })
    }

    /** The order lines of the order page [screen], laid out as its list lays them out, each its shown texts. */
    private fun lines(screen: Activity) = screen.screenViews().filterIsInstance<RecyclerView>().filter { it.id == R.id.rvBasketItem }
        .flatMap { list ->
            list.measure(0, 0)
            // measure with 0 specs (UNSPECIFIED) and then layout give the list real bounds;
            // without them it attaches no rows and childCount stays 0.
            list.layout(0, 0, 1080, 3000)
            (0 until list.childCount).map { list.getChildAt(it).shownTexts() }
        }

    @Test
    fun theCheckoutsOrderLinkOpensTheOrdersDetailWithItsLinesAndTotal() {
        signIn()
        val orderId = paidOrder(2)
        val screen = openLink("hkdl://fulfillment/orderhistory?orderId=$orderId") as FulfillmentOrderHistoryActivity
        idleUntil { lines(screen).isNotEmpty() }
        // single() fails unless the one product yields exactly one order row.
        assertTrue(lines(screen).toString(), lines(screen).single().containsAll(listOf("Pin badge", "x2", "HK$200.0")))
        assertTrue(screen.shownTexts().toString(), "Order paid" in screen.shownTexts())
    }

    @Test
    fun anUnknownOrdersLinkShowsTheErrorState() {
        signIn()
        val screen = openLink("hkdl://fulfillment/orderhistory?orderId=no-such-order") as FulfillmentOrderHistoryActivity
        idleUntil { "Try Again" in screen.shownTexts() }
        assertTrue(screen.shownTexts().toString(), "Try Again" in screen.shownTexts())
        // The error state must show no basket rows at all.
        assertTrue(lines(screen).isEmpty())
    }

    @Test
    fun theOrdersLinkListsTheOrdersAndATappedOrderShowsItsDetail() {
        signIn()
        paidOrder(2)
        val screen = openLink("hkdl://fulfillment/orders") as OrderHistoryActivity
        idleUntil { "HK$200" in screen.shownTexts() }
        assertTrue(screen.shownTexts().toString(), "Paid" in screen.shownTexts() &&
            screen.shownTexts().none { it == "No orders yet" || it == "Orders you place show here." })
        // The tapped order opens its detail in the same activity, so lines(screen) reads the
        // detail rows.
        screen.tapText("HK$200")
        idleUntil { lines(screen).isNotEmpty() }
        assertTrue(lines(screen).toString(), lines(screen).single().containsAll(listOf("Pin badge", "x2", "HK$200.0")))
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().containsAll(listOf("Order details", "Total", "HK$200")))
    }
}
