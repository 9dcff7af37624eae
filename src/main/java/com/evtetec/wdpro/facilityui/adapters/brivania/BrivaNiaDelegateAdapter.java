/*
 * Binds one park-hours row: park name, opening hours and up to four optional sections of extra
 * times. Each section is a title view followed by one view per time entry. Binding first clears
 * the extra-items container, then adds the extra morning hours, extra hours, special ticketed
 * event and genie hours sections in that order. It then sets the image gravity from the result and
 * writes a spoken description built from the same data in the same order. Section titles can
 * become links that pass the row item to the view model through the navigation provider and log an
 * analytics event, so setViewModel must be called before any such link is clicked.
 */
package com.evtetec.wdpro.facilityui.adapters.brivania;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.ExtraMagicHoursAnalytics;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaConfig;
import com.evtetec.wdpro.facilityui.model.brivania.EarlyAdmissionNavigationProvider;
import com.evtetec.wdpro.facilityui.model.brivania.ParkHourItem;
import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.util.AccessibilityUtil;

import java.util.List;

import javax.inject.Inject;

public class BrivaNiaDelegateAdapter implements DelegateAdapter<BrivaNiaDelegateAdapter
        .BrivaNiaViewHolder, RecyclerViewType> {

    private Context context;
    private BrivaNiaViewModel viewModel;
    private EarlyAdmissionNavigationProvider navigationProvider;
    private ExtraMagicHoursAnalytics extraMagicHoursAnalytics;
    private BrivaNiaConfig brivaNiaConfig;

    @Inject
    public BrivaNiaDelegateAdapter(final Context context,
                                    EarlyAdmissionNavigationProvider navigationProvider, ExtraMagicHoursAnalytics extraMagicHoursAnalytics, FacilityConfig facilityConfig) {
        this.context = context;
        this.navigationProvider = navigationProvider;
        this.extraMagicHoursAnalytics = extraMagicHoursAnalytics;
        // Only this config's flag for linking extra-hours titles is read later, so the config is
        // resolved once here.
        this.brivaNiaConfig = facilityConfig.getBrivaNiaConfig();
    }

    public void setViewModel(BrivaNiaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public BrivaNiaViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BrivaNiaViewHolder(parent, navigationProvider);
    }

    @Override
    public void onBindViewHolder(BrivaNiaViewHolder holder, RecyclerViewType item) {
        final ParkHourItem parkHourItem = ((ParkHourItem)item);
        // Holders are recycled, so sections added for an earlier park must be removed and the
        // container hidden before this item's sections are added; otherwise rows would pile up old
        // lines.
        holder.clearViewHolder();
        holder.title.setText(parkHourItem.getParkName());
        holder.hours.setText(parkHourItem.getOpenHours());
        holder.setMagicMorningHours(parkHourItem.getExtraMorningHours(), item);
        holder.setExtraMagicHours(parkHourItem.getExtraHours(), item);
        holder.setSpecialTicketedEvent(parkHourItem.getSpecialTicketedEvent(), item);
        holder.setGenieHours(parkHourItem.getGeniePlusHours());
        holder.parkImage.setText(parkHourItem.getImageUrl());

        // The image moves to the top when the title wraps or any section was added, since
        // setExtras makes the container visible only after adding rows; otherwise it stays
        // centred.
        boolean hasMultipleLines = holder.title.getLineCount() > 1;
        boolean hasExtraHours = holder.extraHourItemsContainer.getVisibility() == View.VISIBLE;

        if (hasMultipleLines || hasExtraHours) {
            holder.parkImage.setGravity(Gravity.TOP);
        } else {
            holder.parkImage.setGravity(Gravity.CENTER);
        }

        setBrivaNiaItemContentDescription(parkHourItem, holder.itemView, holder.getAdapterPosition(), parkHourItem.getSize());
    }

    /**
     * Builds the row's content description in the same order as the visible content, so screen
     * reader output follows the layout.
     */
    private void setBrivaNiaItemContentDescription(ParkHourItem parkHourItem, View itemView, int modulePosition, int dataSize) {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context)
                .appendWithSeparator(parkHourItem.getParkName())
                .appendWithSeparator(parkHourItem.getOpenHours());
        appendContentDescription(parkHourItem.getExtraMorningHours(), R.string.extra_magic_morning_hours, builder);
        appendContentDescription(parkHourItem.getExtraHours(), R.string.extra_magic_hours, builder);
        appendContentDescription(parkHourItem.getSpecialTicketedEvent(), R.string.special_ticketed_event, builder);
        appendContentDescription(parkHourItem.getGeniePlusHours(), R.string.genie_plus_hours, builder);
        // The position is one-based: adapter position 2 with a size of 5 is announced as 3 of 5.
        builder.appendPosition(modulePosition + 1, dataSize);
        itemView.setContentDescription(builder.toString());
    }

    /**
     * An empty list adds nothing, which matches setExtras skipping empty sections. Otherwise the
     * section title is followed by each entry.
     */
    private void appendContentDescription(List<String> collection, @StringRes int title, ContentDescriptionBuilder builder) {
        if (!collection.isEmpty()) {
            builder.appendWithSeparator(title);
            for(String strings: collection) {
                builder.appendWithSeparator(strings);
            }
        }
    }

    /**
     * An inner, non-static class, so its methods can read the adapter's config, context, view
     * model and analytics.
     */
    public class BrivaNiaViewHolder extends RecyclerView.ViewHolder {
        private TextView parkImage;
        private TextView title;
        private TextView hours;
        private LinearLayout extraHourItemsContainer;
        private EarlyAdmissionNavigationProvider navigationProvider;

        public BrivaNiaViewHolder(ViewGroup parent, EarlyAdmissionNavigationProvider navigationProvider) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park_hours, parent, false));
            parkImage = itemView.findViewById(R.id.park_hours_image);
            title = itemView.findViewById(R.id.park_hours_title);
            hours = itemView.findViewById(R.id.park_hours_hours);
            extraHourItemsContainer = itemView.findViewById(R.id.park_hours_extra_items);
            this.navigationProvider = navigationProvider;
        }

        void clearViewHolder() {
            extraHourItemsContainer.removeAllViews();
            extraHourItemsContainer.setVisibility(View.GONE);
        }

        /**
         * Both extra-hours sections follow the config flag for linking, while special ticketed
         * events are never linked and genie hours always are.
         */
        void setExtraMagicHours(List<String> mobileEntryHours, RecyclerViewType item) {
            setExtras(mobileEntryHours, R.string.extra_magic_hours, item,
                    brivaNiaConfig.isExtraMagicHoursLinkToTitleEnabled());
        }

        void setGenieHours(List<String> geniePlusHours) {
            // No item is passed, so a click on this title hands null to the navigation provider
            // and the view model.
            setExtras(geniePlusHours, R.string.genie_plus_hours, null, true);
        }

        void setMagicMorningHours(List<String> extraMorningHours, RecyclerViewType item) {
            setExtras(extraMorningHours, R.string.extra_magic_morning_hours, item,
                    brivaNiaConfig.isExtraMagicHoursLinkToTitleEnabled());
        }

        void setSpecialTicketedEvent(List<String> specialTicketedEvent, RecyclerViewType item) {
            setExtras(specialTicketedEvent, R.string.special_ticketed_event, item,
                    false);
        }

        /**
         * For hours ["9:00", "10:00"] this adds one title view and two content views, three
         * children in all, and makes the container visible. An empty list adds nothing and leaves
         * visibility unchanged.
         */
        private void setExtras(List<String> hours,
                              @StringRes int stringResId, RecyclerViewType item, boolean isExtrasLinkEnabled) {
            LayoutInflater layoutInflater = LayoutInflater.from(itemView.getContext());
            if (!hours.isEmpty()) {
                TextView textViewExtras = (TextView) layoutInflater
                        .inflate(R.layout.item_park_hours_row_title, extraHourItemsContainer, false);
                textViewExtras.setText(stringResId);
                extraHourItemsContainer.addView(textViewExtras);
                for (String value : hours) {
                    TextView textViewTime = (TextView) layoutInflater
                            .inflate(R.layout.item_park_hours_row_content, extraHourItemsContainer, false);
                    textViewTime.setText(value);
                    // These steps run once per entry, but each pass applies the same style and
                    // replaces the listener, so the result matches a single pass.
                    if (isExtrasLinkEnabled)  {
                        // The one-argument setTextAppearance exists only from API 23; older
                        // releases need the overload that takes a context.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            textViewExtras.setTextAppearance(R.style.Avenir_Roman_C2_B);
                        } else {
                            textViewExtras.setTextAppearance(context, R.style.Avenir_Roman_C2_B);
                        }
                        // Makes the linked title an accessibility element before its button suffix
                        // is added, so it can be focused and announced.
                        textViewExtras.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        AccessibilityUtil.addButtonSuffix(textViewExtras, stringResId);
                        // The listener reads viewModel when clicked, not when attached, so a view
                        // model supplied after binding is still used.
                        textViewExtras.setOnClickListener(view1 -> {
                            outerAdapter().viewModel.onNavigateClick(navigationProvider.getNavigationEntry(item), item);
                            outerAdapter().extraMagicHoursAnalytics.trackBrivaNiaExtraMagicHoursLink();
                        });
                    }
                    extraHourItemsContainer.addView(textViewTime);
                }
                extraHourItemsContainer.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Returns the enclosing adapter so the click lambda can reach its view model and analytics
         * fields.
         */
        private BrivaNiaDelegateAdapter outerAdapter() {
            return BrivaNiaDelegateAdapter.this;
        }
    }
}
