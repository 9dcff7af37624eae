/*
 * Renders an item's dining-plan facets as a bulleted list inside an expandable section and sends
 * each expand or collapse to analytics. The view holder creates the expandable root and a detached
 * content view that holds the list container. Each bind clears and refills that container,
 * configures the expandable header with the localized title, arrow icons and color, and sets a
 * toggle listener that tracks events with the item's facility.
 */
package app.finder.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import accessibility.ExpandableAccessibilityDelegate;
import analytics2.AnalyticsTracker2;
import analytics2.FinderAnalyticsParams2;
import app.dashboard.res.ColorResources;
import app.dashboard.res.DrawableResources;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;
import app.facility.list.FilterFacet.FacetCategoryType;
import app.facility.list.FacilityItem;
import app.finder.detail2.DiningPlansItem;
import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.support.widget.ExpandableView;

import fonts.FontHelper;

import java.util.List;

import javax.inject.Inject;

public class DiningPlansAdapter implements ViewHolderDelegate<DiningPlansAdapter.DiningPlansViewHolder, DiningPlansItem> {

    private final AnalyticsTracker2 analyticsTracker;
    private final Context context;
    private final GlueTextLocalizer glueTextUtil;

    @Inject
    public DiningPlansAdapter(Context context, AnalyticsTracker2 analyticsTracker, GlueTextLocalizer glueTextUtil) {
        this.context = context;
        this.analyticsTracker = analyticsTracker;
        this.glueTextUtil = glueTextUtil;
    }

    /**
     * Picks the event name from the new state: true sends the expand event and false the collapse
     * event, each with analytics parameters built from the facility.
     */
    private void trackExpandToggle(FacilityItem facility, ExpandableView v, boolean isOpen) {
        String eventName = isOpen ? "DiningPlans_Expand" : "DiningPlans_Collapse";
        analyticsTracker.trackEvent(eventName, new FinderAnalyticsParams2(facility));
    }

    private void bindDiningPlans(DiningPlansViewHolder holder, List<FacilityFacet> diningPlans) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Recycled holders still carry rows from an earlier item, so the container is emptied
        // before rows are added.
        holder.diningPlansContainer.removeAllViews();

        // Fetched once, then applied to every row's text and bullet.
        Typeface regularTypeface = FontHelper.getRegularTypeface(context);
        for (FacilityFacet diningPlan : diningPlans) {
            // The container is passed as parent only for layout parameters; addView below attaches
            // the row.
            View diningPlanView = layoutInflater.inflate(LayoutIds.finder_detail_expandable_list_item, holder.diningPlansContainer, false);
            TextView diningPlansText = (TextView) diningPlanView.findViewById(ViewIds.finder_detail_bullet_text);
            TextView diningPlansBullet = (TextView) diningPlanView.findViewById(ViewIds.finder_detail_bullet);
            diningPlansText.setText(diningPlan.getValue());
            diningPlansText.setTypeface(regularTypeface);
            diningPlansBullet.setTypeface(regularTypeface);
            holder.diningPlansContainer.addView(diningPlanView);
        }

        holder.expandableView.setTagString("DINING_PLANS");
        // Passes the detached collapsedView as the section body, together with the localized
        // title, the down and up arrow drawables and the tint color; this runs again on every
        // bind.
        holder.expandableView.configureWithAccessibilityDelegate(
                glueTextUtil.getText(context.getString(StringResources.cb_finder_detail_dining_plans)),
                DrawableResources.ic_det_arrow_down_blue,
                DrawableResources.ic_det_arrow_up_blue,
                ContextCompat.getColor(context, ColorResources.disney_blue),
                holder.collapsedView,
                new ExpandableAccessibilityDelegate(holder.expandableView)
        );
    }

    @Override
    public void onBindViewHolder(DiningPlansViewHolder holder, DiningPlansItem diningPlansModel) {
        List<FacilityFacet> diningPlans = diningPlansModel.getMelneTixViewModel().getFacetsFor(FacetCategoryType.DINING_PLAN);
        bindDiningPlans(holder, diningPlans);

        FacilityItem facility = diningPlansModel.getMelneTixViewModel().getFinderItem();
        // Set on every bind so the lambda captures the facility of the item shown now, not one the
        // holder displayed earlier.
        holder.expandableView.setOnExpandableViewToggleListener((expandableView, isOpen) -> trackExpandToggle(facility, expandableView, isOpen));
    }

    @Override
    public DiningPlansViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DiningPlansViewHolder(parent);
    }

    public class DiningPlansViewHolder extends RecyclerView.ViewHolder {
        ExpandableView expandableView;
        LinearLayout diningPlansContainer;
        View collapsedView;

        public DiningPlansViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.finderitem_row_accessibility_info, parent, false));

            // The layout's root must be an ExpandableView, because itemView is cast to it.
            this.expandableView = (ExpandableView) itemView;

            // Inflated against expandableView only for layout parameters and left unattached;
            // bindDiningPlans hands it to the expandable view as its body.
            collapsedView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.finder_detail_dining_plans_details,
                    expandableView, false);
            this.diningPlansContainer = (LinearLayout) collapsedView.findViewById(
                    ViewIds.finder_detail_dining_plans);
        }
    }
}
