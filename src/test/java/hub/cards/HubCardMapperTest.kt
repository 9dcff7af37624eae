/*
 * Reads three ModuleDTO objects and one CampaignDTO from JSON with a Kotlin-aware Jackson mapper,
 * then passes them to HubCardMapper.buildTab twice. The first build checks the tab title, that the
 * unknown template yields no card, the copy card's texts and CTA analytics, and that the facility
 * card has only the module's own status. Setting auxiliaryHubCampaignData on the same mapper
 * between the two builds is expected to change the facility card's wait time and status.
 */
package hub.cards

import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.facility.flex.CampaignDTO
import com.evtetec.wdpro.facility.flex.ModuleDTO
import com.evtetec.wdpro.park.hubcampaign.AuxiliaryHubCampaignData
import com.evtetec.wdpro.support.dashboard.HubFacilityCardItem
import com.evtetec.wdpro.support.dashboard.HubMainCopyCardItem
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The hub campaign's tab as the hub page shows it: one card per module whose template has a hub
 * card, in module order; a facility card follows the facility's current wait time and status.
 */
@RunWith(RobolectricTestRunner::class)
class HubCardMapperTest {

    /**
     * KotlinModule lets Jackson build Kotlin classes through their constructors, including
     * parameters with default values.
     */
    private val json = ObjectMapper().registerModule(KotlinModule.Builder().build())

    private val modules: List<ModuleDTO> = listOf(
        """{"templateId":"com.evtetec.template.copy","analyticsListValue":"copy:intro",
            "title":{"text":"Welcome"},"primaryCta":{"title":"Go","deepLink":"hkdl://park",
            "analytics":{"action":"tap","data":{"page":"hub"}}}}""",
        """{"templateId":"com.evtetec.template.unknown","title":{"text":"Nothing"}}""",
        """{"templateId":"com.evtetec.template.entitySmall","facilityId":"ride-1","title":{"text":"Ride"},
            "status":{"text":"Status unknown"}}"""
    ).map { json.readValue(it, ModuleDTO::class.java) }

    private val campaign: CampaignDTO = json.readValue("""{"title":{"text":"Must Do"}}""", CampaignDTO::class.java)

    @Test
    fun aTabHoldsTheCardsOfItsKnownTemplatesWithTheFacilitysCurrentWaitTime() {
        val mapper = HubCardMapper(ApplicationProvider.getApplicationContext())

        val before = mapper.buildTab(campaign, modules, "#000000")
        assertEquals("Must Do", before.title.text)
        // Three modules give two cards because the unknown template maps to none, which moves the
        // entitySmall card up to index 1.
        assertEquals(2, before.cards.size)
        val copy = before.cards[0].cardItem as HubMainCopyCardItem
        assertEquals("Welcome", copy.header?.text)
        // The CTA's analytics name the module's place in the tab.
        assertEquals(mapOf("action" to "tap", "page" to "hub", "s.list1" to "1:copy:intro"), copy.primaryCta?.analytics)
        val facility = before.cards[1].cardItem as HubFacilityCardItem
        // Without auxiliary data the facility card has no wait time, and its status falls back to
        // the module's own status text.
        assertNull(facility.waitTime)
        assertEquals("Status unknown", facility.statusBarText?.text)

        // Maps the facility id ride-1 to a pair of wait time and status; the second map is left
        // empty.
        mapper.auxiliaryHubCampaignData = AuxiliaryHubCampaignData(mapOf("ride-1" to ("15 min" to "Operating")), emptyMap())
        // Rebuilding the same modules picks up the new data, which means the mapper reads
        // auxiliaryHubCampaignData at build time rather than when it is created.
        val after = mapper.buildTab(campaign, modules, "#000000").cards[1].cardItem as HubFacilityCardItem
        assertEquals("15 min", after.waitTime?.text)
        assertEquals("Operating", after.statusBarText?.text)
    }
}
