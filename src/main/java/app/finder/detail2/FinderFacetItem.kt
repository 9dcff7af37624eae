/*
 * Base for facet rows. Subclasses supply a MelneTixViewModel by overriding melneTixViewModel, and
 * each lookup method forwards a FacetCategoryType to that model. Every lookup returns null when
 * the model is null.
 */
package app.finder.detail2

import app.facility.list.FilterFacet.FacetCategoryType
import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.facility.model.FacilityFacet

abstract class FinderFacetItem : AdapterItem {
    /**
     * Defaults to null. The lookups read it through the open property, so they see a subclass's
     * override.
     */
    open val melneTixViewModel: MelneTixViewModel? =  null

    /**
     * A subclass that does not override melneTixViewModel leaves it null, so this returns
     * null.
     */
    fun getFacets(facetCategory: FacetCategoryType): List<FacilityFacet>? =  melneTixViewModel?.getFacetsFor(facetCategory)

    /**
     * Returns the model's single label for the category, unlike the other two methods, which
     * return facet lists.
     */
    fun getFacetLabel(facetCategoryTypes: FacetCategoryType): String? {
        return melneTixViewModel?.getFacetValue(facetCategoryTypes)
    }

    /**
     * Forwards to getAllFacetsFor, while getFacets forwards to getFacetsFor; the model decides how
     * the two results differ.
     */
    fun getSelectedFacets(facetCategory: FacetCategoryType): List<FacilityFacet>? {
        return melneTixViewModel?.getAllFacetsFor(facetCategory)
    }
}
