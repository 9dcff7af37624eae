/*
 * Binds the dining meal-periods block of a facility detail screen into two containers. The first
 * holds regular operating periods. The second stacks three extended kinds: extra magic hours with
 * magic morning, extra magic hours, and special ticketed events. Each schedule map entry becomes
 * one inflated row whose name, times, price range and experience come from its list of meal
 * periods. An immutable MealPeriodsUIConfig, built per section, tells the shared row code whether
 * to show a top section separator, keep the last row's separator, mark names as extended and add
 * an info label. Each container's rows feed one content description.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.fragments.detail.models.MealPeriodsItem;
import com.evtetec.wdpro.facilityui.model.brivania.EarlyAdmissionNavigationProvider;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewClickListener;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewUtil;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DiningMealPeriodsDelegateAdapter
        implements DelegateAdapter<DiningMealPeriodsDelegateAdapter.MealPeriodsViewHolder, MealPeriodsItem> {

    private final Context context;
    private final Time time;
    private final Typeface avenirHeavyTypeface;
    private final Typeface avenirRomanTypeface;
    private final EarlyAdmissionNavigationProvider navigationProvider;

    @Inject
    public DiningMealPeriodsDelegateAdapter(Context context, Time time,
            EarlyAdmissionNavigationProvider navigationProvider) {
        this.context = context;
        this.time = time;
        // Both typefaces are loaded once here and reused on every bind.
        this.avenirHeavyTypeface = DisneyFonts.getAvenirHeavyTypeface(context);
        this.avenirRomanTypeface = DisneyFonts.getAvenirRomanTypeface(context);
        this.navigationProvider = navigationProvider;
    }

    @Override
    public MealPeriodsViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MealPeriodsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(MealPeriodsViewHolder holder, MealPeriodsItem item) {
        // Holders are reused and the populate methods only add rows, so without clearing, rows
        // from an earlier bind would remain next to the new ones.
        holder.mealPeriodsContainer.removeAllViews();
        holder.extendedMealPeriodsContainer.removeAllViews();

        populateOperatingMealPeriods(item, holder);
        populateExtendedMealPeriods(item, holder);
    }

    private void populateOperatingMealPeriods(MealPeriodsItem mealPeriodsItem, MealPeriodsViewHolder viewHolder) {
        Map<String, List<MealPeriod>> regularMealPeriodsSchedule = mealPeriodsItem
                .getMealPeriodsForScheduleType(Schedule.ScheduleType.OPERATING);
        // The operating config is not extended and sets no flags. It therefore gets no top
        // separator, its last row's separator is hidden, and it has no info label.
        MealPeriodsUIConfig.Builder uiConfigBuilder = new MealPeriodsUIConfig.Builder(false);
        ContentDescriptionBuilder becBuilder = new ContentDescriptionBuilder(context);
        populateMealPeriods(regularMealPeriodsSchedule, mealPeriodsItem, viewHolder.mealPeriodsContainer, viewHolder,
                uiConfigBuilder.build(), becBuilder);
        viewHolder.mealPeriodsContainer.setContentDescription(becBuilder.toString());
    }

    private void populateExtendedMealPeriods(MealPeriodsItem mealPeriodsItem, MealPeriodsViewHolder viewHolder) {
        Map<String, List<MealPeriod>> extraMagicHours = mealPeriodsItem
                .getMealPeriodsForScheduleType(Schedule.ScheduleType.EXTRA_MAGIC_HOURS);
        Map<String, List<MealPeriod>> extraMagicAndMorningHours = mealPeriodsItem
                .getMealPeriodsForScheduleType(Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING);
        Map<String, List<MealPeriod>> specialTicketedEvents = mealPeriodsItem
                .getMealPeriodsForScheduleType(Schedule.ScheduleType.SPECIAL_TICKETING_EVENT);
        // This entry backs the labels of both magic-hours sections. If it is null, those labels
        // take the plain, non-clickable path in populateAdditionalInfoLabel.
        NavigationEntry magicHoursNavigationEntry = navigationProvider.getNavigationEntry(mealPeriodsItem);
        // One builder is shared by all three sections, so the container's description reads them
        // in the order they are populated below.
        ContentDescriptionBuilder becBuilder = new ContentDescriptionBuilder(context);

        //populate Extra Magic and Magic Morning Hours
        MealPeriodsUIConfig.Builder uiConfigBuilder = new MealPeriodsUIConfig.Builder(true)
                .displayInitialSectionSeparator();
        // This section always asks for the top separator, but populateMealPeriods ignores it when
        // the map is empty. Its last row keeps a separator only when a later section in the same
        // container has rows.
        if (!specialTicketedEvents.isEmpty() || !extraMagicHours.isEmpty()) {
            uiConfigBuilder.displayLastMealSeparator();
        }
        uiConfigBuilder.displayAdditionalInfoLabel(magicHoursNavigationEntry,
                R.string.finder_detail_extra_magic_hours_and_magic_morning,
                R.string.finder_detail_extra_magic_hours_and_magic_morning);

        populateMealPeriods(extraMagicAndMorningHours, mealPeriodsItem, viewHolder.extendedMealPeriodsContainer,
                viewHolder, uiConfigBuilder.build(), becBuilder);

        //populate Extra Magic Hours
        uiConfigBuilder = new MealPeriodsUIConfig.Builder(true);
        // The three checks give the extended block exactly one top separator, carried by the first
        // non-empty section. For example, if magic-morning hours are empty and extra magic hours
        // have entries, extra magic hours carry it and special events do not.
        if (extraMagicAndMorningHours.isEmpty()) {
            uiConfigBuilder.displayInitialSectionSeparator();
        }

        // The last row keeps its separator only when special events follow.
        if (!specialTicketedEvents.isEmpty()) {
            uiConfigBuilder.displayLastMealSeparator();
        }
        uiConfigBuilder.displayAdditionalInfoLabel(magicHoursNavigationEntry,
                R.string.finder_detail_extra_magic_hour,
                R.string.finder_detail_extra_magic_hour_content_description);

        populateMealPeriods(extraMagicHours, mealPeriodsItem, viewHolder.extendedMealPeriodsContainer, viewHolder,
                uiConfigBuilder.build(), becBuilder);

        //populate Special Ticketed Events
        uiConfigBuilder = new MealPeriodsUIConfig.Builder(true);
        if (extraMagicHours.isEmpty() && extraMagicAndMorningHours.isEmpty()) {
            uiConfigBuilder.displayInitialSectionSeparator();
        }
        // A null entry leaves special events as a plain label. The builder never requests the last
        // separator here, so the final row of the block always has its separator hidden.
        uiConfigBuilder.displayAdditionalInfoLabel(null,
                R.string.special_ticketed_event,
                R.string.special_ticketed_event);

        populateMealPeriods(specialTicketedEvents, mealPeriodsItem, viewHolder.extendedMealPeriodsContainer, viewHolder,
                uiConfigBuilder.build(), becBuilder);

        viewHolder.extendedMealPeriodsContainer.setContentDescription(becBuilder.toString());
    }

    /**
     * Does nothing for an empty map, leaving the container as it is. Otherwise it adds one row per
     * entry, in the map's entry-set order, and makes the container visible.
     */
    private void populateMealPeriods(Map<String, List<MealPeriod>> mealPeriods, MealPeriodsItem finderItem,
            ViewGroup mealPeriodsContainer, RecyclerView.ViewHolder viewHolder,
            MealPeriodsUIConfig uiConfig, ContentDescriptionBuilder becBuilder) {
        if (!mealPeriods.isEmpty()) {
            boolean shouldDisplaySectionSeparator = uiConfig.shouldDisplayInitialSectionSeparator();
            mealPeriodsContainer.setVisibility(View.VISIBLE);

            Iterator<Map.Entry<String, List<MealPeriod>>> iterator = mealPeriods.entrySet().iterator();
            // This is a placeholder only. The map is non-empty here, so the loop always replaces
            // it with a row separator before it is read after the loop.
            View separator = mealPeriodsContainer;
            while (iterator.hasNext()) {
                Map.Entry<String, List<MealPeriod>> mealPeriodSchedule = iterator.next();
                // Each row is inflated without a parent and attached by addView at the end of its
                // iteration.
                View singleMealPeriodSchedule = LayoutInflater.from(context).inflate(
                        R.layout.finder_detail_dining_meal_period_schedule, null);

                // display initial separator
                if (shouldDisplaySectionSeparator) {
                    View sectionSeparator = singleMealPeriodSchedule
                            .findViewById(R.id.finder_detail_meal_period_section_separator);
                    sectionSeparator.setVisibility(View.VISIBLE);

                    // Clearing the flag limits the section separator to the first row of the
                    // section.
                    shouldDisplaySectionSeparator = false;
                }

                // populate meal period information
                populateMealPeriodBasicInfo(singleMealPeriodSchedule, mealPeriodSchedule.getValue(), becBuilder,
                        uiConfig);

                // The separator is overwritten on each pass, so after the loop it refers to the
                // last row's separator.
                separator = singleMealPeriodSchedule.findViewById(R.id.finder_detail_meal_period_separator);

                // populate additional info label
                populateAdditionalInfoLabel(singleMealPeriodSchedule, viewHolder, finderItem, uiConfig);

                mealPeriodsContainer.addView(singleMealPeriodSchedule);
            }

            // Only the final row is affected; separators of earlier rows keep their layout
            // default.
            if (!uiConfig.shouldDisplayLastMealSeparator()) {
                separator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Skips all work when the config has no label. With a navigation entry, the label becomes a
     * blue, focusable button that reports clicks. Without one, it gets dark blue text and a plain
     * content description.
     */
    private void populateAdditionalInfoLabel(View extraMagicHoursView, RecyclerView.ViewHolder viewHolder,
            RecyclerViewType viewType, MealPeriodsUIConfig uiConfig) {
        if (uiConfig.shouldDisplayAdditionalInfoLabel()) {
            TextView additionalInfo = (TextView) extraMagicHoursView
                    .findViewById(R.id.finder_detail_meal_period_additional_info);
            Context cxt = viewHolder.itemView.getContext();

            additionalInfo.setText(uiConfig.getAdditionalInfoTitleResourceId());

            NavigationEntry navigationEntry = uiConfig.getAdditionalInfoNavigationEntry();
            // if navigation entry is null, do not make it clickeable
            if (navigationEntry != null) {
                final NavigationEntry finalNavigationEntry = navigationEntry;
                // The click listener comes from the holder at bind time. A click passes the
                // navigation entry together with the item, which arrives here as the view type.
                final RecyclerViewClickListener clickListener = RecyclerViewUtil
                        .extractRecyclerViewClickListener(viewHolder);
                additionalInfo.setOnClickListener(v -> clickListener.onItemClicked(finalNavigationEntry, viewType));

                additionalInfo.setTextColor(ContextCompat
                        .getColor(cxt, R.color.text_blue));
                AccessibilityUtil.addButtonSuffix(additionalInfo, uiConfig.getAdditionalInfoContentDescriptionResourceId());
                additionalInfo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                additionalInfo.setFocusable(true);
            } else {
                additionalInfo.setTextColor(ContextCompat.getColor(cxt, R.color.text_dark_blue));
                additionalInfo.setContentDescription(cxt.getString(uiConfig.getAdditionalInfoContentDescriptionResourceId()));
            }

            additionalInfo.setVisibility(View.VISIBLE);
        }
    }

    private void populateMealPeriodBasicInfo(View specialTicketedEventView, List<MealPeriod> mealPeriodSchedules,
            ContentDescriptionBuilder becBuilder, MealPeriodsUIConfig uiConfig) {
        // The first period alone supplies the name, price and experience, while the whole list
        // feeds the schedule. The list must be non-empty, because get(0) throws on an empty one.
        MealPeriod mealPeriod = mealPeriodSchedules.get(0);
        TextView mealPeriodName = (TextView) specialTicketedEventView
                .findViewById(R.id.finder_detail_meal_period_name);
        TextView mealPeriodSchedule = (TextView) specialTicketedEventView
                .findViewById(R.id.finder_detail_meal_period_schedule);
        TextView mealPeriodPrice = (TextView) specialTicketedEventView
                .findViewById(R.id.finder_detail_meal_period_price);
        TextView mealPeriodType = (TextView) specialTicketedEventView
                .findViewById(R.id.finder_detail_meal_period_type);

        // set basic meal period information data
        String mealPeriodNameValue = mealPeriod.getMealType();
        // Extended sections wrap the meal type in the finder_detail_extended_meal_period format
        // string.
        if (uiConfig.isExtendedMealPeriod()) {
            mealPeriodNameValue = context.getString(R.string.finder_detail_extended_meal_period, mealPeriodNameValue);
        }
        mealPeriodName.setText(mealPeriodNameValue);
        mealPeriodName.setTypeface(avenirRomanTypeface);
        // Spoken order per row: name, label title (when shown), schedule, price range, experience.
        becBuilder.appendWithSeparator(mealPeriodNameValue);

        if (uiConfig.shouldDisplayAdditionalInfoLabel()) {
            // This passes the label's title resource id rather than a resolved string.
            becBuilder.appendWithSeparator(uiConfig.getAdditionalInfoTitleResourceId());
        }

        String mealPeriodScheduleRange = getMealPeriodScheduleRange(mealPeriodSchedules);
        mealPeriodSchedule.setText(mealPeriodScheduleRange);
        mealPeriodSchedule.setTypeface(avenirHeavyTypeface);
        // The visible range string is handed to FinderAdapterUtils, which produces its spoken
        // form.
        becBuilder.appendWithSeparator(FinderAdapterUtils
                .getAccessibleSchedule(context, mealPeriodScheduleRange));

        String mealPeriodPriceRange = getMealPeriodPriceRange(mealPeriod.getPrice());
        mealPeriodPrice.setText(mealPeriodPriceRange);
        becBuilder.appendWithSeparator(mealPeriodPriceRange);

        mealPeriodType.setText(mealPeriod.getExperience());
        mealPeriodPrice.setTypeface(avenirRomanTypeface);
        becBuilder.appendWithSeparator(mealPeriod.getExperience());
    }

    /**
     * Ranges where start equals end are single times. Consecutive single times are buffered and
     * joined with commas into one group, and a real range first flushes the buffer. Groups are
     * then joined by a comma and line break. For example, 18:00=18:00, 18:30=18:30 then
     * 19:00–21:00 gives "18:00, 18:30" and "19:00<sep>21:00" on two lines.
     */
    private String getMealPeriodScheduleRange(List<MealPeriod> mealPeriodSchedules) {
        SimpleDateFormat serviceSdf = time.getServiceTimeFormatter();
        SimpleDateFormat displaySdf = time
                .createFormatter(DateTimeUtil.get12or24HourStringFormat(context));
        List<String> periods = Lists.newArrayList();
        List<String> sepcialTimes = Lists.newArrayList();
        for (MealPeriod item : mealPeriodSchedules) {
            // The raw service strings are compared before any formatting takes place.
            if (item.getStartTime().equals(item.getEndTime())) {
                String time = Time.formatDate(item.getStartTime(), serviceSdf, displaySdf);
                sepcialTimes.add(time);
            } else {
                if (!sepcialTimes.isEmpty()) {
                    periods.add(Joiner.on(", ").join(sepcialTimes));
                    sepcialTimes.clear();
                }
                periods.add(Time.formatDate(item.getStartTime(), serviceSdf, displaySdf)
                        + DateTimeUtil.getTimeSeparator(context)
                        + Time.formatDate(item.getEndTime(), serviceSdf, displaySdf));
            }
        }
        // This flushes single times that trail the last real range.
        if (!sepcialTimes.isEmpty()) {
            periods.add(Joiner.on(", ").join(sepcialTimes));
        }
        return Joiner.on(", \n").join(periods);
    }

    /**
     * Splits on either parenthesis. For example, "$$ ($15 to $29.99)" yields "$$ " and "$15 to
     * $29.99"; the trailing empty piece is dropped by String.split. Null or empty input gives an
     * empty array.
     */
    private String[] getMealPeriodPriceValues(String price) {
        if (Strings.isNullOrEmpty(price)) {
            return new String[0];
        }
        String regex = "[\\(\\)]";
        return price.split(regex);
    }

    /**
     * Returns the text inside the first parentheses, or an empty string when the price has none.
     * For example, "(x)" splits into "" and "x", so the result is "x".
     */
    private String getMealPeriodPriceRange(String price) {
        String[] priceValues = getMealPeriodPriceValues(price);
        if (priceValues != null && priceValues.length >= 2) {
            return priceValues[1];
        } else {
            return "";
        }
    }

    /**
     * Caches the two containers that each bind clears and refills.
     */
    public static class MealPeriodsViewHolder extends RecyclerView.ViewHolder {

        ViewGroup mealPeriodsContainer;
        ViewGroup extendedMealPeriodsContainer;

        public MealPeriodsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.finder_detail_dining_meal_periods, parent, false));

            mealPeriodsContainer = (ViewGroup) itemView
                    .findViewById(R.id.finder_detail_dining_meal_periods_container);
            extendedMealPeriodsContainer = (ViewGroup) itemView
                    .findViewById(R.id.finder_detail_dining_extended_meal_periods_container);
        }
    }

    /**
     * Immutable per-section settings copied from a Builder, so each populateMealPeriods call reads
     * one fixed set of flags.
     */
    private static class MealPeriodsUIConfig {
        private final boolean showInitialSectionSeparator;
        private final boolean showLastMealSeparator;
        private final boolean showAdditionalInfoLabel;
        private final NavigationEntry additionalInfoNavigationEntry;
        private final int additionalInfoTitleResourceId;
        private final int additionalInfoContentDescriptionResourceId;
        private final boolean extendedMealPeriod;

        private MealPeriodsUIConfig(MealPeriodsUIConfig.Builder uiConfigBuilder) {
            this.showInitialSectionSeparator = uiConfigBuilder.showInitialSectionSeparator;
            this.showLastMealSeparator = uiConfigBuilder.showLastMealSeparator;
            this.extendedMealPeriod = uiConfigBuilder.extendedMealPeriod;
            this.showAdditionalInfoLabel = uiConfigBuilder.showAdditionalInfoLabel;
            this.additionalInfoNavigationEntry = uiConfigBuilder.additionalInfoNavigationEntry;
            this.additionalInfoTitleResourceId = uiConfigBuilder.additionalInfoTitleResourceId;
            this.additionalInfoContentDescriptionResourceId =
                    uiConfigBuilder.additionalInfoContentDescriptionResourceId;
        }

        boolean shouldDisplayInitialSectionSeparator() {
            return showInitialSectionSeparator;
        }

        boolean shouldDisplayLastMealSeparator() {
            return showLastMealSeparator;
        }

        boolean isExtendedMealPeriod() {
            return extendedMealPeriod;
        }

        boolean shouldDisplayAdditionalInfoLabel() {
            return showAdditionalInfoLabel;
        }

        NavigationEntry getAdditionalInfoNavigationEntry() {
            return additionalInfoNavigationEntry;
        }

        int getAdditionalInfoTitleResourceId() {
            return additionalInfoTitleResourceId;
        }

        int getAdditionalInfoContentDescriptionResourceId() {
            return additionalInfoContentDescriptionResourceId;
        }

        /**
         * Fields default to false, null and 0, and each display method only turns a flag on. The
         * resource ids stay 0 unless a label is requested, and they are read only when the label
         * flag is set.
         */
        public static class Builder {
            private boolean showInitialSectionSeparator;
            private boolean showLastMealSeparator;
            private boolean showAdditionalInfoLabel;
            private boolean extendedMealPeriod;
            private NavigationEntry additionalInfoNavigationEntry;
            private int additionalInfoTitleResourceId;
            private int additionalInfoContentDescriptionResourceId;

            /**
             * The extended flag can be set only here, so each Builder is fixed as operating or
             * extended from the start.
             */
            Builder(boolean extendedMealPeriod) {
                this.extendedMealPeriod = extendedMealPeriod;
            }

            Builder displayAdditionalInfoLabel(NavigationEntry additionalInfoNavigationEntry,
                    int additionalInfoResourceId, int additionalInfoContentDescriptionResourceId) {
                this.showAdditionalInfoLabel = true;
                this.additionalInfoNavigationEntry = additionalInfoNavigationEntry;
                this.additionalInfoTitleResourceId = additionalInfoResourceId;
                this.additionalInfoContentDescriptionResourceId = additionalInfoContentDescriptionResourceId;
                return this;
            }

            Builder displayInitialSectionSeparator() {
                this.showInitialSectionSeparator = true;
                return this;
            }

            Builder displayLastMealSeparator() {
                this.showLastMealSeparator = true;
                return this;
            }

            public MealPeriodsUIConfig build() {
                return new MealPeriodsUIConfig(this);
            }
        }
    }
}
