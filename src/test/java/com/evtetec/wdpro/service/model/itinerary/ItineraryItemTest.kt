/*
 * Parses a single itinerary JSON with Gson plus OptionalTypeAdapterFactory into an ItineraryDTO,
 * then builds typed items from it with each kind's Builder. The builders combine an item with the
 * top-level assets map (facility id to name and location) and the profiles map (guest id to
 * profile) to fill in names, locations and guest details. The tests check which source wins when
 * item and profile disagree, and how ItineraryItemUtils picks plan name, park and facility for
 * each kind.
 */
package com.evtetec.wdpro.service.model.itinerary

import com.evtetec.wdpro.httpclient.OptionalTypeAdapterFactory
import com.evtetec.wdpro.service.business.ItineraryType
import com.evtetec.wdpro.service.dto.ItineraryDTO
import com.evtetec.wdpro.service.model.line_entitlement.LineEntitlementItem
import com.evtetec.wdpro.service.model.line_entitlement.LineEntitlementKind
import com.evtetec.wdpro.service.model.non_bookable.NonBookableItem
import com.evtetec.wdpro.service.model.resort.ResortItem
import com.evtetec.wdpro.service.utils.ItineraryItemUtils
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Plans of an itinerary answer, read as the itinerary client reads it (Gson with the Optional
 * adapters) and built into items with their guests.
 */
class ItineraryItemTest {

    /**
     * Three items in order: a RENLATIX line entitlement, a non-bookable item and a resort. The
     * last of le-1's four assets has empty content. g3 has no profile and gives its roles under
     * "role", not "roles". No "friends" key is present.
     */
    private val answer = """
        {"items":[
          {"id":"le-1","type":"RENLATIX","kind":"standard","status":"redeemed","facility":"f-jungle",
           "allDay":true,"modifiable":true,
           "assets":[{"content":"f-jungle","location":"p-park"},{"content":"f-train","location":"p-park"},
                     {"content":"f-castle","location":"p-other"},{"content":""}],
           "guests":[
             {"id":"g1","identifiers":[{"type":"xid","value":"X1"}],"roles":["PARTICIPANT"],
              "redemptionsRemaining":2,"entitlementId":"e-1","modifiable":true,"redeemable":true},
             {"id":"g2","identifiers":[{"type":"swid","value":"{S2}"}],"roles":["PARTICIPANT"],"redemptionsRemaining":0},
             {"id":"g3","name":{"firstName":"Ann","lastName":"Lee"},"role":["OWNER"],"redemptionsRemaining":5}]},
          {"id":"nb-1","type":"NON_BOOKABLE","name":"Photo pass","facility":"f-train"},
          {"id":"r-1","type":"RESORT","facility":"f-hotel"}],
         "assets":{"f-jungle":{"name":"Jungle River","location":"p-park"},"f-train":{"name":"Railroad","location":"p-park"},
                   "f-castle":{"name":"Castle","location":"p-other"},"f-hotel":{"name":"Grand Hotel","location":"Lakeside"}},
         "profiles":{"g1":{"id":"g1","name":{"firstName":"Tom","lastName":"Ho"},"avatarId":"av-7","mepSerialNumber":"M9"},
                     "g2":{"id":"g2","swid":"{S2-profile}","name":{"firstName":"Kim"}}}}
    """.trimIndent()

    /**
     * The same Gson setup the itinerary client uses, so any Optional fields in ItineraryDTO are
     * read through those adapters.
     */
    private val itinerary: ItineraryDTO = GsonBuilder().registerTypeAdapterFactory(OptionalTypeAdapterFactory()).create()
        .fromJson(answer, ItineraryDTO::class.java)

    /**
     * Indexes follow the JSON order: 0 is le-1, 1 is nb-1, 2 is r-1.
     */
    private fun item(index: Int) = itinerary.items[index]

    @Test
    fun aLineEntitlementIsBuiltWithItsGuestsFacilityAndExperienceRules() {
        val plan = LineEntitlementItem.Builder(item(0), itinerary.assets, itinerary.profiles, itinerary.friends).build()

        assertEquals(ItineraryType.LINE_ENTITLEMENT_ITINERARY_TYPE.itemType, plan.type)
        assertEquals(LineEntitlementKind.STANDARD, plan.kind)
        assertEquals(ItineraryItemStatus.REDEEMED, plan.status)
        // The facility name and location come from looking up "f-jungle" in the top-level assets
        // map.
        assertEquals("f-jungle", plan.facilityId)
        assertEquals("Jungle River", plan.facilityName)
        assertEquals("p-park", plan.location)
        // the empty experience is dropped; three facilities in two parks
        assertEquals(listOf("f-jungle", "f-train", "f-castle"), plan.assets.map { it.content })
        // Two parks: p-park and p-other.
        assertTrue(plan.hasMultipleExperiences())
        assertTrue(plan.hasMultipleLocations())
        // only participants with redemptions left count: g1 (2 left); g2 has none, g3 is no participant
        assertEquals(1, plan.guestsWithRedemptionsRemaining)

        // Guests keep the JSON order g1, g2, g3.
        val (tom, kim, ann) = plan.guests
        // The xid comes from g1's identifier of type "xid". The name, avatar and serial number
        // come from g1's profile.
        assertEquals("X1", tom.xid)
        assertEquals("Tom", tom.firstName)
        assertEquals("av-7", tom.avatarId)
        assertEquals("M9", tom.mepSerialNumber)
        assertEquals("e-1", tom.entitlementId)
        assertTrue(tom.isModifiable && tom.isRedeemable && tom.isParticipant)
        // the guest's own swid wins over the profile's
        assertEquals("{S2}", kim.swid)
        assertEquals("Kim", kim.firstName)
        assertNull(kim.lastName)
        // g2 gives no modifiable flag, so it reads as false.
        assertFalse(kim.isModifiable)
        // no profile: the guest's own name
        assertEquals("Ann", ann.firstName)
        assertFalse(ann.isParticipant)
    }

    @Test
    fun planAndParkNamesFollowTheKindOfPlan() {
        val nonBookable = NonBookableItem.Builder(item(1), itinerary.assets, itinerary.profiles, itinerary.friends).build()
        val resort = ResortItem.Builder(item(2), itinerary.assets, itinerary.profiles, itinerary.friends).build()

        // The non-bookable plan name is the item's own name. Its park is the location of its
        // facility f-train, which is p-park.
        assertEquals("Photo pass", ItineraryItemUtils.getPlanName(nonBookable))
        assertEquals("p-park", ItineraryItemUtils.getParkName(nonBookable))
        assertEquals("f-train", ItineraryItemUtils.getFacilityId(nonBookable))
        // A resort has no name of its own, so its plan name is its facility's asset name and its
        // park is that asset's location, "Lakeside". r-1 lists no guests, so the list is empty.
        assertEquals("Grand Hotel", ItineraryItemUtils.getPlanName(resort))
        assertEquals("Lakeside", ItineraryItemUtils.getParkName(resort))
        assertEquals("f-hotel", ItineraryItemUtils.getFacilityId(resort))
        assertTrue(resort.guests.isEmpty())
    }
}
