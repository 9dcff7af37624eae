/*
 * Replaces the resolved type of a dining or dining-event facility that has the mobile order facet,
 * taking the replacement from the injected map.
 */
package app.facility

import app.facility.list.FacilityType
import app.facility.list.FilterFacet
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType
import com.evtetec.wdpro.facility.model.FacilityFacet

class FacilityTypeOverride(
    private val facetCategoryConfig: FacetCatalog,
    private val overridingFacilityTypes: Map<FacilityDataType, FacilityType>
) : FacilityTypeResolver2 {
    /*
     * Override the Facility Type only if the type is DINING or DINING_EVENT and the facility has the
     * Mobile Order FacilityFacet.
     */
    override fun resolveType(facility: Facility, type: FacilityType): FacilityType {
        return if ((facility.type == FacilityDataType.DINING_EVENT || facility.type == FacilityDataType.DINING) &&
            facility.hasMobileOrderFacet()
        ) {
            // A dining type with the facet but no map entry keeps the incoming type.
            overridingFacilityTypes[facility.type] ?: type
        } else {
            type
        }
    }

    private fun Facility.hasMobileOrderFacet(): Boolean {
        // The facet counts as present when at least one facet matches the catalog's mobile order
        // id.
        return FacilityFacet.filterById(
            this.facets,
            facetCategoryConfig.getValueStringForType(FilterFacet.FacetCategoryType.MOBILE_ORDER)
        ).isNotEmpty()
    }
}
