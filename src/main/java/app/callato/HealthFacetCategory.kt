/*
 * Supplies two fixed health-related filter facets, each pairing a facet category type with a
 * string resource id that the FilterFacet getters return unchanged.
 */
package app.callato

import app.facility.list.FilterFacet
import app.facility.list.FilterFacet.FacetCategoryType
import app.injection2.StringRes

internal enum class HealthFacetCategory(
    private val categoryType: FacetCategoryType,
    private val valueResourceId: Int
) : FilterFacet {
    /**
     * The category type of each constant has the same name as the constant itself.
     */
    HEALTH_CONCERNS(FacetCategoryType.HEALTH_CONCERNS, StringRes.health_concerns),
    EXPECTANT_MOTHERS(FacetCategoryType.EXPECTANT_MOTHERS, StringRes.expectant_mothers);

    override fun getFacetCategoryType(): FacetCategoryType {
        return categoryType
    }

    override fun getValueResourceId(): Int {
        return valueResourceId
    }
}
