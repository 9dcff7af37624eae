/*
 * Runs FacilitySearchClient, built by SearchServiceFactory over a plain HttpTransport, against a
 * local server whose search route records each call and answers two fixed results. The first test
 * checks how a sayt query is sent and how the JSON results are decoded. The second checks what a
 * signed-in guest's traditional searches add to the query. setUp has to run first, because both
 * the route and every URL of the client's environment come from server.
 */
package facility

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.facility.model.FacilityEnvironment
import com.evtetec.wdpro.facility.model.SearchItemType
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import locale.LocaleKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.ParkApiStandIn

/**
 * The search tab's queries through the app's search client (FacilitySearchClient on the app's
 * HTTP client, as FinderModule builds it) against the park API stand-in: what a search-as-you-type
 * and a full search ask the search service, and what comes back.
 */
@RunWith(RobolectricTestRunner::class)
class FacilitySearchClientTest {

    private lateinit var server: ParkApiStandIn
    /**
     * The route handler fills this in call order; JUnit makes a new instance for each test, so
     * single() and index access see only the current test's calls.
     */
    private val calls = mutableListOf<ParkApiStandIn.Call>()

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port; baseUrl reports the port actually bound.
        server = ParkApiStandIn.start(0)
        server.route("GET", "/mobileapi/v1/entities/search") { call ->
            calls.add(call)
            // The first result has no type, icon or deep link, and the second has all three, so
            // both decoded shapes are checked.
            ParkApiStandIn.Answer(200, """{"results":[{"id":"1;entityType=Attraction","emphasizedTitle":"<highlight>Jun</highlight>gle"},""" +
                """{"id":"2","emphasizedTitle":"<highlight>Jun</highlight>gle Tours","type":"DLC","iconId":"e302","deepLink":{"url":"hkdl://finder/list"}}]}""")
        }
    }

    /** The search client for the guest signed in under [swid] (signed out when null). */
    private fun client(swid: String?): FacilitySearchClient {
        val environment = object : FacilityEnvironment {
            override fun getSearchServiceUrl() = server.baseUrl()
            override fun getSite() = "hkdl"
            override fun getServiceBaseUrl() = server.baseUrl()
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The accept-language header en-HK is expected to come from LocaleKey("en", "HK"); a null
        // swid gives a signed-out authentication manager.
        return SearchServiceFactory.newInstance(HttpApiClient.DefaultClient(HttpTransport()), environment, LocaleKey("en", "HK"),
            guestAuthenticationManager(context, swid, server.baseUrl() + "authz/"))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun searchAsYouTypeAsksTheServiceForTheTypedTextAndKeepsItsResults() {
        val results = client(null).searchSayt("HKDL", "jun")

        assertEquals(listOf("1;entityType=Attraction", "2"), results.items.map { it.id })
        assertEquals("<highlight>Jun</highlight>gle", results.items[0].emphasizedTitle)
        // A result with no type decodes to null rather than to a default type.
        assertNull(results.items[0].type)
        // The service's optional fields (Guava Optional in the model) are read by the app's decoder.
        assertEquals(SearchItemType.DEEPLINK_CONTAINER, results.items[1].type)
        assertEquals("hkdl://finder/list", results.items[1].deepLinkUrl)
        assertEquals("e302", results.items[1].iconId)
        val query = calls.single().query
        assertEquals("jun", query["q"])
        assertEquals("hkdl", query["brand"])
        assertEquals("sayt", query["type"])
        assertEquals("en-HK", calls.single().headers["accept-language"])
        // When signed out, the swid parameter is left out of the query entirely.
        assertFalse(query.containsKey("swid"))
    }

    @Test
    fun aSignedInGuestsSearchCarriesTheSwidAndOnlyALocationWithBothCoordinates() {
        val client = client("{G1}")

        client.search("HKDL", "castle")
        // The coordinates are expected back as the strings 22.31 and 114.04 in geolat and geolong;
        // a plain search sends neither parameter.
        client.searchWithLocation("HKDL", "castle", 22.31, 114.04)

        // Both calls use type traditional, whereas searchSayt sends sayt.
        assertEquals(listOf("traditional", "traditional"), calls.map { it.query["type"] })
        assertEquals(listOf("{G1}", "{G1}"), calls.map { it.query["swid"] })
        assertFalse(calls[0].query.containsKey("geolat"))
        assertEquals("22.31", calls[1].query["geolat"])
        assertEquals("114.04", calls[1].query["geolong"])
    }
}
