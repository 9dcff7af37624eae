/*
 * Facet row variant that lists the values of the facets the item groups under the adapter's
 * category. It reads them with getFacetsListForGroup instead of getFacetByCategory; the header,
 * holder and joining work as in FacilityFacetDelegateAdapter.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.fragments.detail.models.FacetItem;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;

import javax.inject.Inject;

public class FacilityFacetGroupDelegateAdapter extends FacilityFacetDelegateAdapter {
    @Inject
    public FacilityFacetGroupDelegateAdapter(final Context context,
                                        final FacetCategory.FacetCategoryTypes categoryType) {
        super(context, categoryType);
    }

    @Override
    public void onBindViewHolder(final FacetViewHolder holder, final FacetItem item) {
        holder.header.setText(item.getFacetDisplayStringByType(categoryType));
        // The group list is mapped lazily to facet values, so the values are read only when
        // joinListWithCommas iterates them.
        Iterable<String> facetValues = Iterables.transform(item.getFacetsListForGroup(categoryType), new Function<FacilityFacet, String>() {
            @Override
            public String apply(final FacilityFacet input) {
                return input.getValue();
            }
        });
        holder.value.setText(FinderAdapterUtils.joinListWithCommas(facetValues));
    }
}
