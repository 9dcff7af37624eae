/*
 * Binds one height row in a facility detail list. onBindViewHolder reads the view model's height
 * facets and picks the header. It splits the first facet's value into an inches line and an
 * optional centimetre line, and sets an accessibility description. Holders are recycled, so each
 * bind resets the header and the centimetre line before it decides what to show.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.models.HeightItem;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.util.List;

import javax.inject.Inject;

public class FacilityFacetHeightDelegateAdapter
        implements DelegateAdapter<FacilityFacetHeightDelegateAdapter.FacetViewHolder, HeightItem> {

    /**
     * Used to resolve the header strings and the description text; the row's views come from the
     * parent passed to onCreateViewHolder.
     */
    private final Context context;

    @Inject
    public FacilityFacetHeightDelegateAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public FacetViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new FacilityFacetHeightDelegateAdapter.FacetViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull FacetViewHolder holder, @NonNull HeightItem heightItem) {
        final MelneTixViewModel melneTixViewModel = heightItem.getMelneTixViewModel();
        List<FacilityFacet> facets = melneTixViewModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.HEIGHT);
        // Only the first height facet is read, so the list must hold at least one; on an empty
        // list get(0) throws IndexOutOfBoundsException.
        String facetValue = facets.get(0).getValue();
        String facetId = facets.get(0).getFacetId();
        // Hidden first so a reused holder never keeps the centimetre line of an earlier item; only
        // the parenthesised branch shows it again.
        holder.guestsMustBeCm.setVisibility(View.GONE);
        // Reset on every bind because the any-height branch swaps in the "can be" header, and a
        // reused holder would otherwise keep it.
        holder.header.setText(context.getString(R.string.finder_detail_guests_must_be));
        // As a Java string this is a backslash followed by "(", a regex for a literal parenthesis.
        // substring(1) gives the bare "(", which is used for the contains check and to put back
        // the parenthesis that split removes.
        final String SEPERATOR_REGEX = "\\(";

        // An "any height" facet shows its value as is under the "guests can be" header. It sets no
        // centimetre line and clears the content description.
        if(melneTixViewModel.getFacetValueByType(FacetCategory.FacetCategoryTypes.ANY_HEIGHT).equals(facetId)) {
            holder.guestsMustBeInches.setText(facetValue);
            holder.header.setText(context.getString(R.string.finder_detail_guests_can_be));
            holder.itemView.setContentDescription(null);
            return;
        }
        if (facetValue.contains(SEPERATOR_REGEX.substring(1))) {
            // For example "48 in (122 cm)" splits into "48 in " and "122 cm)", so the inches line
            // shows "48 in" and the centimetre line shows "(122 cm)".
            String[] measurements = facetValue.split(SEPERATOR_REGEX);
            holder.guestsMustBeInches.setText(measurements[0].trim());
            holder.guestsMustBeCm.setText(SEPERATOR_REGEX.substring(1) + measurements[1].trim());
            holder.guestsMustBeCm.setVisibility(View.VISIBLE);
            //a11y content desc
            ContentDescriptionBuilder contentDescBuilder = new ContentDescriptionBuilder(context).append(R.string.finder_detail_guests_must_be).append(facetValue);
            holder.itemView.setContentDescription(contentDescBuilder.toString());
        } else {
            holder.guestsMustBeInches.setText(facetValue);
            //a11y content desc
            ContentDescriptionBuilder contentDescBuilder = new ContentDescriptionBuilder(context);
            contentDescBuilder.append(R.string.finder_detail_guests_must_be).append(facetValue);
            holder.itemView.setContentDescription(contentDescBuilder.toString());
        }
    }

    public class FacetViewHolder extends RecyclerView.ViewHolder {

        TextView header;
        TextView guestsMustBeInches;
        TextView guestsMustBeCm;

        public FacetViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.finderitem_row_facet_height, parent, false));
            header = (TextView) itemView.findViewById(R.id.finderitem_row_height_header);
            guestsMustBeInches = (TextView) itemView.findViewById(R.id.finderitem_row_height_inches);
            guestsMustBeCm = (TextView) itemView.findViewById(R.id.finderitem_row_height_cm);
        }

    }

}
