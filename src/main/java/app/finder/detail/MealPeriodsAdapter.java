/*
 * Builds the dining meal-period schedule card: one row per group of meal periods, showing name,
 * hours, price and experience, plus screen-reader text for each container. onBindViewHolder clears
 * both containers, then fills the main container with operating-schedule groups and the extended
 * container with four extra-schedule sections in a fixed order. For each section, a
 * MealSectionOptions snapshot decides whether rows use the extended title, which separators show,
 * and whether an info label appears and whether it links anywhere. Schedule CTAs are read once in
 * the constructor and looked up on later binds.
 */
package app.finder.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.res.ColorResources;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;
import app.facility.data.ExperienceSource;
import app.facility.list.ExperienceScheduleCta;
import app.facility.list.ScheduleCtas;
import app.facility.ui.FinderUtils;
import app.finder.detail2.MealPeriodsItem;
import app.glue.GlueTextLocalizer;
import app.map4.TimeFormatUtils;
import app.media.AccessibilityHelper;
import app.jaldavo.EarlyAdmissionsFactory;
import scrollstate.ClickListenerResolver;
import scrollstate.RecyclerViewClickListener;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import fonts.FontHelper;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MealPeriodsAdapter implements ViewHolderDelegate<MealPeriodsAdapter.MealPeriodsViewHolder, MealPeriodsItem> {
    /**
     * Supplies the source time format and builds the target format used by formatMealTimes.
     */
    private final DateUtils time;
    private final Context context;
    /**
     * Loaded once per adapter; the heavy face is used for hours, the light face for names and
     * prices.
     */
    private final Typeface twdcFontHeavyTypeface;
    private final Typeface twdcFontLightTypeface;
    private final GlueTextLocalizer glueTextUtil;
    /**
     * Builds the navigation entry attached to the info labels of the extra-magic-hours sections.
     */
    private final EarlyAdmissionsFactory navigationProvider;

    /**
     * Filled once from the experience source's CTAs and never refreshed; later binds search it for
     * the early-entry CTA.
     */
    private final List<ExperienceScheduleCta> parkHourScheduleCtaList = new ArrayList<>();

    @Inject
    public MealPeriodsAdapter(Context context, DateUtils time, EarlyAdmissionsFactory navigationProvider,
                              GlueTextLocalizer glueTextUtil, ExperienceSource experienceSource) {
        this.context = context;
        this.time = time;
        this.twdcFontHeavyTypeface = FontHelper.getHeavyTypeface(context);
        this.twdcFontLightTypeface = FontHelper.getLightTypeface(context);
        this.navigationProvider = navigationProvider;
        this.glueTextUtil = glueTextUtil;

        parkHourScheduleCtaList.addAll(ScheduleCtas.getDetailSectionCtas(experienceSource.getCtas()));
    }

    /**
     * Returns the second piece left after splitting on either parenthesis, or "" when there is
     * none. Example: "A (B) C" splits into ["A ", "B", " C"] and yields "B"; "A B" gives a single
     * piece and so ""; null or "" gives an empty array and so "".
     */
    private String extractPrice(String price) {
        String[] strings = splitParentheses(price);

        return strings != null && strings.length >= 2 ? strings[1] : "";
    }

    /**
     * String.split drops trailing empty pieces, so "A (B)" gives ["A ", "B"].
     */
    private String[] splitParentheses(String price) {
        if (Strings.isNullOrEmpty(price)) {
            return new String[]{};
        } else {
            return price.split("[\\(\\)]");
        }
    }

    /**
     * Turns the periods into display text. A period whose start equals its end is a single time,
     * and consecutive single times are gathered into one comma-separated entry. A range becomes
     * start, separator, end, and first flushes any pending single times. Entries are joined by a
     * comma, a space and a newline. Example, with times already formatted: 8:00–8:00, 9:00–9:00,
     * 11:00–14:00, 17:00–17:00 give "8:00, 9:00", "11:00<sep>14:00" and "17:00" on three lines. An
     * empty list returns "".
     */
    private String formatMealTimes(List<MealPeriod> mealPeriods) {
        // Times are parsed with the source format and rendered again with the pattern
        // TimeFormatUtils picks for this context.
        SimpleDateFormat sourceFormat = time.getTimeFormat();
        SimpleDateFormat targetFormat = time.createFormat(TimeFormatUtils.getTimeFormatPattern(context));
        List<String> mealPeriodTime = Lists.newArrayList();
        List<String> currentMealPeriod = Lists.newArrayList();
        for (MealPeriod mealPeriod : mealPeriods) {
            if (mealPeriod.getStartTime().equals(mealPeriod.getEndTime())) {
                currentMealPeriod.add(DateUtils.reformatDate(mealPeriod.getStartTime(), sourceFormat, targetFormat));
            } else {
                if (!currentMealPeriod.isEmpty()) {
                    mealPeriodTime.add(Joiner.on(", ").join(currentMealPeriod));
                    currentMealPeriod.clear();
                }
                mealPeriodTime.add(DateUtils.reformatDate(mealPeriod.getStartTime(), sourceFormat, targetFormat)
                        + TimeFormatUtils.getTimeSeparator(context)
                        + DateUtils.reformatDate(mealPeriod.getEndTime(), sourceFormat, targetFormat));
            }
        }
        // Flushes single times that come after the last range, or all of them when there was no
        // range.
        if (!currentMealPeriod.isEmpty()) {
            mealPeriodTime.add(Joiner.on(", ").join(currentMealPeriod));
        }
        return Joiner.on(", \n").join(mealPeriodTime);
    }

    /**
     * Only sections whose options turned the label on get their info text view filled and shown;
     * otherwise that view stays as inflated.
     */
    private void bindAdditionalInfo(View view, RecyclerView.ViewHolder viewHolder, AdapterItem item, MealSectionOptions mealSectionOptions) {
        if (mealSectionOptions.hasAdditionalInfoLabel()) {
            TextView textView = (TextView) view.findViewById(ViewIds.finder_detail_meal_period_additional_info);
            bindInfoLink(textView, viewHolder.itemView.getContext(),
                    glueTextUtil.getText(context.getResources().getString(mealSectionOptions.getAdditionalInfoTitleResourceId())),
                    mealSectionOptions, viewHolder, item);
        }
    }

    /**
     * Adds up to four sections to the extended container, in this order: extra magic hour and
     * magic morning, extra magic hours, early entry, special ticketed event. bindMealPeriodList
     * draws nothing for a section whose map is empty, so the separator flags below check which
     * other maps are non-empty. All four sections share one ContentDescriptionBuilder, so the
     * container's description reads them in the same order.
     */
    private void bindExtraSchedules(MealPeriodsItem mealPeriodsModel, MealPeriodsViewHolder holder) {
        Map<String, List<MealPeriod>> extraMagicHours = mealPeriodsModel.groupByScheduleType(Schedule.ScheduleType.EXTRA_MAGIC_HOURS);
        Map<String, List<MealPeriod>> extraMagicHourAndMagicMorning = mealPeriodsModel.groupByScheduleType(Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING);
        Map<String, List<MealPeriod>> earlyEntry = mealPeriodsModel.groupByScheduleType(Schedule.ScheduleType.EARLY_ENTRY);
        Map<String, List<MealPeriod>> specialEvent = mealPeriodsModel.groupByScheduleType(Schedule.ScheduleType.SPECIAL_TICKETING_EVENT);
        // This one entry is the link target for the info labels of the first two sections.
        NavigationEntry navigationEntry = navigationProvider.create(mealPeriodsModel);

        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);

        // The first section always starts with a separator, and ends with one only if a later
        // section will be drawn.
        MealSectionOptions.Builder extraMagicHoursAndMagicMorningOptionsBuilder =
                new MealSectionOptions.Builder(true).showInitialSectionSeparator();
        if (!specialEvent.isEmpty() || !extraMagicHours.isEmpty() || !earlyEntry.isEmpty()) {
            extraMagicHoursAndMagicMorningOptionsBuilder.showLastMealSeparator();
        }
        extraMagicHoursAndMagicMorningOptionsBuilder.setAdditionalInfo(
                navigationEntry,
                StringResources.cb_finder_detail_extra_magic_hours_and_magic_morning,
                StringResources.cb_finder_detail_extra_magic_hours_and_magic_morning);
        bindMealPeriodList(extraMagicHourAndMagicMorning, mealPeriodsModel, holder.extendedMealPeriodsContainer, holder,
                extraMagicHoursAndMagicMorningOptionsBuilder.build(), contentDescriptionBuilder);

        // Starts with a separator only when the previous section drew nothing, and ends with one
        // only if the special-event section follows.
        MealSectionOptions.Builder extraMagicOptionsBuilder = new MealSectionOptions.Builder(true);
        if (extraMagicHourAndMagicMorning.isEmpty()) {
            extraMagicOptionsBuilder.showInitialSectionSeparator();
        }
        if (!specialEvent.isEmpty()) {
            extraMagicOptionsBuilder.showLastMealSeparator();
        }
        extraMagicOptionsBuilder.setAdditionalInfo(
                navigationEntry,
                StringResources.cb_finder_detail_extra_magic_hour,
                StringResources.cb_finder_detail_extra_magic_hour_content_description);
        bindMealPeriodList(extraMagicHours, mealPeriodsModel, holder.extendedMealPeriodsContainer, holder,
                extraMagicOptionsBuilder.build(), contentDescriptionBuilder);

        // Null when no detail-section CTA matches the early-entry type; the early-entry label then
        // keeps the info set for extra magic hours.
        ExperienceScheduleCta experienceScheduleCta = ScheduleCtas.findByScheduleType(parkHourScheduleCtaList, Schedule.ScheduleType.EARLY_ENTRY.getType());
        if (!earlyEntry.isEmpty() && experienceScheduleCta != null) {
            DeepLinkNavigationEntry navigationTarget = new DeepLinkNavigationEntry.Builder(experienceScheduleCta.getDeepLink()).build();
            int resource = StringResources.cb_finder_detail_early_entry;
            // Reuses the extra-magic builder, so early entry keeps its separator flags; build()
            // copied the fields earlier, so the extra-magic section already built is not changed.
            extraMagicOptionsBuilder.setAdditionalInfo(navigationTarget, resource, resource);
        }
        bindMealPeriodList(earlyEntry, mealPeriodsModel, holder.extendedMealPeriodsContainer, holder, extraMagicOptionsBuilder.build(), contentDescriptionBuilder);

        MealSectionOptions.Builder specialEventspecialEventOptionsBuilder = new MealSectionOptions.Builder(true);
        // Only the first two sections are checked here, not early entry.
        if (extraMagicHours.isEmpty() && extraMagicHourAndMagicMorning.isEmpty()) {
            specialEventspecialEventOptionsBuilder.showInitialSectionSeparator();
        }
        int resource = StringResources.cb_special_ticketed_event;
        // A null navigation entry makes bindInfoLink draw a label that cannot be clicked and has
        // its own content description.
        specialEventspecialEventOptionsBuilder.setAdditionalInfo(null, resource, resource);
        bindMealPeriodList(specialEvent, mealPeriodsModel, holder.extendedMealPeriodsContainer, holder,
                specialEventspecialEventOptionsBuilder.build(), contentDescriptionBuilder);
        holder.extendedMealPeriodsContainer.setContentDescription(contentDescriptionBuilder.toString());
    }

    /**
     * Fills one inflated row from a group. Name, price and experience come from the first period
     * and the hours from all of them, so the list must not be empty. Appends to the shared
     * description, in this order: the name, the info title when the label is on, the spoken hours,
     * the price and the experience.
     */
    private void bindMealPeriod(View view, List<MealPeriod> mealPeriodList,
                                ContentDescriptionBuilder contentDescriptionBuilder, MealSectionOptions mealSectionOptions) {
        MealPeriod mealPeriod = mealPeriodList.get(0);
        TextView name = (TextView) view.findViewById(ViewIds.finder_detail_meal_period_name);
        TextView time = (TextView) view.findViewById(ViewIds.finder_detail_meal_period_schedule);
        TextView price = (TextView) view.findViewById(ViewIds.finder_detail_meal_period_price);
        TextView type = (TextView) view.findViewById(ViewIds.finder_detail_meal_period_type);

        String extendedMealPeriodTitleFormat =
                glueTextUtil.getText(context.getString(StringResources.cb_finder_detail_extended_meal_period));
        String mealPeriodName;
        // Extended sections put the meal type into the localized title format through
        // String.format, so that string's placeholder receives the meal type.
        if (mealSectionOptions.isExtendedMealPeriod()) {
            mealPeriodName = String.format(extendedMealPeriodTitleFormat, mealPeriod.getMealType());
        } else {
            mealPeriodName = mealPeriod.getMealType();
        }
        name.setText(mealPeriodName);
        name.setTypeface(twdcFontLightTypeface);
        contentDescriptionBuilder.append(mealPeriodName);
        if (mealSectionOptions.hasAdditionalInfoLabel()) {
            contentDescriptionBuilder.appendResource(MealSectionOptions.getTitleResourceId(mealSectionOptions));
        }

        String hours = formatMealTimes(mealPeriodList);
        time.setText(hours);
        time.setTypeface(twdcFontHeavyTypeface);
        // The visible hours text goes through FinderUtils.formatHours to make the spoken version.
        contentDescriptionBuilder.append(FinderUtils.formatHours(context, hours));

        // Only the text inside the parentheses is shown; see extractPrice.
        String formattedPrice = extractPrice(mealPeriod.getPrice());
        price.setText(formattedPrice);
        contentDescriptionBuilder.append(formattedPrice);

        type.setText(mealPeriod.getExperience());
        price.setTypeface(twdcFontLightTypeface);
        contentDescriptionBuilder.append(mealPeriod.getExperience());
    }

    /**
     * Appends one row per map entry to the container. The keys are not used; each value list
     * becomes one row. An empty map adds nothing and leaves the container's visibility as it was;
     * otherwise the container is made visible.
     */
    private void bindMealPeriodList(Map<String, List<MealPeriod>> mealPeriods, MealPeriodsItem mealPeriodsModel,
                                    ViewGroup mealPeriodContainer, RecyclerView.ViewHolder holder, MealSectionOptions mealSectionOptions,
                                    ContentDescriptionBuilder contentDescriptionBuilder) {

        if (!mealPeriods.isEmpty()) {
            boolean showSeparator = mealSectionOptions.hasInitialSectionSeparator();
            mealPeriodContainer.setVisibility(View.VISIBLE);
            // After the loop this points at the last row's bottom separator; the container is only
            // a placeholder, because the map is non-empty and the loop always replaces it.
            View lastSeparator = mealPeriodContainer;
            for (Map.Entry<String, List<MealPeriod>> entry : mealPeriods.entrySet()) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // Inflated without a parent; addView below attaches it.
                View view = layoutInflater.inflate(LayoutIds.finder_detail_dining_meal_period_schedule, null);
                if (showSeparator) {
                    view.findViewById(ViewIds.finder_detail_meal_period_section_separator).setVisibility(View.VISIBLE);
                    showSeparator = false; // only show the separator for the first group.
                }
                bindMealPeriod(view, entry.getValue(), contentDescriptionBuilder, mealSectionOptions);
                lastSeparator = view.findViewById(ViewIds.finder_detail_meal_period_separator);
                bindAdditionalInfo(view, holder, mealPeriodsModel, mealSectionOptions);

                mealPeriodContainer.addView(view);
            }
            // Every row except the last keeps its bottom separator; the last row's separator is
            // hidden unless the section asked for it.
            if (!mealSectionOptions.hasLastMealSeparator()) {
                lastSeparator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The operating schedule goes into the main container with default options: not extended, no
     * separators at either end and no info label. Its description builder is separate from the one
     * the extra sections use.
     */
    private void bindOperatingSchedule(MealPeriodsItem mealPeriodsModel, MealPeriodsViewHolder holder) {
        Map<String, List<MealPeriod>> mealPeriods = mealPeriodsModel.groupByScheduleType(Schedule.ScheduleType.OPERATING);
        MealSectionOptions.Builder builder = new MealSectionOptions.Builder(false);
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);
        bindMealPeriodList(mealPeriods, mealPeriodsModel, holder.mealPeriodsContainer, holder,
                builder.build(), contentDescriptionBuilder);
        holder.mealPeriodsContainer.setContentDescription(contentDescriptionBuilder.toString());
    }

    /**
     * With a navigation entry, the label becomes a blue link: a click passes the entry and the
     * item to the click listener resolved from the holder, and the label is made focusable for
     * accessibility, with a description from its resource. Without an entry it stays dark blue
     * text whose content description is the resource string. Either way it is made visible.
     */
    private void bindInfoLink(TextView textView, Context context, String text, MealSectionOptions additionInfoOptions,
                              RecyclerView.ViewHolder holder, AdapterItem item) {
        textView.setText(text);
        NavigationEntry navigationEntry = additionInfoOptions.getAdditionalInfoNavigationEntry();
        if (navigationEntry != null) {
            RecyclerViewClickListener viewClickListener = ClickListenerResolver.resolve(holder);
            textView.setOnClickListener(v -> viewClickListener.onItemClicked(navigationEntry, item));
            textView.setTextColor(ContextCompat.getColor(context, ColorResources.text_blue));
            AccessibilityHelper.setDescriptionRes(textView, additionInfoOptions.getAdditionalInfoContentDescriptionResourceId());
            textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            textView.setFocusable(true);
        } else {
            textView.setTextColor(ContextCompat.getColor(context, ColorResources.text_dark_blue));
            textView.setContentDescription(context.getString(additionInfoOptions.getAdditionalInfoContentDescriptionResourceId()));
        }

        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(MealPeriodsViewHolder holder, MealPeriodsItem mealPeriodsModel) {
        // Recycled holders still hold rows from the previous item, and the bind methods only add
        // views, so both containers are emptied first.
        holder.mealPeriodsContainer.removeAllViews();
        holder.extendedMealPeriodsContainer.removeAllViews();

        bindOperatingSchedule(mealPeriodsModel, holder);
        bindExtraSchedules(mealPeriodsModel, holder);
    }

    @Override
    public MealPeriodsViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MealPeriodsAdapter.MealPeriodsViewHolder(parent);
    }

    /**
     * Immutable snapshot of a Builder for one section: the constructor copies every field, so
     * changing a builder after build() does not affect options already built. Anything not set
     * stays false, null or 0.
     */
    private static class MealSectionOptions {
        private final boolean showInitialSectionSeparator;
        private final boolean showLastMealSeparator;
        private final boolean showAdditionalInfoLabel;
        private final boolean extendedMealPeriod;
        private final int additionalInfoTitleResourceId;
        private final NavigationEntry additionalInfoNavigationEntry;
        private final int additionalInfoContentDescriptionResourceId;

        private MealSectionOptions(Builder builder) {
            showInitialSectionSeparator = Builder.hasInitialSectionSeparator(builder);
            showLastMealSeparator = Builder.hasLastMealSeparator(builder);
            extendedMealPeriod = Builder.isExtendedMealPeriod(builder);
            showAdditionalInfoLabel = Builder.hasAdditionalInfoLabel(builder);
            additionalInfoNavigationEntry = Builder.getNavigationEntry(builder);
            additionalInfoTitleResourceId = Builder.getTitleResourceId(builder);
            additionalInfoContentDescriptionResourceId = Builder.getContentDescriptionResourceId(builder);
        }

        /**
         * Static form of the title getter, used when the title is appended to the description.
         */
        static int getTitleResourceId(MealSectionOptions mealSectionOptions) {
            return mealSectionOptions.additionalInfoTitleResourceId;
        }

        int getAdditionalInfoContentDescriptionResourceId() {
            return additionalInfoContentDescriptionResourceId;
        }

        NavigationEntry getAdditionalInfoNavigationEntry() {
            return additionalInfoNavigationEntry;
        }

        int getAdditionalInfoTitleResourceId() {
            return additionalInfoTitleResourceId;
        }

        boolean isExtendedMealPeriod() {
            return extendedMealPeriod;
        }

        boolean hasAdditionalInfoLabel() {
            return showAdditionalInfoLabel;
        }

        boolean hasInitialSectionSeparator() {
            return showInitialSectionSeparator;
        }

        boolean hasLastMealSeparator() {
            return showLastMealSeparator;
        }

        /**
         * Mutable; only the extended flag is fixed in the constructor, and the setters return the
         * builder for chaining.
         */
        public static class Builder {

            private boolean extendedMealPeriod;
            private boolean showInitialSectionSeparator;
            private boolean showLastMealSeparator;
            private boolean showAdditionalInfoLabel;
            private NavigationEntry additionalInfoNavigationEntry;
            private int additionalInfoTitleResourceId;
            private int additionalInfoContentDescriptionResourceId;

            Builder(boolean extendedMealPeriod) {
                this.extendedMealPeriod = extendedMealPeriod;
            }

            static int getContentDescriptionResourceId(Builder builder) {
                return builder.additionalInfoContentDescriptionResourceId;
            }

            static NavigationEntry getNavigationEntry(Builder builder) {
                return builder.additionalInfoNavigationEntry;
            }

            static int getTitleResourceId(Builder builder) {
                return builder.additionalInfoTitleResourceId;
            }

            static boolean isExtendedMealPeriod(Builder builder) {
                return builder.extendedMealPeriod;
            }

            static boolean hasAdditionalInfoLabel(Builder builder) {
                return builder.showAdditionalInfoLabel;
            }

            static boolean hasInitialSectionSeparator(Builder builder) {
                return builder.showInitialSectionSeparator;
            }

            static boolean hasLastMealSeparator(Builder builder) {
                return builder.showLastMealSeparator;
            }

            public MealSectionOptions build() {
                return new MealSectionOptions(this);
            }

            /**
             * Turns the info label on; a null entry leaves it non-clickable. The title resource
             * becomes the label text and the description title, and the other resource is what
             * screen readers hear.
             */
            Builder setAdditionalInfo(
                    NavigationEntry additionalInfoNavigationEntry,
                    int additionalInfoTitleResourceId,
                    int additionalInfoContentDescriptionResourceId) {
                showAdditionalInfoLabel = true;
                this.additionalInfoNavigationEntry = additionalInfoNavigationEntry;
                this.additionalInfoTitleResourceId = additionalInfoTitleResourceId;
                this.additionalInfoContentDescriptionResourceId = additionalInfoContentDescriptionResourceId;
                return this;
            }

            Builder showInitialSectionSeparator() {
                showInitialSectionSeparator = true;
                return this;
            }

            Builder showLastMealSeparator() {
                showLastMealSeparator = true;
                return this;
            }
        }
    }

    /**
     * Holds two containers from one inflated layout: the main one for the operating schedule and
     * the extended one for the extra schedules.
     */
    public static class MealPeriodsViewHolder extends RecyclerView.ViewHolder {
        ViewGroup mealPeriodsContainer;
        ViewGroup extendedMealPeriodsContainer;

        public MealPeriodsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.finder_detail_dining_meal_periods, parent, false));
            this.mealPeriodsContainer = (ViewGroup) itemView.findViewById(ViewIds.finder_detail_dining_meal_periods_container);
            this.extendedMealPeriodsContainer = (ViewGroup) itemView.findViewById(ViewIds.finder_detail_dining_extended_meal_periods_container);
        }
    }
}
