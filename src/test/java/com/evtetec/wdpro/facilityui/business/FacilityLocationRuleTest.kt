/*
 * Tests FacilityLocationRule built from a list of Property. A list without any theme-park id is
 * refused with IllegalStateException. Location strings join the park name, the land and the spot
 * of the character's first appearance.
 */
package com.evtetec.wdpro.facilityui.business

import com.evtetec.wdpro.facility.model.Appearance
import com.evtetec.wdpro.facility.model.Character
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem
import com.evtetec.wdpro.facilityui.model.Property
import com.evtetec.wdpro.facilityui.util.PropertyWrapper
import org.junit.Assert.assertEquals
import org.junit.Test

class FacilityLocationRuleTest {

    /**
     * This Property gives back the id it was made with and a fixed name resource id.
     */
    private class Park(private val id: String) : Property {
        override fun getFacilityId() = id
        override fun getNameResourceId() = 1
    }

    /**
     * Only this id carries entityType=theme-park; the rule below also receives a resort.
     */
    private val themePark = Park("80007944;entityType=theme-park")
    private val rule = FacilityLocationRule(listOf(themePark, Park("80007798;entityType=resort")))

    /**
     * The character stands in themePark with one appearance whose land and spot may each be null
     * or empty.
     */
    private fun character(land: String?, spot: String?) = CharacterFinderItem(
        Character.Builder().characterId("c1").name("Mickey").build(),
        PropertyWrapper(themePark, "Park", themePark.facilityId),
        listOf(Appearance.Builder().characterId("c1").ancestorLandName(land).locationName(spot).build()),
        null
    )

    @Test(expected = IllegalStateException::class)
    fun anAppWithoutThemeParksIsRefused() {
        FacilityLocationRule(listOf(Park("80007798;entityType=resort")))
    }

    @Test
    fun aCharacterIsPlacedByParkLandAndSpot() {
        // The park, then a newline, then "Land, Castle". With a null land only ", Castle" follows
        // the park, on the same line. With an empty spot the character string stops after the
        // land.
        assertEquals("Park\nLand, Castle", rule.getLocationString(character("Land", "Castle"), 1))
        assertEquals("Park, Castle", rule.getLocationString(character(null, "Castle"), 1))
        assertEquals("Park\nLand", rule.getCharacterLocationString(character("Land", "")))
    }
}
