/*
 * Variant of FacetAdapter that shows only the all-ages facet when the category's list has one, and
 * otherwise lists every facet; either way the values are joined by commas, as in the base class.
 */
package app.finder.detail;

import android.content.Context;

import app.facility.list.FilterFacet.FacetCategoryType;
import app.facility.ui.FinderUtils;
import app.finder.detail2.FinderFacetItem;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

public class CategoryAdapter extends FacetAdapter {

    @Inject
    public CategoryAdapter(Context context, FacetCategoryType categoryType) {
        super(context, categoryType);
    }

    @Override
    public void onBindViewHolder(FacetViewHolder holder, FinderFacetItem facetModel) {
        holder.header.setText(facetModel.getFacetLabel(categoryType));
        List<FacilityFacet> facets = facetModel.getFacets(categoryType);
        // show only the all-ages facet when it is present
        Iterable<FacilityFacet> all = Iterables.filter(facets, facet ->
                facetModel.getMelneTixViewModel().getFacetIdentifier(FacetCategoryType.ALL_AGES)
                        .equals(facet.getFacetId()));
        // The filter is lazy: hasNext() runs the predicate only up to the first match, and
        // newArrayList copies the matches. Example: ids [a, all-ages id, c] leave one facet, while
        // ids [a, c] leave both.
        facets = all.iterator().hasNext() ? Lists.newArrayList(all) : facets;
        Iterable<String> facetValues = Iterables.transform(facets, FacilityFacet::getValue);
        holder.value.setText(FinderUtils.joinIterableWithComma(facetValues));
    }

}
