/*
 * Binds the price range row from the item's PRICE_RANGE facets. With several facets, their
 * URL-friendly ids are joined with " - ". With one facet, its value is split at parentheses into a
 * main value and an optional subheading. In both cases, the header is the localized price range
 * title. The content description is the title plus FinderUtils.buildRenlatixText of the facets,
 * and is set on the whole row.
 */
package app.finder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.google.common.base.Joiner;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;

import app.facility.list.FilterFacet;
import app.facility.ui.FinderUtils;

import app.finder.detail2.PriceRangeItem;

import app.melnetix.MelneTixViewModel;

import app.glue.GlueTextLocalizer;

import java.util.List;

import javax.inject.Inject;

public class PriceRangeAdapter implements
        ViewHolderDelegate<PriceRangeAdapter.PriceRangeViewHolder, PriceRangeItem> {

    private final Context context;
    private final GlueTextLocalizer glueTextUtil;

    @Inject
    public PriceRangeAdapter(final Context context, final GlueTextLocalizer glueTextUtil) {
        this.context = context;
        this.glueTextUtil = glueTextUtil;
    }

    /**
     * Holds the three text views of the three-line facet layout, found once at creation.
     */
    public class PriceRangeViewHolder extends RecyclerView.ViewHolder {

        TextView header;
        TextView value;
        TextView subHeader;

        public PriceRangeViewHolder(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.finder_detail_module_three_line_facet, parent, false));
            header = itemView.findViewById(ViewIds.finder_detail_three_line_heading);
            value = itemView.findViewById(ViewIds.finder_detail_three_line_middle);
            subHeader = itemView.findViewById(ViewIds.finder_detail_three_line_sub_heading);
        }

    }

    @Override
    public void onBindViewHolder(final PriceRangeViewHolder viewHolder, final PriceRangeItem item) {
        final MelneTixViewModel melneTixViewModel = item.getMelneTixViewModel();
        final List<FacilityFacet> priceRangeFacets = melneTixViewModel.getFacetsFor(
                FilterFacet.FacetCategoryType.PRICE_RANGE);
        final String headerTitle = glueTextUtil.getText(context
                .getString(StringResources.cb_facet_category_price_range_type));
        viewHolder.header.setText(headerTitle);

        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);
        contentDescriptionBuilder.append(headerTitle);
        // Built before and independently of the branches below, so the spoken text does not depend
        // on how the value is split.
        String priceRangeDescription = FinderUtils.buildRenlatixText(context, priceRangeFacets, true);
        contentDescriptionBuilder.append(priceRangeDescription);

        // For example, two facets with ids x and y give "x - y". If the joined text is empty,
        // value and subheader keep their state from an earlier bind.
        if (priceRangeFacets.size() > 1) {
            String value = Joiner.on(" - ").join(
                    com.google.common.collect.Iterables.transform(priceRangeFacets, FacilityFacet::getUrlFriendlyId));
            if (!TextUtils.isEmpty(value)) {
                viewHolder.value.setText(value);
                viewHolder.subHeader.setVisibility(View.GONE);
            }
        } else {
            // This branch requires at least one facet; an empty list throws
            // IndexOutOfBoundsException at get(0).
            FacilityFacet priceRangefacet = priceRangeFacets.get(0);
            // Splits on either parenthesis: "Low (under 10)" gives ["Low ", "under 10"], so the
            // value becomes "Low" and the subheader "under 10".
            String[] split = priceRangefacet.getValue().split("\\(|\\)");
            // split drops trailing empty strings, so a value made only of parentheses, such as
            // "()", yields length 0 and leaves the views untouched.
            if(split.length > 0) {
                String value = split[0].trim();
                viewHolder.value.setText(value);
                viewHolder.subHeader.setVisibility(View.GONE);
            }

            // The subheader shows the text inside the first parentheses, untrimmed. Otherwise it
            // stays hidden from the step above.
            if (split.length > 1) {
                viewHolder.subHeader.setText(split[1]);
                viewHolder.subHeader.setVisibility(View.VISIBLE);
            }
        }

        // Set on itemView so the row reads as one unit.
        viewHolder.itemView.setContentDescription(contentDescriptionBuilder.toString());
    }

    @Override
    public PriceRangeViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new PriceRangeViewHolder(parent);
    }
}
