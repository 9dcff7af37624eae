/*
 * Binds the dining-plans row of a detail list. The row is an expandable view whose body holds a
 * container, and each bind fills that container with one bulleted line per dining-plan facet taken
 * from the item's view model, then sets up the expandable header. The holder inflates the body
 * once, and every bind clears and refills it, so a recycled holder never keeps rows from an
 * earlier item. Toggling the row sends an expand or collapse action, with the bound finder item,
 * to the analytics tracker.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.fragments.detail.models.DiningPlansItem;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.accessibility.delegate.ExpandableViewCustomA11yActionDelegate;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.widget.ExpandableView;

import java.util.List;

import javax.inject.Inject;

/**
 * Pairs DiningPlansViewHolder with DiningPlansItem: onCreateViewHolder only builds the view tree,
 * and onBindViewHolder puts all item data into it.
 */
public class DiningPlansDelegateAdapter implements DelegateAdapter<DiningPlansDelegateAdapter.DiningPlansViewHolder, DiningPlansItem> {

    /**
     * Used to inflate bullet rows, load the typeface, and resolve the header string and colour on
     * each bind.
     */
    private final Context context;
    /**
     * Receives the expand and collapse actions sent from the toggle listener.
     */
    private final FacilityUIAnalyticsTracker analyticsTracker;

    @Inject
    public DiningPlansDelegateAdapter(Context context, FacilityUIAnalyticsTracker analyticsTracker) {
        this.context = context;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public DiningPlansViewHolder onCreateViewHolder(ViewGroup parent) {
        // The holder inflates its own row and body, so nothing depends on the item here.
        return new DiningPlansViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DiningPlansViewHolder holder, DiningPlansItem diningPlansItem) {

        // setDiningPlans loops over this list with no null check, so the view model must return a
        // list for this category, even if it is empty.
        setDiningPlans(holder, diningPlansItem.getMelneTixViewModel().getFacetByCategory(
                FacetCategory.FacetCategoryTypes.DINING_PLAN));

        // Final so the anonymous listener can capture it. Each bind replaces the holder's
        // listener, so a recycled holder reports the item it was bound to last.
        final FinderItem finderItem = diningPlansItem.getMelneTixViewModel().getFinderItem();
        holder.expandableView.setOnExpandableViewToggleListener(new ExpandableView.OnExpandableViewToggleListener() {
            @Override
            public void onExpandableViewToggled(ExpandableView expandableView, boolean expanded) {
                
                // For example, expanding gives "DiningPlans_Expand" and collapsing gives
                // "DiningPlans_Collapse".
                String viewDetailsActionString = expanded ?
                        "DiningPlans_Expand":
                        "DiningPlans_Collapse"; 
                analyticsTracker.trackAction(viewDetailsActionString, new FinderItemTrackable(finderItem));

            }
        });
    }

    /**
     * Rebuilds the body rows and then configures the expandable header. An empty list leaves the
     * container empty but still sets the header.
     */
    private void setDiningPlans(DiningPlansViewHolder holder, List<FacilityFacet> diningPlans) {
        final LayoutInflater inflater = LayoutInflater.from(context);        

        // Holders are recycled, so without this the rows of a previously bound item would stay
        // above the new ones.
        holder.diningPlansContainer.removeAllViews();

        // Loaded once per bind and shared by every row's text and bullet.
        Typeface diningTypeface = DisneyFonts.getAvenirBlackTypeface(context);
        for (FacilityFacet diningPlan : diningPlans) {
            // attachToRoot is false, so the row takes its layout params from the container but is
            // attached only by the addView call below.
            View diningItemView = inflater.inflate(R.layout.finder_detail_expandable_list_item, holder.diningPlansContainer, false);

            TextView bulletText = (TextView) diningItemView.findViewById(R.id.finder_detail_bullet_text);
            TextView bullet = (TextView) diningItemView.findViewById(R.id.finder_detail_bullet);

            bulletText.setText(diningPlan.getValue());
            bulletText.setTypeface(diningTypeface);
            // The bullet glyph gets the same typeface as its text so each line renders in one
            // face.
            bullet.setTypeface(diningTypeface);

            holder.diningPlansContainer.addView(diningItemView);
        }
        holder.expandableView.setTagString("DINING_PLANS");
        // Passes the title, two arrow drawables, a colour, the body built in the holder, and a new
        // accessibility action delegate bound to this expandable view. All of these are set again
        // on every bind.
        holder.expandableView.setValues(context.getString(R.string.finder_detail_dining_plans),
                R.drawable.ic_det_arrow_down_blue, R.drawable.ic_det_arrow_up_blue, context.getResources().getColor(R.color.disney_blue)
                , holder.collapsedView, new ExpandableViewCustomA11yActionDelegate(holder.expandableView));
    }

    /**
     * The holder's itemView is the ExpandableView itself. The body is inflated here only once and
     * left unattached, and setValues hands it to the expandable view at bind time.
     */
    public class DiningPlansViewHolder extends RecyclerView.ViewHolder {

        ExpandableView expandableView;
        View collapsedView;
        LinearLayout diningPlansContainer;

        public DiningPlansViewHolder(ViewGroup parent) {
            // The same row layout is used by the accessibility adapter. The cast below requires
            // its root view to be an ExpandableView.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_accessibility_info, parent, false));

            expandableView = (ExpandableView) itemView;

            // The expandable view is given as parent only for layout params, because attachToRoot
            // is false.
            collapsedView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.finder_detail_dining_plans_details, expandableView, false);
            // The container that setDiningPlans clears and refills on each bind.
            diningPlansContainer = (LinearLayout) collapsedView.findViewById(R.id.finder_detail_dining_plans);
        }
    }
}
