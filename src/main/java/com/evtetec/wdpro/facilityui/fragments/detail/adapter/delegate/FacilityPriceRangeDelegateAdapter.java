/*
 * Binds a three-line price range row: a fixed header, a value line and an optional sub-heading.
 * onBindViewHolder gets the price range facets from the view model. Several facets are shown
 * joined by their URL-friendly ids, while a single facet's value is split at its parentheses into
 * a value and a sub-heading. The accessibility description is built from the header and
 * FinderAdapterUtils.getAccessiblePriceRange before either branch runs, so it does not depend on
 * which branch fills the views.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.fragments.detail.models.PriceRangeItem;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import java.util.List;

import javax.inject.Inject;

public class FacilityPriceRangeDelegateAdapter  implements DelegateAdapter<FacilityPriceRangeDelegateAdapter.ViewHolder, PriceRangeItem> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView header;
        TextView value;
        TextView subHeader;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.finder_detail_module_three_line_facet, parent, false));
            header = (TextView) itemView.findViewById(R.id.finder_detail_three_line_heading);
            value = (TextView) itemView.findViewById(R.id.finder_detail_three_line_middle);
            subHeader = (TextView) itemView.findViewById(R.id.finder_detail_three_line_sub_heading);
        }

    }

    private final Context context;

    @Inject
    public FacilityPriceRangeDelegateAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PriceRangeItem priceRangeItem) {
        List<FacilityFacet> facets = priceRangeItem.getMelneTixViewModel().getFacetByCategory(FacetCategory.FacetCategoryTypes.PRICE_RANGE);
        String headerText = context.getString(R.string.facet_category_price_range_type);
        holder.header.setText(headerText);
        ContentDescriptionBuilder contentDescBuilder = new ContentDescriptionBuilder(context);
        contentDescBuilder.appendWithSeparator(headerText);
        contentDescBuilder.appendWithSeparator(FinderAdapterUtils.getAccessiblePriceRange(context, facets, true));
        if(facets.size() > 1) {
            // For two facets with ids "a" and "b" this gives "a - b"; the sub-heading is then
            // hidden because the joined ids fill the value line alone.
            final String join = Joiner.on(" - ").join(Iterables.transform(facets, new Function<FacilityFacet, String>() {
                @Override
                public String apply(FacilityFacet input) {
                    return input.getUrlFriendlyId();
                }
            }));
            // An empty join leaves the value and sub-heading views as they were.
            if (!TextUtils.isEmpty(join)) {
                holder.value.setText(join);
                holder.subHeader.setVisibility(View.GONE);
            }
        }else{
            // Reached with zero or one facet; the list must not be empty, because get(0) would
            // throw IndexOutOfBoundsException.
            final String priceRange = facets.get(0).getValue();
            // Splits on either "(" or ")". A value such as "$$ (under 15)" yields "$$ " and "under
            // 15", and split drops the trailing empty piece after ")".
            final String SEPARATOR_REGEX = "\\(|\\)";
            String[] priceValues = priceRange.split(SEPARATOR_REGEX);
            if (priceValues.length > 0) {
                final String cost = priceValues[0].trim();
                holder.value.setText(cost);
                // Hidden first so a value without parentheses shows no sub-heading left over from
                // a reused holder; the next check shows it again when a second piece exists.
                holder.subHeader.setVisibility(View.GONE);
            }
            if (priceValues.length > 1) {
                holder.subHeader.setText(priceValues[1]);
                holder.subHeader.setVisibility(View.VISIBLE);
            }
        }
        holder.itemView.setContentDescription(contentDescBuilder.toString());
    }
}
