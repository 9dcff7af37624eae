/*
 * Binds an expandable detail row with three bulleted sections: accessibility categories, interests
 * and guest policies, plus an optional physical-considerations warning. onCreateViewHolder
 * inflates the row, whose root is an ExpandableView, and separately inflates the details layout
 * kept as collapsedView. onBindViewHolder reads the item's MelneTixViewModel and hands its lists
 * and message id to bindSections. bindSections fills or hides each section, then passes
 * collapsedView to the expandable view as its content. After that, a toggle listener is installed
 * that reports expand and collapse events through AnalyticsTracker2. The typeface field is shared
 * state: bindSections sets it before calling the add helpers that read it.
 */
package app.finder.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.support.widget.ExpandableView;

import accessibility.ExpandableAccessibilityDelegate;

import analytics2.AnalyticsTracker2;
import analytics2.FinderAnalyticsParams2;

import app.dashboard.res.ColorResources;
import app.dashboard.res.DrawableResources;
import app.dashboard.res.FontResources;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;

import app.facility.list.DisplayableFilter;
import app.facility.list.FacilityItem;
import app.facility.list.FilterFacet;

import app.finder.detail2.AccessibilityInfoItem;

import app.melnetix.MelneTixViewModel;

import fonts.FontHelper;

import app.glue.GlueTextLocalizer;

import java.util.List;

import javax.inject.Inject;

public class GuestPoliciesAdapter implements
        ViewHolderDelegate<GuestPoliciesAdapter.GuestPoliciesViewHolder, AccessibilityInfoItem> {

    private final Context context;
    private final AnalyticsTracker2 analyticsTracker;
    private final GlueTextLocalizer glueTextUtil;

    /**
     * Loaded at the start of every bindSections call and read by the three add helpers, so it is
     * null before the first bind.
     */
    private Typeface twdcFontRomanTypeface;

    @Inject
    public GuestPoliciesAdapter(final Context context, final AnalyticsTracker2 analyticsTracker,
                                final GlueTextLocalizer glueTextUtil) {
        this.context = context;
        this.analyticsTracker = analyticsTracker;
        this.glueTextUtil = glueTextUtil;
    }

    public class GuestPoliciesViewHolder extends RecyclerView.ViewHolder {

        ExpandableView expandableView;
        LinearLayout accessibilityContainer;
        LinearLayout interestsContainer;
        LinearLayout thrillLevelWarningContainer;
        TextView txtWarningMessage;
        LinearLayout guestPoliciesContainer;
        View interestsHeader;
        View accessibilityHeader;
        View guestPoliciesHeader;

        View collapsedView;

        public GuestPoliciesViewHolder(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.finderitem_row_accessibility_info, parent, false));
            // The row layout's root must be an ExpandableView, or this cast throws a
            // ClassCastException.
            expandableView = (ExpandableView) itemView;

            // Expandable content, handed to the expandable view when bound
            collapsedView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.finder_detail_guest_policies_details, expandableView, false);

            // Section views are looked up in collapsedView, not itemView, because that layout is
            // inflated detached and only handed to the expandable view at bind time.
            accessibilityContainer = collapsedView.findViewById(ViewIds
                    .finder_detail_guest_policies_accessibility_container);
            interestsContainer = collapsedView.findViewById(ViewIds.finder_detail_guest_policies_interests);
            thrillLevelWarningContainer = collapsedView.findViewById(ViewIds.finder_detail_health_warning_container);
            // Searched inside the warning container, so a missing container throws here; a missing
            // text view leaves the field null, which bindSections checks.
            txtWarningMessage = thrillLevelWarningContainer.findViewById(ViewIds.finder_detail_health_warning_text);
            interestsHeader = collapsedView.findViewById(ViewIds.finder_detail_guest_policies_interests_header);
            accessibilityHeader = collapsedView.findViewById(ViewIds.finder_detail_guest_policies_accessibility_header);
            guestPoliciesContainer = collapsedView.findViewById(ViewIds.finder_detail_guest_policies_container);
            guestPoliciesHeader = collapsedView.findViewById(ViewIds.finder_detail_guest_policies_header);
        }

    }

    /**
     * Inflates one accessibility entry and appends it to the end of parent, so entries appear in
     * list order. The text gets the roman typeface. The icon view gets the dark blue color and the
     * peptasia font in normal style.
     */
    private void addAccessibilityItem(final ViewGroup parent, final DisplayableFilter accessibilityItem,
                                      final LayoutInflater layoutInflater) {
        final View accessibilityItemView = layoutInflater.inflate(LayoutIds
                        .finder_detail_guest_policies_accessibility_list_item, parent, false);
        final TextView bulletText = accessibilityItemView.findViewById(ViewIds.finder_detail_bullet_text);
        final TextView icon = accessibilityItemView.findViewById(ViewIds.finder_detail_guest_policies_icon);

        bulletText.setText(accessibilityItem.getDisplayString());
        bulletText.setTypeface(twdcFontRomanTypeface);
        icon.setText(accessibilityItem.getIconResourceId());
        icon.setTextColor(ContextCompat.getColor(context, ColorResources.text_dark_blue));
        icon.setTypeface(ResourcesCompat.getFont(context, FontResources.peptasia), Typeface.NORMAL);
        parent.addView(accessibilityItemView);
    }

    /**
     * Uses the shared expandable list item layout; both the bullet and the policy text get the
     * roman typeface, so it must already be loaded.
     */
    private void addGuestPolicyItem(final ViewGroup parent, final FacilityPolicy guestPolicy,
                                    final LayoutInflater layoutInflater) {
        final View guestPolicyItemView = layoutInflater.inflate(LayoutIds
                        .finder_detail_expandable_list_item, parent, false);
        final TextView bulletText = guestPolicyItemView.findViewById(ViewIds.finder_detail_bullet_text);
        final TextView bullet = guestPolicyItemView.findViewById(ViewIds.finder_detail_bullet);

        bulletText.setText(guestPolicy.getText());
        bulletText.setTypeface(twdcFontRomanTypeface);
        bullet.setTypeface(twdcFontRomanTypeface);
        parent.addView(guestPolicyItemView);
    }

    /**
     * Same layout and styling as a guest policy entry, but the text is the facet's value.
     */
    private void addInterestItem(final ViewGroup parent, final FacilityFacet interest,
                                 final LayoutInflater layoutInflater) {
        final View interestItemView = layoutInflater.inflate(LayoutIds
                        .finder_detail_expandable_list_item, parent, false);
        final TextView bullet = interestItemView.findViewById(ViewIds.finder_detail_bullet);
        final TextView bulletText = interestItemView.findViewById(ViewIds.finder_detail_bullet_text);

        bulletText.setText(interest.getValue());
        bulletText.setTypeface(twdcFontRomanTypeface);
        bullet.setTypeface(twdcFontRomanTypeface);
        parent.addView(interestItemView);
    }

    /**
     * A true currentlyExpanded tracks the Expand action and false tracks Collapse. A new analytics
     * params object is built from the facility item on every toggle.
     */
    private void onExpandToggled(final FacilityItem finderItem, final ExpandableView expandableView,
                                 final boolean currentlyExpanded) {

        final String trackingAction = currentlyExpanded
                ? "GuestPoliciesAndAccess_Expand"
                : "GuestPoliciesAndAccess_Collapse";

        final FinderAnalyticsParams2 accessibilityAnalyticsParams =
                new FinderAnalyticsParams2(finderItem);

        analyticsTracker.trackEvent(trackingAction, accessibilityAnalyticsParams);
    }

    /**
     * Each of the three sections follows the same rule: an empty list hides both its header and
     * its container. A non-empty list shows them, clears old children and adds one entry per
     * element. messageStringId of -1 means no warning.
     */
    private void bindSections(final GuestPoliciesViewHolder viewHolder,
                              final List<DisplayableFilter> accessibilityItems,
                              final List<FacilityFacet> interestItems,
                              final List<FacilityPolicy> guestPolicies,
                              @StringRes final int messageStringId) {
        // Inflater and typeface come from the adapter's injected context, not the parent's.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        twdcFontRomanTypeface = FontHelper.getTwdcRomanTypeface(context);

        // Unlike the two lists below, accessibilityItems is not checked for null, so it must be
        // non-null.
        if(accessibilityItems.isEmpty()) {
            viewHolder.accessibilityHeader.setVisibility(View.GONE);
            viewHolder.accessibilityContainer.setVisibility(View.GONE);
        } else {
            viewHolder.accessibilityHeader.setVisibility(View.VISIBLE);
            viewHolder.accessibilityContainer.setVisibility(View.VISIBLE);
            // Holders are reused, so without clearing, entries from earlier binds would pile up
            // under the new ones.
            viewHolder.accessibilityContainer.removeAllViews();
            for (final DisplayableFilter accessibilityItem : accessibilityItems) {
                addAccessibilityItem(viewHolder.accessibilityContainer, accessibilityItem, layoutInflater);
            }
        }
        if (interestItems == null || interestItems.isEmpty()) {
            viewHolder.interestsHeader.setVisibility(View.GONE);
            viewHolder.interestsContainer.setVisibility(View.GONE);
        } else {
            viewHolder.interestsHeader.setVisibility(View.VISIBLE);
            viewHolder.interestsContainer.setVisibility(View.VISIBLE);
            viewHolder.interestsContainer.removeAllViews();
            for (final FacilityFacet interest : interestItems) {
                addInterestItem(viewHolder.interestsContainer, interest, layoutInflater);
            }
        }
        if (guestPolicies == null || guestPolicies.isEmpty()) {
            viewHolder.guestPoliciesHeader.setVisibility(View.GONE);
            viewHolder.guestPoliciesContainer.setVisibility(View.GONE);
        } else {
            viewHolder.guestPoliciesHeader.setVisibility(View.VISIBLE);
            viewHolder.guestPoliciesContainer.setVisibility(View.VISIBLE);
            viewHolder.guestPoliciesContainer.removeAllViews();
            for (final FacilityPolicy guestPolicy : guestPolicies) {
                addGuestPolicyItem(viewHolder.guestPoliciesContainer, guestPolicy, layoutInflater);
            }
        }

        // Any id other than -1 is treated as a string resource, resolved through the context and
        // then passed through glueTextUtil.getText.
        if (messageStringId != -1) {
            viewHolder.thrillLevelWarningContainer.setVisibility(View.VISIBLE);

            if (viewHolder.txtWarningMessage != null) {
                String appConfigText = context.getString(messageStringId);
                viewHolder.txtWarningMessage.setText(glueTextUtil.getText(appConfigText));
            }
        } else {
            viewHolder.thrillLevelWarningContainer.setVisibility(View.GONE);
        }

        viewHolder.expandableView.setTagString("GUEST_PASS");
        // Runs on every bind: sets the localized guest policy title, the down and up arrow
        // drawables, the blue color and collapsedView as content, with a new accessibility
        // delegate each time.
        viewHolder.expandableView.configureWithAccessibilityDelegate(
                glueTextUtil.getText(context.getString(StringResources.cb_finder_detail_guest_policy)),
                DrawableResources.ic_det_arrow_down_blue,
                DrawableResources.ic_det_arrow_up_blue,
                ContextCompat.getColor(context, ColorResources.disney_blue),
                viewHolder.collapsedView,
                new ExpandableAccessibilityDelegate(viewHolder.expandableView));
    }

    @Override
    public void onBindViewHolder(final GuestPoliciesViewHolder viewHolder, final AccessibilityInfoItem item) {
        final MelneTixViewModel melneTixViewModel = item.getMelneTixViewModel();

        // Argument order: facet categories as accessibility items, INTERESTS facets, the model's
        // facility policies, then the warning message id.
        bindSections(viewHolder, melneTixViewModel.getFacetCategories(),
                melneTixViewModel.getFacetsFor(FilterFacet.FacetCategoryType.INTERESTS),
                melneTixViewModel.getMelneTixModel().getFacilityPolicies(), melneTixViewModel.getPhysicalConsiderationsMessageId());

        // Captured for the listener below; setting a new listener on each bind makes toggles
        // report the item currently bound, not an earlier one.
        final FacilityItem finderItem = melneTixViewModel.getFinderItem();
        viewHolder.expandableView.setOnExpandableViewToggleListener(((expandableView, currentlyExpanded) ->
                onExpandToggled(finderItem, expandableView, currentlyExpanded)));
    }

    @Override
    public GuestPoliciesViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new GuestPoliciesViewHolder(parent);
    }
}
