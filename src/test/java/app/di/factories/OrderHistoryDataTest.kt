/*
 * Wires the order-list chain the app uses, from OrderListUseCase through the session and order
 * repositories down to the core network. It runs against a local HTTP server started for each
 * test, then checks what the use case returns and which request reaches the server. setUp
 * registers a route that records every incoming call and answers with one SUCCESS order, installs
 * the server as the core API target and builds the chain; tearDown stops the server. The route
 * runs on the server's thread while assertions read on the test thread, which is why calls is a
 * CopyOnWriteArrayList.
 */
package app.di.factories

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.factory.OrderListUseCase
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.di.managers.CoreNetwork
import com.evtetec.hkdlfulfillment.model.OrderStatus
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.HkdlCoreApi
import parkapi.ParkApiStandIn
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The order history's list as the app builds it (use case, session repository, order repository,
 * data source on the core NetworkManager) against the park API stand-in's UDS service.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryDataTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: ParkApiStandIn
    private val calls = CopyOnWriteArrayList<ParkApiStandIn.Call>()
    private lateinit var orders: OrderListUseCase

    @Before
    fun setUp() {
        // Port 0 asks the system for any free port.
        server = ParkApiStandIn.start(0)
        server.route("GET", "/uds/svc/v2/orders/") { call ->
            calls.add(call)
            ParkApiStandIn.Answer(200, """{"conversationId":"c1","data":[{"thumbnailUrls":["https://img/1.png"],
                "status":"SUCCESS","itemCount":2,"price":580.0,"createdDatetime":"2024-05-01T10:00:00.000Z","orderId":"A1"}]}""")
        }
        HkdlCoreApi.install(server)
        val network = CoreNetwork(context, server).network
        orders = OrderListUseCase(SessionRepository(LocalSessionDataSource(context)),
            OrderListRepository(RemoteOrderListDataSource(network)))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSignedOutGuestGetsSessionExpiredAndNothingIsAsked() = runBlocking {
        // With no portal token stored, the use case throws before sending anything; runCatching
        // turns the throw into a value whose type can be checked.
        val failure = runCatching { orders.getOrderList("TICKET", "DPA", "APP", 30) }.exceptionOrNull()

        assertTrue(failure is SessionExpiredError)
        // An empty call list shows the session check happens before any network request.
        assertTrue(calls.isEmpty())
    }

    @Test
    fun theGuestsOrdersAreAskedForWithTheSessionAndTheFilters() = runBlocking {
        // A stored token is what lets the request go out at all, unlike the signed-out case above.
        HKDLProfileUtils.storePortalToken("session-1;", context)

        val list = orders.getOrderList("TICKET", "DPA", "APP", 30)

        assertEquals(listOf("A1"), list.map { it.orderId })
        assertEquals(OrderStatus.SUCCESS, list.single().status)
        val call = calls.single()
        // the portal token loses its one trailing ';'
        assertEquals("session-1", call.headers["x-disney-hkdl-profile-session"])
        assertEquals("TICKET", call.query["productType"])
        assertEquals("DPA", call.query["productSubType"])
        assertEquals("APP", call.query["salesChannel"])
        // Only the shape is checked, a local midnight with milliseconds and a +08 offset such as
        // 2024-05-01T00:00:00.000+08, because the actual date depends on when the test runs.
        assertTrue(call.query["createdDatetimeFrom"]!!.matches(Regex("""\d{4}-\d{2}-\d{2}T00:00:00\.000\+08""")))
    }
}
