/*
 * Builds FilterSelection from a multimap of chosen groups and options. It turns the selection into
 * a FacilityFilter with the builder calls the app makes, then runs filterFacilities over
 * facilities implemented by dynamic proxies. The facility proxies answer id, ancestor land id,
 * facets and hasPointsOfInterest, and return null for anything else. The three tests cover the
 * ways a selection is read: a height group, a location group and ordinary facet groups.
 */
package app.facility.list

import app.facility.data.FacilityRepository
import app.finder.ui.FilterSelection
import com.evtetec.wdpro.facility.model.FacilityFacet
import com.evtetec.wdpro.facilityui.model.beldelin.DynamicLocationFilterItem
import com.evtetec.wdpro.facilityui.model.beldelin.BeldeLinCategory
import com.evtetec.wdpro.support.filter.BasicFilterGroup
import com.evtetec.wdpro.support.filter.FilterGroup
import com.evtetec.wdpro.support.filter.FilterItem
import com.google.common.collect.ArrayListMultimap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The finder's filter rules as FacilityDataManager and BeldeLinViewModel join them: the guest's
 * selection goes through FilterSelection, and the FacilityFilter built from it keeps the items.
 */
class FacilityFilterTest {

    /**
     * The display name is the id upper-cased; the tests compare only ids.
     */
    private fun item(id: String) = DynamicLocationFilterItem(id, id.uppercase(), "")

    private fun group(name: String, category: com.evtetec.wdpro.support.filter.FilterCategory, vararg items: FilterItem) =
        BasicFilterGroup(name, category, items.toList())

    /**
     * Each facet carries only its id, which is what the facet groups below are matched on.
     */
    private fun facility(id: String, landId: String?, vararg facetIds: String): FacilityItem {
        val facets = facetIds.map { FacilityFacet.Builder().facetId(it).build() }
        return Proxy.newProxyInstance(FacilityItem::class.java.classLoader, arrayOf(FacilityItem::class.java)) { _, m, _ ->
            when (m.name) {
                "getId" -> id
                "getAncestorLandId" -> landId
                "getFacets" -> facets
                "hasPointsOfInterest" -> false
                else -> null
            }
        } as FacilityItem
    }

    /**
     * Every call on this repository proxy returns an empty list.
     */
    private val repository = Proxy.newProxyInstance(FacilityRepository::class.java.classLoader,
        arrayOf(FacilityRepository::class.java)) { _, _, _ -> emptyList<Any>() } as FacilityRepository

    /**
     * Feeds the selection to the builder in the order the app does: location ids, the facet sets
     * keyed by group, then location names.
     */
    private fun filterOf(selection: FilterSelection) = FacilityFilter.FacilityFilterBuilder()
        .addLocationIds(selection.locationIds)
        .setFilters(selection.filterSets)
        .addLocationNames(selection.locationNames)
        .build()

    @Test
    fun aHeightPicksEveryOptionAfterItInTheListAndTheLastOnceEach() {
        val heights = group("Height", FilterFacet.FacetCategoryType.HEIGHT, item("h1"), item("h2"), item("h3"), item("h4"))
        val selected = ArrayListMultimap.create<FilterGroup, FilterItem>()
        // Only the third option, h3 at index 2, is chosen.
        selected.put(heights, heights.filterItems[2])

        val selection = FilterSelection(selected, true)

        // Choosing h3 of four still yields each of h1 to h4. The size of 4 shows that no option,
        // the last included, is added twice.
        assertEquals(setOf("h1", "h2", "h3", "h4"), selection.filterSets.get(heights).map { it.id }.toSet())
        assertEquals(4, selection.filterSets.get(heights).size)
    }

    @Test
    fun locationsLeaveTheFacetsAndRestrictByAncestor() {
        val lands = group("Lands", FilterFacet.FacetCategoryType.LOCATION, item("land-a"), item("land-b"))
        val selected = ArrayListMultimap.create<FilterGroup, FilterItem>()
        selected.put(lands, lands.filterItems[0])

        val selection = FilterSelection(selected, true)
        val filter = filterOf(selection)

        // A location choice becomes a location id and adds nothing to filterSets, yet still counts
        // as one selection.
        assertEquals(listOf("land-a"), selection.locationIds)
        assertTrue(selection.filterSets.isEmpty)
        assertEquals(1, filter.selectionCount)
        // Facility 1 sits under land-a and is kept; facility 2 under land-b is dropped.
        val kept = filter.filterFacilities(listOf(facility("1", "land-a"), facility("2", "land-b")), repository)
        assertEquals(listOf("1"), kept.map { it.id })
    }

    @Test
    fun everySelectedGroupMustMatchOneOfItsOptions() {
        val thrill = group("Thrill", BeldeLinCategory("Thrill", "thrill", true), item("big-drops"), item("dark"))
        val age = group("Age", BeldeLinCategory("Age", "age", true), item("kids"), item("adults"))
        val selected = ArrayListMultimap.create<FilterGroup, FilterItem>()
        // Options within one group are alternatives and groups must all match, so a facility needs
        // big-drops or dark, and also kids.
        selected.put(thrill, thrill.filterItems[0])
        selected.put(thrill, thrill.filterItems[1])
        selected.put(age, age.filterItems[0])

        val filter = filterOf(FilterSelection(selected, true))

        assertFalse(filter.isEmpty)
        val kept = filter.filterFacilities(listOf(
            facility("both", null, "dark", "kids"),
            facility("thrill-only", null, "big-drops"),
            facility("age-only", null, "kids")), repository)
        // thrill-only has no age facet and age-only has no thrill facet, so only both is kept.
        assertEquals(listOf("both"), kept.map { it.id })
        // A builder given nothing builds an empty filter.
        assertTrue(FacilityFilter.FacilityFilterBuilder().build().isEmpty)
    }
}
