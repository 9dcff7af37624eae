/*
 * Holds one category's facility data types together with two item lists: the items shown in the
 * list and the items placed on the map.
 */
package com.evtetec.wdpro.facilityui.model

import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.model.Facility

data class CategoryFacilities(
        private val categoryListItem: CategoryListItem,
        val facilityDataTypes: List<Facility.FacilityDataType>,
        val facilitiesForList: List<FinderItem>,
        val facilitiesForMap: List<FinderItem>
)
