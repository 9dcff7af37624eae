/*
 * Binds the guest-policies row of the detail list. Inside one expandable row it fills up to four
 * sections from the item's view model: accessibility categories with icon glyphs, interest facets
 * as bulleted lines, facility policies as bulleted lines, and a warning message. Each list section
 * is hidden when it has no data, and otherwise cleared and refilled because holders are recycled.
 * setGuestPoliciesView stores a typeface in a field that the three row helpers read, so it must
 * run before them. Toggling the row sends an expand or collapse action, with the finder item, to
 * the analytics tracker.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.models.AccessibilityInfoItem;
import com.evtetec.wdpro.facilityui.model.AccessibilityCategory;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.accessibility.delegate.ExpandableViewCustomA11yActionDelegate;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.widget.ExpandableView;

import java.util.List;

import javax.inject.Inject;

/**
 * Pairs AccessibilityInfoViewHolder with AccessibilityInfoItem. The holder builds the view tree
 * once, and each bind rebuilds every section from the item.
 */
public class FacilityAccessibilityInfoDelegateAdapter implements
        DelegateAdapter<FacilityAccessibilityInfoDelegateAdapter.AccessibilityInfoViewHolder, AccessibilityInfoItem> {

    /**
     * Used to inflate rows and to resolve strings, colours, and fonts.
     */
    private final Context context;
    private final FacilityUIAnalyticsTracker analyticsTracker;
    /**
     * State shared between setGuestPoliciesView and the row helpers. It is null until the first
     * bind and is reloaded on each bind.
     */
    private Typeface avenirBlackTypeface;

    @Inject
    public FacilityAccessibilityInfoDelegateAdapter(Context context, FacilityUIAnalyticsTracker analyticsTracker){
        this.context = context;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public AccessibilityInfoViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AccessibilityInfoViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AccessibilityInfoViewHolder holder, AccessibilityInfoItem item) {

        // This one view model supplies all four sections and the finder item used for analytics.
        MelneTixViewModel detailViewModel = item.getMelneTixViewModel();
        // The arguments are, in order: the accessibility categories, the interest facets, the
        // facility policies, and a string resource id for the warning, where -1 means no warning.
        setGuestPoliciesView(holder, detailViewModel.getAccessibilityCategories(),
                detailViewModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.INTERESTS),
                detailViewModel.getMelneTixModel().getFacilityPolicies(),
                detailViewModel.getPhysicalConsiderationsDescription());

        // Final so the listener can capture it. Each bind replaces the listener, so the holder
        // reports the item it was bound to last.
        final FinderItem finderItem = detailViewModel.getFinderItem();
        holder.expandableView.setOnExpandableViewToggleListener(new ExpandableView.OnExpandableViewToggleListener() {
            @Override
            public void onExpandableViewToggled(ExpandableView expandableView, boolean expanded) {

                // For example, expanding sends "GuestPoliciesAndAccess_Expand" and collapsing
                // sends "GuestPoliciesAndAccess_Collapse".
                String viewDetailsActionString = expanded ? "GuestPoliciesAndAccess_Expand" :
                        "GuestPoliciesAndAccess_Collapse";
                analyticsTracker.trackAction(viewDetailsActionString, new FinderItemTrackable(finderItem));

            }
        });
    }

    /**
     * accessibilityCategories is dereferenced with no null check, so it must not be null.
     * interestFacet and guestPolicies may be null, and null is treated the same as empty.
     */
    private void setGuestPoliciesView(AccessibilityInfoViewHolder holder,
                                      List<AccessibilityCategory> accessibilityCategories, List<FacilityFacet> interestFacet, List<FacilityPolicy> guestPolicies, int warningMessage) {
        final LayoutInflater inflater = LayoutInflater.from(context);

        // Must be assigned before the add...ItemViewFor helpers run, because they read the field
        // rather than taking the typeface as a parameter.
        avenirBlackTypeface = DisneyFonts.getAvenirBlackTypeface(context);

        // The header and container are hidden together so an empty section leaves no heading
        // behind.
        if (accessibilityCategories.isEmpty()) {
            holder.accessibilityHeader.setVisibility(View.GONE);
            holder.accessibilityContainer.setVisibility(View.GONE);
        } else {
            holder.accessibilityHeader.setVisibility(View.VISIBLE);
            holder.accessibilityContainer.setVisibility(View.VISIBLE);
            // Clearing before refilling stops rows from an earlier item on a recycled holder from
            // piling up.
            holder.accessibilityContainer.removeAllViews();
            for (AccessibilityCategory accessibilityCategory : accessibilityCategories) {
                addAccessibilityItemViewFor(holder.accessibilityContainer, accessibilityCategory, inflater);
            }
        }

        // Null and empty both hide the interests section.
        if (interestFacet == null || interestFacet.isEmpty()) {
            holder.interestsHeader.setVisibility(View.GONE);
            holder.interestsContainer.setVisibility(View.GONE);
        } else {
            holder.interestsHeader.setVisibility(View.VISIBLE);
            holder.interestsContainer.setVisibility(View.VISIBLE);
            holder.interestsContainer.removeAllViews();
            for (FacilityFacet interest : interestFacet) {
                addInterestItemViewFor(holder.interestsContainer, interest, inflater);
            }
        }

        if (guestPolicies == null || guestPolicies.isEmpty()) {
            holder.guestPoliciesHeader.setVisibility(View.GONE);
            holder.guestPoliciesContainer.setVisibility(View.GONE);
        } else {
            holder.guestPoliciesHeader.setVisibility(View.VISIBLE);
            holder.guestPoliciesContainer.setVisibility(View.VISIBLE);
            // Cleared for the same recycling reason as the accessibility container.
            holder.guestPoliciesContainer.removeAllViews();
            for (FacilityPolicy policy : guestPolicies) {
                addGuestPolicyItemViewFor(holder.guestPoliciesContainer, policy, inflater);
            }
        }

        // -1 marks "no warning". Any other value is passed to setText(int) as a string resource
        // id, so an id that does not exist throws Resources.NotFoundException.
        if (warningMessage != -1) {
            holder.thrillLevelWarningContainer.setVisibility(View.VISIBLE);
            // The text view is found by findViewById in the holder, which returns null if the
            // layout lacks that id. Even then, the warning container is still made visible.
            if (holder.txtWarningMessage != null) {
                holder.txtWarningMessage.setText(warningMessage);
            }
        } else {
            holder.thrillLevelWarningContainer.setVisibility(View.GONE);
        }
        holder.expandableView.setTagString("GUEST_PASS");
        // Same setup as the dining adapter, but with the guest-policy title and this holder's body
        // view.
        holder.expandableView.setValues(context.getString(R.string.finder_detail_guest_policy), R.drawable.ic_det_arrow_down_blue,
                R.drawable.ic_det_arrow_up_blue, context.getResources().getColor(R.color.disney_blue), holder.collapsedView
                , new ExpandableViewCustomA11yActionDelegate(holder.expandableView));
    }

    /**
     * Accessibility rows use their own layout, which has an icon text view beside the bullet text.
     */
    private void addAccessibilityItemViewFor(ViewGroup container, AccessibilityCategory accessibilityCategory, LayoutInflater inflater) {
        View accessibilityRow = inflater.inflate(R.layout.finder_detail_guest_policies_accessibility_list_item, container, false);

        TextView accessibilityItem = (TextView) accessibilityRow.findViewById(R.id.finder_detail_bullet_text);
        TextView iconItem = (TextView) accessibilityRow.findViewById(R.id.finder_detail_guest_policies_icon);

        accessibilityItem.setText(accessibilityCategory.getDisplayString());
        accessibilityItem.setTypeface(avenirBlackTypeface);
        // The icon is set through setText(int), so the category's icon id must be a string
        // resource. Its glyph is drawn with the font set two lines below.
        iconItem.setText(accessibilityCategory.getIconResourceId());
        iconItem.setTextColor(ContextCompat.getColor(context, R.color.text_dark_blue));
        // The font is loaded from resources for every row, while the row text reuses the typeface
        // field.
        iconItem.setTypeface(ResourcesCompat.getFont(context, R.font.peptasia), Typeface.NORMAL);

        container.addView(accessibilityRow);
    }

    /**
     * Interest rows use the same bulleted layout as dining-plan rows, with the typeface field
     * applied to both the bullet and the text.
     */
    private void addInterestItemViewFor(ViewGroup container, FacilityFacet interest, LayoutInflater inflater) {
        View interestRow = inflater.inflate(R.layout.finder_detail_expandable_list_item, container, false);

        TextView bullet = (TextView) interestRow.findViewById(R.id.finder_detail_bullet);
        TextView interestItem = (TextView) interestRow.findViewById(R.id.finder_detail_bullet_text);

        interestItem.setText(interest.getValue());
        interestItem.setTypeface(avenirBlackTypeface);
        bullet.setTypeface(avenirBlackTypeface);

        container.addView(interestRow);
    }

    /**
     * Policy rows use the same bulleted layout and show the policy's text.
     */
    private void addGuestPolicyItemViewFor(ViewGroup container, FacilityPolicy policy, LayoutInflater inflater) {
        View policyRow = inflater.inflate(R.layout.finder_detail_expandable_list_item, container, false);

        TextView policyTextView = (TextView) policyRow.findViewById(R.id.finder_detail_bullet_text);
        TextView bullet = (TextView) policyRow.findViewById(R.id.finder_detail_bullet);

        policyTextView.setText(policy.getText());
        policyTextView.setTypeface(avenirBlackTypeface);
        bullet.setTypeface(avenirBlackTypeface);

        container.addView(policyRow);
    }

    /**
     * Looks up every section view once, so binds only toggle visibility and refill containers.
     */
    public class AccessibilityInfoViewHolder extends RecyclerView.ViewHolder {

        ExpandableView expandableView;

        LinearLayout accessibilityContainer;
        LinearLayout interestsContainer;
        LinearLayout guestPoliciesContainer;
        LinearLayout thrillLevelWarningContainer;

        View interestsHeader;
        View accessibilityHeader;
        View guestPoliciesHeader;

        TextView txtWarningMessage;

        View collapsedView;

        public AccessibilityInfoViewHolder(ViewGroup parent) {
            // Shares its row layout with the dining adapter, and its root must be an
            // ExpandableView for the cast below.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_accessibility_info, parent, false));

            expandableView = (ExpandableView) itemView;

            // The body is inflated unattached and handed to the expandable view in
            // setGuestPoliciesView.
            collapsedView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.finder_detail_guest_policies_details, expandableView, false);
            accessibilityContainer = (LinearLayout) collapsedView.findViewById(R.id.finder_detail_guest_policies_accessibility_container);
            interestsContainer = (LinearLayout) collapsedView.findViewById(R.id.finder_detail_guest_policies_interests);
            thrillLevelWarningContainer = (LinearLayout) collapsedView.findViewById(R.id.finder_detail_health_warning_container);
            // Searched only within the warning container, so this id must sit inside it. A miss
            // leaves the field null, which the bind tolerates.
            txtWarningMessage = (TextView) thrillLevelWarningContainer.findViewById(R.id.finder_detail_health_warning_text);
            interestsHeader = collapsedView.findViewById(R.id.finder_detail_guest_policies_interests_header);
            accessibilityHeader = collapsedView.findViewById(R.id.finder_detail_guest_policies_accessibility_header);
            guestPoliciesContainer = (LinearLayout) collapsedView.findViewById(R.id.finder_detail_guest_policies_container);
            guestPoliciesHeader = collapsedView.findViewById(R.id.finder_detail_guest_policies_header);
        }
    }
}
