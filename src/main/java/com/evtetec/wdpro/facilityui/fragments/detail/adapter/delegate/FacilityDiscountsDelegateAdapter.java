/*
 * Builds the expandable discounts row of a facility detail screen. Each bind inflates a new
 * details layout and adds one row per discount percentage, showing a discount's title only where
 * the title changes. It joins the policy texts into one bulleted block and hands the layout to the
 * holder's ExpandableView along with its header, arrows, color and accessibility delegate.
 * Expanding or collapsing the view sends an analytics action through the injected tracker.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixModel;
import com.evtetec.wdpro.facilityui.fragments.detail.models.DiscountsItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.accessibility.delegate.ExpandableViewCustomA11yActionDelegate;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.widget.ExpandableView;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import java.util.List;

import javax.inject.Inject;

/**
 * The Delegate Adapter for Discount
 */
public class FacilityDiscountsDelegateAdapter implements DelegateAdapter<FacilityDiscountsDelegateAdapter.ViewHolder, DiscountsItem> {

    private final FacilityUIAnalyticsTracker facilityUIAnalyticsTracker;
    /**
     * Used for inflation, fonts, strings and colors instead of the holder's own context.
     */
    private final Context context;

    @Inject
    public FacilityDiscountsDelegateAdapter(final Context context, final FacilityUIAnalyticsTracker facilityUIAnalyticsTracker){
        this.context = context;
        this.facilityUIAnalyticsTracker = facilityUIAnalyticsTracker;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, DiscountsItem item) {
        LayoutInflater inflater = LayoutInflater.from(context);

        MelneTixModel melneTixModel = item.getMelneTixViewModel().getMelneTixModel();

        List<FacilityDiscount> facilityDiscounts = melneTixModel.getFacilityDiscounts();
        List<FacilityPolicy> facilityPolicies = melneTixModel.getFacilityPolicies();

        // Starts empty so that the first discount's title counts as changed. For discount "A" with
        // two percentages and discount "B" with one, the rows come out as A-title, untitled,
        // B-title.
        String previousTitle = "";
        // A new layout is inflated on each bind, so rows from an earlier bind never pile up in
        // discountsView. It is not attached here; it is passed to setValues below.
        View discountsDetailsLayout = inflater.inflate(R.layout.finder_detail_facility_discounts_details, holder.expandableView, false);

        LinearLayout discountsView = (LinearLayout) discountsDetailsLayout.findViewById(R.id.finder_detail_facility_discounts_list);
        TextView policiesView = (TextView) discountsDetailsLayout.findViewById(R.id.finder_detail_facility_discounts_policies);

        Typeface blackTypeface = DisneyFonts.getAvenirBlackTypeface(context);
        Typeface heavyTypeface = DisneyFonts.getAvenirHeavyTypeface(context);
        Typeface romanTypeface = DisneyFonts.getAvenirRomanTypeface(context);

        for (FacilityDiscount discount : facilityDiscounts) {
            for(FacilityDiscount.FacilityDiscountPercentage percentage : discount.getDiscounts()) {
                // Titles are compared only with the previous row's title, so a title that comes
                // back after a different one is shown again.
                boolean hasChangedTitle = !facilityDiscounts.isEmpty() && !TextUtils.equals(previousTitle, discount.getTitle());
                previousTitle = discount.getTitle();
                addFacilityDiscountViewFor(discountsView, percentage, previousTitle, hasChangedTitle, inflater, blackTypeface, heavyTypeface);
            }
        }

        if (!facilityPolicies.isEmpty()) {
            // Policies are joined with a newline plus a bullet, and null texts are skipped. For
            // example, ["Park", "Tickets"] gives "Park\n•Tickets", so the first line has no
            // bullet.
            policiesView.setText(Joiner.on("\n\u2022")
                    .skipNulls().join(Iterables.transform(facilityPolicies,
                            new Function<FacilityPolicy, String>() {

                                @Override
                                public String apply(final FacilityPolicy policy) {
                                    return policy.getText();
                                }
                            })));
        }

        // Applied whether or not any policy text was set.
        policiesView.setTypeface(romanTypeface);

        holder.expandableView.setTagString("ANNUAL_PASS");
        // Sets the header text, the collapsed and expanded arrow icons, the tint color, the
        // details layout as content, and an accessibility delegate for the expand actions, on
        // every bind.
        holder.expandableView.setValues(context.getString(R.string.facet_category_annual_passholder_type),
                R.drawable.ic_det_arrow_down_blue, R.drawable.ic_det_arrow_up_blue, context.getResources().getColor(R.color.disney_blue), discountsDetailsLayout,
                new ExpandableViewCustomA11yActionDelegate(holder.expandableView));

        // Captured as final for the toggle listener, which builds a new trackable from it on each
        // toggle.
        final FinderItem finderItem = melneTixModel.getFinderItem();

        holder.expandableView.setOnExpandableViewToggleListener(new ExpandableView.OnExpandableViewToggleListener() {
            @Override
            public void onExpandableViewToggled(ExpandableView expandableViewAnnualPassInfo, boolean isExpanded) {
                FinderItemTrackable finderItemTrackable = new FinderItemTrackable(finderItem);
                // The expanded state picks which of the two action names is tracked.
                String action = isExpanded ? "AnnualPassholderDiscounts_Expand"
                        : "AnnualPassholderDiscounts_Collapse";

                facilityUIAnalyticsTracker.trackAction(action, finderItemTrackable);
            }
        });

    }

    /**
     * Inflates one discount row against parentView without attaching it, fills it in, then appends
     * it to parentView. The title view is made visible and filled only when hasChangedTitle is
     * true; otherwise it stays as the layout defines it. Description and percentage use the black
     * typeface, and the title uses the heavy one.
     */
    private void addFacilityDiscountViewFor(ViewGroup parentView, FacilityDiscount.FacilityDiscountPercentage discount, String title,
                                            boolean hasChangedTitle, LayoutInflater inflater, Typeface blackTypeface, Typeface heavyTypeface) {
        View view = inflater.inflate(R.layout.finder_detail_facility_discounts_list_item, parentView, false);

        TextView discountTitle = (TextView) view.findViewById(R.id.finder_detail_facility_discount_title);
        TextView discountDescription = (TextView) view.findViewById(R.id.finder_detail_facility_discount_description);
        TextView discountPercentage = (TextView) view.findViewById(R.id.finder_detail_facility_discount_percentage);

        if (hasChangedTitle) {
            discountTitle.setVisibility(View.VISIBLE);
            discountTitle.setText(title);
            discountTitle.setTypeface(heavyTypeface);
        }

        discountDescription.setText(discount.getDiscountDescription());
        discountDescription.setTypeface(blackTypeface);

        discountPercentage.setText(discount.getPercentage());
        discountPercentage.setTypeface(blackTypeface);

        parentView.addView(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ExpandableView expandableView;

        public ViewHolder(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_accessibility_info, parent, false));
            // The inflated root is cast to ExpandableView, so the layout's root must be one.
            expandableView = (ExpandableView) itemView;
        }
    }
}
