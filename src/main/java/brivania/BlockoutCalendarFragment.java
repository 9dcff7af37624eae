/*
 * Shows a calendar of blocked-out days for a pass type chosen from a row of toggle filters. On
 * view creation it builds the calendar, subscribes to the activity-scoped view model's blockout
 * event and requests data for the current pass. Each successful result merges the returned dates
 * into day ranges, refreshes the calendar and rebuilds the filters when their list has changed.
 * The loader is hidden on every result. Tapping a filter either opens a web page, for items with a
 * description, or makes that filter the single selection and reloads. The chosen pass is saved in
 * the instance state and restored for the first load.
 */
package brivania;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.evtetec.wdpro.valdelio.DialogFragmentNavigationEntry;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaWebViewActivity;
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation;
import com.evtetec.wdpro.support.calendar.CalendarDataSource;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.dialog.CallDialogFragment;
import com.evtetec.wdpro.support.views.ExpandableFlowLayout;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;

import app.facility.BrivaNiaConfig;
import app.facility.BlockoutsService;

import com.evtetec.wdpro.commons.navigation.NavigationExecutor;

import app.facility.map2.FacilityConfig;
import app.facility4.LiveConfigurations;
import app.facility5.FacilityFinderViewModel;

import app.calendar.CalendarCategoryItem;
import app.calendar.DateRange;
import calendar.CalendarUtils;
import calendar2.DefaultCalendar;

import app.glue.CollectionUtils;
import app.glue.GlueTextLocalizer;

import app.media.AccessibilityHelper;

import fonts.FontHelper;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import app.analytics.ScreenTrackable;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

public class BlockoutCalendarFragment extends com.evtetec.wdpro.commons.BaseFragment implements ScreenTrackable {

    @Inject
    protected GlueTextLocalizer glueTextUtil;

    @Inject
    protected FacilityConfig facilityConfig;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    protected LiveConfigurations liveConfigurations;

    /**
     * Supplies the calendar's time zone and the Calendar instances used to turn returned dates
     * into ranges.
     */
    @Inject
    protected DateUtils time;

    private ScrollView scrollView;
    private View disclaimer;
    private FacilityFinderViewModel brivaNiaViewModel;
    private ExpandableFlowLayout filterContainer;
    private DisneyCalendarView disneyCalendar;
    /**
     * Read once in onCreate. It sets how many days ahead the calendar ends and is sent with every
     * blockout request.
     */
    private int numberOfBlockoutDays;
    /**
     * Handed to the calendar through createDateFilter. The data source reads the field on each
     * call, so replacing the list and calling refresh() is enough to redraw.
     */
    private List<DateRange> blockedOutDateRangeList;
    private TextView selectAnnualPassTextView;
    private Loader annualPassLoader;
    /**
     * Sent with every load and written to the saved state. selectFilterButton overwrites it from
     * the button's tag.
     */
    private BrivaNiaHeader.BrivaNiaData selectedAnnualPass;
    /**
     * The filter list currently rendered. It is compared against each new list to skip rebuilds,
     * and it supplies position and size for accessibility descriptions.
     */
    protected List<BrivaNiaHeader.BrivaNiaData> blockoutItems;
    /**
     * At most one button is selected. It is disabled while selected, so the user cannot tap it off
     * and leave no filter chosen.
     */
    private CompoundButton selectedFilterButton;
    private NavigationExecutor navigator;
    /**
     * The link is shown only when both the phone number and the text are non-empty; a click opens
     * a call dialog for that number.
     */
    private void bindAssistanceLink(TextView assistanceLink) {
        BrivaNiaConfig brivaNiaConfig = facilityConfig.getMapConfiguration();

        String phone = brivaNiaConfig.getPhoneNumber();
        CharSequence assistanceText = brivaNiaConfig.getAssistanceText();

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(assistanceText)) {
            assistanceLink.setVisibility(View.GONE);
        } else {
            assistanceLink.setVisibility(View.VISIBLE);
            assistanceLink.setText(assistanceText);
            assistanceLink.setOnClickListener(v -> callPhone(phone, v));
        }
    }

    private void initBlockedOutDates() {
        blockedOutDateRangeList = Lists.newArrayList();
    }

    /**
     * Also drops the selected button, so no reference survives to a view that has been removed.
     */
    private void clearFilters(ViewGroup filterContent) {
        if (filterContent.getChildCount() > 0) {
            filterContent.removeAllViews();
        }
        selectedFilterButton = null;
    }

    private void setupCalendar() {
        // The end date is counted from the current moment: with 30 days configured, the calendar
        // ends 30 days from now.
        Calendar end = new GregorianCalendar();
        end.add(Calendar.DAY_OF_MONTH, numberOfBlockoutDays);

        DefaultCalendar calendar = new DefaultCalendar.DefaultCalendarBuilder()
                .setTimeZone(time.getCalendar().getTimeZone())
                .setDefaultCategory(new CalendarCategoryItem.Builder()
                        .setCategoryName(glueTextUtil.getText(getResources().getString(StringResources.cb_good_to_go)))
                        .build())
                .addLegendCategory(new CalendarCategoryItem.Builder()
                        .setCategoryName(glueTextUtil.getText(getResources().getString(StringResources.cb_blocked_out)))
                        .build())
                .setEndDate(end)
                .setAdapter(createDateFilter())
                .build();

        disneyCalendar.applyConfiguration(calendar);
        disneyCalendar.setOnDateSelectedListener(new DisneyCalendarView.OnDateSelectedListener() {
            @Override
            public boolean onDateSelected(Calendar calendar, CalendarCategoryItem categoryItem) {
                return false;
            }

            @Override
            public void onRangeChanged() {
                // Only when accessibility is fully enabled, the screen scrolls to the disclaimer
                // and focuses it, so a range change is followed by that notice.
                if (AccessibilityHelper.getInstance(getContext()).isFullyEnabled()) {
                    scrollView.scrollTo(0, disclaimer.getTop());
                    disclaimer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }

            @Override
            public void onRangeCleared() {

            }
        });
    }

    /**
     * Categories are matched by their localized name. The blocked-out legend category gets the
     * live range list and every other category, including the default one, gets an empty list.
     */
    private CalendarDataSource createDateFilter() {
        return new CalendarDataSource() {

            @Override
            public List<DateRange> getDays(CalendarCategoryItem categoryItem) {
                String stringBlockedOut=glueTextUtil.getText(getResources().getString(StringResources.cb_blocked_out));
                return categoryItem.getCategoryName().equals(stringBlockedOut) ? blockedOutDateRangeList : Lists.newArrayList();
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener createFilterCheckedListener() {
        return this::onFilterChecked;
    }

    /**
     * The tag is the BrivaNiaData attached in showFilters.
     */
    private BrivaNiaHeader.BrivaNiaData getSelectedFilterItem() {
        return selectedFilterButton != null ? (BrivaNiaHeader.BrivaNiaData) selectedFilterButton.getTag() : null;
    }

    /**
     * True when the item has no description, which is the same test onFilterChecked uses to treat
     * an item as selectable rather than as a link.
     */
    private boolean hasNoPhoneNumber(BrivaNiaHeader.BrivaNiaData brivaNiaData) {
        return brivaNiaData.getDescription() == null;
    }

    private void callPhone(String phoneNumber, View view) {
        final String phoneText = glueTextUtil.getText(getString(StringResources.cb_call)) + " " + phoneNumber;

        CallDialogFragment callDialog = new CallDialogFragment.Builder()
                .withMessage(phoneText)
                .withPhoneNumber(phoneNumber)
                .build();

        navigator.navigate("", new DialogFragmentNavigationEntry.Builder(callDialog).build());
    }

    /**
     * Events from the already selected button are ignored, and isChecked is never read. An item
     * with a description is unchecked and opens a web page instead of being selected. Android does
     * not re-notify a listener from inside its own callback, so that nested setChecked(false) does
     * not call back in here. Otherwise the old button is unchecked before the new one is recorded.
     * Its callback therefore still sees it as selected and returns at once.
     */
    private void onFilterChecked(CompoundButton buttonView, boolean isChecked) {
        if (selectedFilterButton != buttonView) {
            BrivaNiaHeader.BrivaNiaData brivaNiaData = (BrivaNiaHeader.BrivaNiaData) buttonView.getTag();
            String description = brivaNiaData != null ? brivaNiaData.getDescription() : null;
            if (description != null) {
                buttonView.setChecked(false);
                openBrivaNiaWebView(description, brivaNiaData.getHeaderText());
            } else {
                if (selectedFilterButton != null) {
                    selectedFilterButton.setChecked(false);
                    selectedFilterButton.setEnabled(true);
                }
                selectFilterButton(buttonView);
                brivaNiaViewModel.loadBlockoutInfo(selectedAnnualPass, numberOfBlockoutDays);
            }
        }
    }

    /**
     * Dates must arrive in ascending order for merging to work. For example, days 1, 2, 3 and 5
     * become the ranges 1–3 and 5–5. With a null list the old ranges stay, but the calendar is
     * still refreshed.
     */
    private void updateBlockoutDates(List<Date> dates) {
        if (dates != null) {
            blockedOutDateRangeList = Lists.newArrayList();

            DateRange dateRange = null;
            Calendar previousDate = null;

            // Consecutive days are merged into a single range
            for (Date date : dates) {

                Calendar currentDate = time.getCalendar();
                currentDate.setTimeInMillis(date.getTime());

                if ((previousDate != null) && (CalendarUtils.daysBetween(previousDate, currentDate) == 1)) {
                    // Keeps the range's start and moves its end to the current day.
                    dateRange = new DateRange(dateRange.getStart(), currentDate);
                } else {
                    if (dateRange != null) {
                        blockedOutDateRangeList.add(dateRange);
                    }
                    dateRange = new DateRange(currentDate, currentDate);
                }
                previousDate = currentDate;
            }

            // The last open range is only added after the loop ends.
            if (dateRange != null) {
                blockedOutDateRangeList.add(dateRange);
            }
        }

        disneyCalendar.refresh();
    }

    private void observeViewModel() {
        manage(brivaNiaViewModel.getBlockoutInfoEvent()).observe(getViewLifecycleOwner(), this::onBlockoutResult);
    }

    /**
     * On failure the dates and filters stay as they were, but the filter-applied action is still
     * tracked and the loader is still hidden.
     */
    private void onBlockoutResult(final BlockoutsService.BlockoutEvent event) {
        if (event.isSuccess()) {
            BlockoutsService.BlockoutData data = event.getPayload();

            updateBlockoutDates(data.getDates());
            showFilters(filterContainer, data.getFilters(), data.getBlockoutType());
        }

        trackFilterApplied();

        annualPassLoader.setVisibility(View.GONE);
        annualPassLoader.clearAnimation();
    }

    private void openBrivaNiaWebView(String description, String headerText) {
        IntentNavigationEntry navigationEntry = new IntentNavigationEntry.Builder(
                BrivaNiaWebViewActivity.createIntent(getContext(), headerText, description))
                .withAnimations(new SlidingUpAnimation())
                .build();
        navigator.navigate(null, navigationEntry);
    }

    /**
     * Filters are rebuilt only for a non-empty list that differs from the one shown. When
     * blockOutType is non-empty, the button whose note equals it is preselected. It is toggled
     * before its listener is attached, so no extra load is started.
     */
    @SuppressWarnings("unchecked")
    private void showFilters(ViewGroup filterContent, List<BrivaNiaHeader.BrivaNiaData> filters, String blockOutType) {
        if (!CollectionUtils.isNullOrEmpty(filters) && !filters.equals(blockoutItems)) {
            clearFilters(filterContent);
            this.blockoutItems = filters;

            LayoutInflater inflater = (LayoutInflater) getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            boolean selectNoAnnualPass = TextUtils.isEmpty(blockOutType);

            for (BrivaNiaHeader.BrivaNiaData item : filters) {
                ToggleButton button = (ToggleButton) inflater.inflate(LayoutIds.button_park_hour_filter, filterContent, false);
                String strings = item.getSectionTitle();
                button.setTextOff(strings);
                button.setTextOn(strings);
                button.setText(strings);
                button.setTag(item);
                button.setTypeface(FontHelper.getFilterTypeface(getContext()));

                // getNote() is called on every item whenever blockOutType is non-empty, so each
                // note must be non-null in that case.
                if (!selectNoAnnualPass && item.getNote().equals(blockOutType)) {
                    button.toggle();
                    selectFilterButton(button);
                }

                button.setOnCheckedChangeListener(createFilterCheckedListener());

                // With no type and nothing selected yet, the first item without a description is
                // toggled after its listener is attached. That call goes through onFilterChecked,
                // which selects it and starts a new load. Because selectedFilterButton is then
                // set, later items skip this step.
                if (selectedFilterButton == null && selectNoAnnualPass && hasNoPhoneNumber(item)) {
                    button.toggle();
                }

                setFilterDescription(button, item);

                filterContent.addView(button);
            }

            updateContentDescription(getView());
        }
    }

    /**
     * The pass-selection title is announced with a count of the filter items taken from
     * blockoutItems.
     */
    private void updateContentDescription(View rootView) {
        String strAccessTotalItems = glueTextUtil.getText(getString(StringResources.cb_accessibility_items_in_list));

        ContentDescriptionBuilder descriptionBuilder = new ContentDescriptionBuilder(rootView.getContext())
                .appendText(selectAnnualPassTextView.getText().toString())
                .appendDescription(String.format(strAccessTotalItems, blockoutItems.size()));

        selectAnnualPassTextView.setContentDescription(descriptionBuilder.toString());
    }

    /**
     * Disabling the button keeps it from being tapped off. The selected pass is taken from the
     * button's tag.
     */
    private void selectFilterButton(CompoundButton buttonView) {
        selectedFilterButton = buttonView;
        selectedFilterButton.setEnabled(false);
        selectedAnnualPass = getSelectedFilterItem();
    }


    /**
     * The position is 1-based, so the second item reads as 2 of the list size. indexOf uses
     * equals, so equal items all report the first match.
     */
    private void setFilterDescription(ToggleButton button, BrivaNiaHeader.BrivaNiaData brivaNiaData) {
        ContentDescriptionBuilder descriptionBuilder = new ContentDescriptionBuilder(getContext())
                .appendPosition((blockoutItems.indexOf(brivaNiaData) + 1), blockoutItems.size());

        button.setContentDescription(descriptionBuilder.toString());
    }

    /**
     * Tracked only while the fragment is visible to the user. The section is "Calendar:" followed
     * by the selected item's note, or just "Calendar:" when nothing is selected.
     */
    private void trackFilterApplied() {
        if (getUserVisibleHint()) {
            final StringBuilder section = new StringBuilder();
            section.append("Calendar:");

            BrivaNiaHeader.BrivaNiaData brivaNiaData = getSelectedFilterItem();
            if (brivaNiaData != null) {
                section.append(brivaNiaData.getNote());
            }

            analyticsHelper.trackAction("BlockoutDates_ApplyFilter",
                    Maps.immutableEntry("link.category", "BrivaNiaAndInfo"),
                    Maps.immutableEntry("s.list2", section.toString()));
        }
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Override
    public String getPagePath() {
        return "content/apcalendar";
    }

    /**
     * Fails fast with IllegalStateException unless the hosting activity can navigate; callPhone
     * and openBrivaNiaWebView depend on this executor.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof NavigationExecutor) {
            navigator = (NavigationExecutor) requireActivity();
        } else {
            throw new IllegalStateException("Activity must extends " + NavigationExecutor.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so fragments of the same activity using this factory share one
        // view model.
        brivaNiaViewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(FacilityFinderViewModel.class);
        numberOfBlockoutDays = liveConfigurations.getDaysToShow();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_park_hours_blockout_calendar, container, false);
        TextView assistanceLink = (TextView) view.findViewById(ViewIds.blocked_out_calendar_assistance);
        scrollView = (ScrollView) view.findViewById(ViewIds.block_out_scroll_container);
        filterContainer = (ExpandableFlowLayout) view.findViewById(ViewIds.filter_container);
        disneyCalendar = (DisneyCalendarView) view.findViewById(ViewIds.ap_block_out_calendar);
        disclaimer = view.findViewById(ViewIds.blocked_out_calendar_disclaimer);
        selectAnnualPassTextView = view.findViewById(ViewIds.tv_select_annual_pass);
        filterContainer.setNotCollapsibleLines(10);
        selectAnnualPassTextView.setTypeface(FontHelper.getTitleTypeface(getContext()), Typeface.BOLD);
        annualPassLoader = (Loader) view.findViewById(ViewIds.annual_pass_loader);
        initBlockedOutDates();
        setupCalendar();
        bindAssistanceLink(assistanceLink);

        // The restored pass is used for the first load. Clearing blockoutItems forces the filters
        // to be rebuilt into the new view, even for an identical list.
        if (savedInstanceState != null) {
            selectedAnnualPass = (BrivaNiaHeader.BrivaNiaData) savedInstanceState.getSerializable("blockout_aa_type");
        }
        blockoutItems = null;

        // The observer is tied to the view's lifecycle, so each recreated view subscribes again
        // before issuing its own request.
        observeViewModel();
        brivaNiaViewModel.loadBlockoutInfo(selectedAnnualPass, numberOfBlockoutDays);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (selectedAnnualPass != null) {
            outState.putSerializable("blockout_aa_type", selectedAnnualPass);
        }
    }
}
