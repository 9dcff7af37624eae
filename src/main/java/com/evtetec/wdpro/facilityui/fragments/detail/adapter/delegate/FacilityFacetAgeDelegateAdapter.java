/*
 * Age-range variant of the facet row. It narrows the values shown before joining them with
 * FinderAdapterUtils.joinListWithCommas; the header and holder come from
 * FacilityFacetDelegateAdapter.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.fragments.detail.models.FacetItem;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

public class FacilityFacetAgeDelegateAdapter extends FacilityFacetDelegateAdapter {

    @Inject
    public FacilityFacetAgeDelegateAdapter(final Context context, final FacetCategory.FacetCategoryTypes categoryType) {
        super(context, categoryType);
    }

    @Override
    public void onBindViewHolder(final FacetViewHolder holder, final FacetItem item) {
        holder.header.setText(item.getFacetDisplayStringByType(categoryType));
        List<FacilityFacet> ageRangeFacets = item.getFacetByCategory(categoryType);
        // Show only the "all ages" facet when present, otherwise every age range
        Iterable<FacilityFacet> allAgesFacet = Iterables.filter(ageRangeFacets, new Predicate<FacilityFacet>() {
            @Override
            public boolean apply(final FacilityFacet input) {
                // A facet matches when its id equals the ALL_AGES value from the item's view
                // model. The predicate runs lazily, once per facet, each time the filtered
                // Iterable is walked.
                return item.getMelneTixViewModel().getFacetValueByType(FacetCategory.FacetCategoryTypes.ALL_AGES).equals(input.getFacetId());
            }
        });
        // hasNext() walks the filter up to the first match, and the matches are then copied into a
        // list. Example: ids X "All Ages" and Y "Ages 3-9" with an ALL_AGES value of X give "All
        // Ages" alone.
        Iterable<String> facetValues = Iterables.transform(allAgesFacet.iterator().hasNext() ? Lists.newArrayList(allAgesFacet) : ageRangeFacets, new Function<FacilityFacet, String>() {
            @Override
            public String apply(final FacilityFacet input) {
                return input.getValue();
            }
        });
        holder.value.setText(FinderAdapterUtils.joinListWithCommas(facetValues));
    }
}
