/*
 * Fills an expandable annual-passholder discounts row on a facility detail screen. On each bind,
 * onBindViewHolder inflates a fresh details layout, adds one row per discount percentage through
 * addDiscountRow, and joins the facility policies into one bulleted text. It then hands that
 * layout to the row's ExpandableView as its expandable content, together with a localized header,
 * arrow icons, a color and an accessibility delegate. A toggle listener reports each expand or
 * collapse through trackExpandToggle, using analytics parameters built from the facility item. The
 * view holder only wraps the inflated ExpandableView, so all content is rebuilt on every bind.
 */
package app.finder.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.support.widget.ExpandableView;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import app.dashboard.res.ColorResources;
import app.dashboard.res.DrawableResources;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;

import accessibility.ExpandableAccessibilityDelegate;
import analytics2.AnalyticsTracker2;
import analytics2.FinderAnalyticsParams2;
import app.facility.list.FacilityItem;
import app.finder.detail2.DiscountsItem;
import app.melnetix.MelneTixModel;
import app.glue.GlueTextLocalizer;
import fonts.FontHelper;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class FacilityDiscountAdapter implements ViewHolderDelegate<FacilityDiscountAdapter.DiscountViewHolder, DiscountsItem> {
    private final Context context;
    private final AnalyticsTracker2 facilityUIAnalyticsTracker;
    private final GlueTextLocalizer glueTextUtil;

    @Inject
    public FacilityDiscountAdapter(Context context, AnalyticsTracker2 facilityUIAnalyticsTracker, GlueTextLocalizer glueTextUtil) {
        this.context = context;
        this.facilityUIAnalyticsTracker = facilityUIAnalyticsTracker;
        this.glueTextUtil = glueTextUtil;
    }

    /**
     * Inflates one row without attaching it, fills the description and percentage in the regular
     * font, and appends the row to discountsLayout, so rows appear in call order. The title view
     * is touched only when showTitle is true; otherwise it keeps the visibility the row layout
     * gives it.
     */
    private void addDiscountRow(ViewGroup discountsLayout, FacilityDiscount.FacilityDiscountPercentage discount, String discountTitle, boolean showTitle, LayoutInflater inflater, Typeface descriptionValueFont, Typeface titleValueFont) {
        View view = inflater.inflate(LayoutIds.finder_detail_facility_discounts_list_item, discountsLayout, false);
        TextView title = (TextView) view.findViewById(ViewIds.finder_detail_facility_discount_title);
        TextView description = (TextView) view.findViewById(ViewIds.finder_detail_facility_discount_description);
        TextView percentage = (TextView) view.findViewById(ViewIds.finder_detail_facility_discount_percentage);
        if (showTitle) {
            title.setVisibility(View.VISIBLE);
            title.setText(discountTitle);
            title.setTypeface(titleValueFont);
        }
        description.setText(discount.getDiscountDescription());
        description.setTypeface(descriptionValueFont);
        percentage.setText(discount.getPercentage());
        percentage.setTypeface(descriptionValueFont);
        discountsLayout.addView(view);
    }

    /**
     * Maps the toggle direction to one of two event names and sends it with parameters built from
     * the facility item, so each expand and each collapse yields one event.
     */
    private void trackExpandToggle(FacilityItem facilityItem, ExpandableView expandableView, boolean isExpanded) {
        FinderAnalyticsParams2 finderAnalyticsParams = new FinderAnalyticsParams2(facilityItem);
        String trackingId = isExpanded ? "AnnualPassholderDiscounts_Expand" : "AnnualPassholderDiscounts_Collapse";
        this.facilityUIAnalyticsTracker.trackEvent(trackingId, finderAnalyticsParams);
    }

    @Override // com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
    public void onBindViewHolder(DiscountViewHolder viewHolder, DiscountsItem discountsItem) {
        // Holds the title of the previous row so consecutive rows can be compared; it carries over
        // from one discount to the next.
        String title = "";
        LayoutInflater inflater = LayoutInflater.from(this.context);
        MelneTixModel detailModel = discountsItem.getMelneTixViewModel().getMelneTixModel();
        List<FacilityDiscount> discounts = detailModel.getFacilityDiscounts();
        List<FacilityPolicy> policies = detailModel.getFacilityPolicies();
        // Inflated with attachToRoot false because the ExpandableView takes it as content in
        // configureWithAccessibilityDelegate below.
        View discountsDetails = inflater.inflate(LayoutIds.finder_detail_facility_discounts_details, viewHolder.expandableView, false);
        LinearLayout discountsLayout = (LinearLayout) discountsDetails.findViewById(ViewIds.finder_detail_facility_discounts_list);
        TextView policiesTextView = (TextView) discountsDetails.findViewById(ViewIds.finder_detail_facility_discounts_policies);
        Typeface descriptionValueFont = FontHelper.getRegularTypeface(this.context);
        Typeface titleValueFont = FontHelper.getBoldTypeface(this.context);
        Typeface policyValueFont = FontHelper.getMediumTypeface(this.context);
        for (FacilityDiscount facilityDiscount : discounts) {
            Iterator<FacilityDiscount.FacilityDiscountPercentage> subDiscounts = facilityDiscount.getDiscounts().iterator();
            while (subDiscounts.hasNext()) {
                FacilityDiscount.FacilityDiscountPercentage subDiscount = subDiscounts.next();
                // The title is shown only on the first row of each discount
                boolean showTitle = discounts.isEmpty() ? false : true ^ TextUtils.equals(title, facilityDiscount.getTitle());
                title = facilityDiscount.getTitle();
                addDiscountRow(discountsLayout, subDiscount, title, showTitle, inflater, descriptionValueFont, titleValueFont);
            }
        }
        if (!policies.isEmpty()) {
            // Entries are separated by a newline and a bullet, so the first policy gets no leading
            // bullet: policies X, Y, Z give X, then •Y and •Z on their own lines. skipNulls drops
            // policies whose text is null, where a plain Joiner would throw; with no policies the
            // text view keeps its layout text.
            policiesTextView.setText(Joiner.on("\n\u2022").skipNulls().join(Iterables.transform(policies, FacilityPolicy::getText)));
        }
        policiesTextView.setTypeface(policyValueFont);
        viewHolder.expandableView.setTagString("ANNUAL_PASS");
        // The header is the annual-passholder string resource run through the localizer,
        // discountsDetails becomes the expandable content, and the accessibility delegate is built
        // around the same ExpandableView.
        viewHolder.expandableView.configureWithAccessibilityDelegate(this.glueTextUtil.getText(this.context.getString(StringResources.cb_facet_category_annual_passholder_type)), DrawableResources.ic_det_arrow_down_blue, DrawableResources.ic_det_arrow_up_blue, ContextCompat.getColor(this.context, ColorResources.disney_blue), discountsDetails, new ExpandableAccessibilityDelegate(viewHolder.expandableView));
        FacilityItem facilityItem = detailModel.getFinderItem();
        // The lambda captures facilityItem from this bind, so a recycled holder reports toggles
        // for the item it was last bound to.
        viewHolder.expandableView.setOnExpandableViewToggleListener((toggledView, isExpanded) -> trackExpandToggle(facilityItem, toggledView, isExpanded));
    }

    @Override // com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
    public DiscountViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DiscountViewHolder(parent);
    }

    /**
     * The root of finderitem_row_accessibility_info must be an ExpandableView, because the
     * constructor casts itemView to it and any other root fails with ClassCastException.
     */
    public class DiscountViewHolder extends RecyclerView.ViewHolder {
        ExpandableView expandableView;

        public DiscountViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.finderitem_row_accessibility_info, parent, false));
            this.expandableView = (ExpandableView) this.itemView;
        }
    }
}
