/*
 * Base adapter for a two-line facet row. The header shows the item's display string for the
 * category this adapter was built with. The value line shows that category's facet values joined
 * by FinderAdapterUtils.joinListWithCommas. FacilityFacetAgeDelegateAdapter and
 * FacilityFacetGroupDelegateAdapter extend it, override only onBindViewHolder, and reuse
 * categoryType and the holder.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.fragments.detail.models.FacetItem;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;

import java.util.List;

import javax.inject.Inject;

/**
 * The Delegate Adapter for Facet Item
 */
public class FacilityFacetDelegateAdapter implements DelegateAdapter<FacilityFacetDelegateAdapter.FacetViewHolder, FacetItem> {


    /**
     * Chooses which facets and which header text each bind reads from the item. It is protected so
     * subclasses can read it too.
     */
    protected final FacetCategory.FacetCategoryTypes categoryType;
    protected final Context context;

    @Inject
    public FacilityFacetDelegateAdapter(final Context context,
                                        final FacetCategory.FacetCategoryTypes categoryType){
        this.categoryType = categoryType;
        this.context = context;
    }

    @Override
    public FacetViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FacetViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(FacetViewHolder holder, FacetItem item) {
        holder.header.setText(item.getFacetDisplayStringByType(categoryType));
        // Values keep the order of the list returned for the category. The transform is lazy, so
        // getValue runs only when the join walks it.
        List<FacilityFacet> facetList = item.getFacetByCategory(categoryType);
        Iterable<String> facetValues = Iterables.transform(facetList, new Function<FacilityFacet, String>() {
            @Override
            public String apply(final FacilityFacet input) {
                return input.getValue();
            }
        });
        holder.value.setText(FinderAdapterUtils.joinListWithCommas(facetValues));
    }

    public class FacetViewHolder extends RecyclerView.ViewHolder {

        /**
         * Public so that overriding binders can set the header and value directly.
         */
        public TextView header;
        public TextView value;

        public FacetViewHolder(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.finderitem_row_facet, parent, false));
            header = (TextView) itemView.findViewById(R.id.finderitem_row_facet_header);
            value = (TextView) itemView.findViewById(R.id.finderitem_row_facet_value);
        }
    }

}
