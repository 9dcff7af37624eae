/*
 * Shows one facet category as a header and a comma-separated line of values. The category is fixed
 * for each adapter instance, so one adapter is created per category. Each bind reads that
 * category's label and facet list from the item and joins the facet values through FinderUtils.
 * CategoryAdapter subclasses it and reuses the holder's public header and value views.
 */
package app.finder.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.ViewIds;
import app.facility.list.FilterFacet.FacetCategoryType;
import app.facility.ui.FinderUtils;
import app.finder.detail2.FinderFacetItem;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.google.common.collect.Iterables;

import java.util.List;

import javax.inject.Inject;

public class FacetAdapter implements ViewHolderDelegate<FacetAdapter.FacetViewHolder, FinderFacetItem> {
    /**
     * Chosen at construction; every bind asks the item for this category's label and facets.
     */
    protected final FacetCategoryType categoryType;
    protected final Context context;

    @Inject
    public FacetAdapter(Context context, FacetCategoryType facetCategoryType) {
        this.categoryType = facetCategoryType;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(FacetViewHolder holder, FinderFacetItem facetModel) {
        holder.header.setText(facetModel.getFacetLabel(categoryType));
        List<FacilityFacet> facets = facetModel.getFacets(categoryType);
        // A null list clears the value text, while the header is still set.
        if (facets != null) {
            // transform maps lazily, so getValue runs only as joinIterableWithComma walks the
            // facets.
            Iterable<String> facetValues = Iterables.transform(facets, FacilityFacet::getValue);
            holder.value.setText(FinderUtils.joinIterableWithComma(facetValues));
        } else {
            holder.value.setText("");
        }
    }

    @Override
    public FacetViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FacetViewHolder(parent);
    }

    /**
     * Both views are looked up once from the inflated row; binds only change their text.
     */
    public class FacetViewHolder extends RecyclerView.ViewHolder {
        public TextView header;
        public TextView value;

        public FacetViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.finderitem_row_facet, parent, false));
            this.header = (TextView) itemView.findViewById(ViewIds.finderitem_row_facet_header);
            this.value = (TextView) itemView.findViewById(ViewIds.finderitem_row_facet_value);
        }
    }
}
