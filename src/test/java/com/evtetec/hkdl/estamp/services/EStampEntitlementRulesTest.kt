/*
 * Checks e-stamp parsing and rules without a network: EntitlementObjectAPIClient and
 * MACardEStampApiClient are fed JSON strings directly, and ValidationUtils filters the parsed
 * entitlements and judges schemes built in place.
 */
package com.evtetec.hkdl.estamp.services

import com.evtetec.hkdl.estamp.services.business.EntitlementObjectAPIClient
import com.evtetec.hkdl.estamp.services.business.MACardEStampApiClient
import com.evtetec.hkdl.estamp.services.model.estamp.Scheme
import com.evtetec.hkdl.estamp.services.model.estamp.Tile
import com.evtetec.hkdl.estamp.services.utils.ValidationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EStampEntitlementRulesTest {

    /**
     * One available entitlement of type 601 with a validity window, one redeemed type 602 with no
     * other fields, and a static block naming type 601 with a numeric count.
     */
    private val json = """
        {"data": {"entitlement": {
          "entitlements": [
            {"status": "AVAILABLE", "type": "601", "name": "Free drink", "lastStatusUpdateDateTime": "2024-01-02T03:04:05Z",
             "validity": [{"from": "2024-01-01T00:00:00Z", "until": "2099-12-31T00:00:00Z"}]},
            {"status": "REDEEMED", "type": "602"}
          ],
          "static": {"entitlement_601_name": "Free drink", "count": 3}
        }}}
    """

    @Test
    fun entitlementsAreReadWithTheirValidityAndStaticBlock() {
        val result = EntitlementObjectAPIClient().getEntitlementList(json)

        assertEquals(2, result.entitlements.size)
        val first = result.entitlements[0]
        assertEquals("AVAILABLE", first.status)
        assertEquals("601", first.type)
        assertEquals("Free drink", first.nameStatic)
        assertEquals("2024-01-01T00:00:00Z", first.validity.form)
        assertEquals("2099-12-31T00:00:00Z", first.validity.until)
        // The static count is a JSON number but is read back from the static map as the string
        // "3".
        assertEquals("3", result.getaStaticList()[0]["count"])
    }

    @Test
    fun jsonNullFieldsAreLeftOutInsteadOfFailingTheList() {
        // Turning a timestamp and the static count into JSON null still yields the entitlement;
        // the null count is simply absent from the static map.
        val result = EntitlementObjectAPIClient().getEntitlementList(
            json.replace("\"lastStatusUpdateDateTime\": \"2024-01-02T03:04:05Z\"", "\"lastStatusUpdateDateTime\": null")
                .replace("\"count\": 3", "\"count\": null"))

        assertEquals("Free drink", result.entitlements[0].nameStatic)
        assertFalse(result.getaStaticList()[0].containsKey("count"))
    }

    @Test
    fun onlyEntitlementsNamedByStaticContentAreKept() {
        val entitlements = EntitlementObjectAPIClient().getEntitlementList(json).entitlements

        // Type 601, named by the static block, is kept and type 602 is dropped; the parsed list
        // still holds both afterwards, so filtering does not shorten its input.
        val kept = ValidationUtils().getFilteredEntitlement(entitlements)

        assertEquals(listOf("601"), kept.map { it.type })
        assertEquals(2, entitlements.size)
    }

    @Test
    fun schemeNeedsTilesAndAStartThatHasPassed() {
        // A start in the past alone is not enough: the scheme is invalid until
        // computed.tileArrayList holds a tile.
        val started = Scheme().apply { schemeStartDateTime = "2020-01-01T00:00:00Z" }
        assertFalse(ValidationUtils().isSchemeValid(started))

        started.computed.tileArrayList.add(Tile())
        assertTrue(ValidationUtils().isSchemeValid(started))

        val future = Scheme().apply { schemeStartDateTime = "2099-01-01T00:00:00Z" }
        future.computed.tileArrayList.add(Tile())
        assertFalse(ValidationUtils().isSchemeValid(future))
    }

    @Test
    fun aMembershipWithoutCardsIsKeptWithTheDefaultCard() {
        // A membership whose cards array is empty is still listed by its number.
        val eStamp = MACardEStampApiClient().getEStampList("""{"data": {"memberships": [{"cards": [], "number": "M1"}]}}""")

        assertEquals(listOf("M1"), eStamp.memberships.map { it.number })
    }
}
