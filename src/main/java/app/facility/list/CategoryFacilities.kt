/*
 * Immutable holder that groups one category list item with its facility data types and two
 * facility lists, one for list display and one for map display. equals, hashCode and toString
 * cover all four fields, so instances behave as values.
 */
package app.facility.list

import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.model.Facility

class CategoryFacilities(
    private val categoryListItem: CategoryListItem,
    private val facilityDataTypes: List<Facility.FacilityDataType>,
    private val facilitiesForList: List<FacilityItem>,
    private val facilitiesForMap: List<FacilityItem>
) {

    fun getCategoryListItem(): CategoryListItem {
        return categoryListItem
    }

    fun getFacilitiesForList(): List<FacilityItem> {
        return facilitiesForList
    }

    fun getFacilitiesForMap(): List<FacilityItem> {
        return facilitiesForMap
    }

    fun getFacilityDataTypes(): List<Facility.FacilityDataType> {
        return facilityDataTypes
    }

    /**
     * The lists compare with List.equals, so order matters: the same facilities in a different
     * order make two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryFacilities) return false

        if (categoryListItem != other.categoryListItem) return false
        if (facilityDataTypes != other.facilityDataTypes) return false
        if (facilitiesForList != other.facilitiesForList) return false
        if (facilitiesForMap != other.facilitiesForMap) return false

        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier in field order; it must stay in step with
     * equals, so a field added to one also needs adding to the other.
     */
    override fun hashCode(): Int {
        var result = categoryListItem.hashCode()
        result = 31 * result + facilityDataTypes.hashCode()
        result = 31 * result + facilitiesForList.hashCode()
        result = 31 * result + facilitiesForMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryFacilities(categoryListItem=$categoryListItem, " +
                "facilityDataTypes=$facilityDataTypes, " +
                "facilitiesForList=$facilitiesForList, " +
                "facilitiesForMap=$facilitiesForMap)"
    }


}
