/*
 * Shows which coming days are blocked out for a chosen annual pass, with a row of pass filter
 * toggles above a calendar. onCreate injects dependencies and takes the activity-scoped
 * BrivaNiaViewModel. Each onCreateView rebuilds the views, resets the date ranges and the filter
 * list, restores the chosen pass, subscribes, and asks the view model for blockout info. Each
 * result event turns the dates into ranges that the calendar adapter reads, and rebuilds the
 * toggles when the filter list has changed. Toggling a filter either opens its web page or makes
 * it the selection and fetches again, so selectedFilterButton, selectedAnnualPass and
 * blockoutItems carry state between these steps.
 */
package com.evtetec.wdpro.facilityui.fragments.brivania;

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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.evtetec.wdpro.valdelio.DialogFragmentNavigationEntry;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.navigation.NavigationExecutor;
import app.glue.CollectionUtils;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaAnalyticsPage;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaWebViewActivity;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManager;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaConfig;
import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel;
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import calendar.CalendarUtils;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.configurations.BlockoutCalendarConfiguration;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import app.calendar.DateRange;
import com.evtetec.wdpro.support.dialog.CallDialogFragment;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.views.ExpandableFlowLayout;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

public class BlockoutCalendarFragment extends BaseFragment implements BrivaNiaAnalyticsPage {

    @Inject
    protected Time time;

    @Inject
    protected FacilityConfig facilityConfig;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private BrivaNiaViewModel brivaNiaViewModel;

    private ExpandableFlowLayout filterContainer;
    private CompoundButton selectedFilterButton;
    private BrivaNiaHeader.Filter selectedAnnualPass;

    /**
     * Ranges the calendar adapter returns for the blocked-out category. The list is replaced, not
     * changed in place, on each result, and the adapter reads the field on every call, so it
     * always sees the newest list.
     */
    private List<DateRange> blockedOutDateRangeList;
    private DisneyCalendarView disneyCalendar;

    private Loader annualPassLoader;
    private TextView selectAnnualPassTextView;
    /**
     * Number of days ahead that the calendar shows and the fetch asks for. It is read from
     * resources in onCreate, before onCreateView uses it.
     */
    private int numberOfBlockoutDays;

    private NavigationExecutor navigator;
    private View disclaimer;
    private ScrollView scrollView;

    /**
     * Filters the toggles were last built from. Each new filter list is compared with this one to
     * skip a rebuild, and it also supplies the positions used in content descriptions.
     */
    protected List<BrivaNiaHeader.Filter> blockoutItems;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        ((FacilityUIComponentProvider) getActivity().getApplication()).getFacilityUiComponent().inject(this);
        // The view model is scoped to the activity, so other fragments in that activity that fetch
        // it the same way share this instance.
        brivaNiaViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(BrivaNiaViewModel.class);
        numberOfBlockoutDays = getResources().getInteger(R.integer.magic_calendar_number_of_days);
    }

    /**
     * Runs on every onCreateView, with the fragment's view lifecycle as lifecycle owner.
     */
    private void observeViews() {
        final BlockoutCalendarFragment fragment = this;

        // Using the view lifecycle owner ties the subscription to this view, so a recreated view
        // does not keep the old view's observer.
        manage(brivaNiaViewModel.getBlockoutInfoEvent()).observe(getViewLifecycleOwner(),
                new Observer<AnnualPassBlockoutManager.BlockoutInfoEvent>() {
                    @Override
                    public void onChanged(AnnualPassBlockoutManager.BlockoutInfoEvent event) {
                        fragment.onBlockoutDatesEvent(event);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both the web view and the call dialog need navigator, so a host of the wrong type fails
        // here at attach time instead of at the first tap.
        if (!(getActivity() instanceof NavigationExecutor)) {
            throw new IllegalStateException("Activity must extends " + NavigationExecutor.class.getName());
        }
        this.navigator = (NavigationExecutor) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_park_hours_blockout_calendar, container, false);
        TextView assistanceView = (TextView) view.findViewById(R.id.blocked_out_calendar_assistance);
        scrollView = (ScrollView) view.findViewById(R.id.block_out_scroll_container);
        filterContainer = (ExpandableFlowLayout) view.findViewById(R.id.filter_container);
        disneyCalendar = (DisneyCalendarView) view.findViewById(R.id.ap_block_out_calendar);
        disclaimer = view.findViewById(R.id.blocked_out_calendar_disclaimer);
        selectAnnualPassTextView = (TextView) view.findViewById(R.id.tv_select_annual_pass);
        filterContainer.setNotCollapsibleLines(10);
        selectAnnualPassTextView.setTypeface(DisneyFonts.getAvenirRomanTypeface(getContext()), Typeface.BOLD);

        annualPassLoader = (Loader) view.findViewById(R.id.annual_pass_loader);

        // A fresh empty list before the calendar is configured means no days show as blocked until
        // the first result arrives.
        clearBlockOutDates();
        createCalendar();
        assistanceCall(assistanceView);

        // Restores the pass saved in onSaveInstanceState, so the first fetch asks for that pass
        // instead of null.
        if (null != savedInstanceState) {
            selectedAnnualPass =
                    (BrivaNiaHeader.Filter) savedInstanceState.getSerializable("blockout_aa_type");
        }
        // Forces setBlockOutFilters to rebuild the toggles in the new filterContainer, even when
        // the next filter list equals the one from the old view.
        blockoutItems = null;

        observeViews();

        // Runs after observeViews, so the result of this fetch reaches onBlockoutDatesEvent.
        brivaNiaViewModel.fetchBlockoutInfo(selectedAnnualPass, numberOfBlockoutDays);

        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // we just need the selected Annual Pass, we can re-fetch all the others.
        if (this.selectedAnnualPass != null) {
            savedInstanceState.putSerializable("blockout_aa_type", this.selectedAnnualPass);
        }
    }

    private void clearBlockOutDates() {
        blockedOutDateRangeList = Lists.newArrayList();
    }

    /**
     * Collapses the given dates, expected in ascending order, into runs of consecutive days. For
     * days 5, 6, 7 and 10, the range grows from 5–5 to 5–6 to 5–7. At day 10 the gap of 3 stores
     * 5–7 and starts 10–10, which is added after the loop, giving two ranges. An empty list leaves
     * an empty range list, and null keeps the old ranges.
     */
    private void markAsBlockOutDates(final List<Date> blockedOutList) {

        if (blockedOutList != null) {
            blockedOutDateRangeList = Lists.newArrayList();
            Calendar previousCal = null;
            DateRange range = null;
            for (Date blockOutDate : blockedOutList) {
                Calendar calendar = time.getCalendar();
                calendar.setTimeInMillis(blockOutDate.getTime());
                if (previousCal != null) {
                    // Only a gap of exactly one day extends the current run; any other difference,
                    // including zero, closes it.
                    int dif = CalendarUtils.daysBetween(previousCal, calendar);
                    if (dif == 1) {
                        range = new DateRange(range.getStart(), calendar);
                    } else {
                        blockedOutDateRangeList.add(range);
                        range = new DateRange(calendar, calendar);
                    }
                } else {
                    range = new DateRange(calendar, calendar);
                }
                previousCal = calendar;
            }
            // The last open run is added here, because the loop stores a run only when a gap
            // follows it.
            if (range != null) {
                blockedOutDateRangeList.add(range);
            }
        }
        // This also runs for null input, so the calendar redraws from whatever list the field
        // holds.
        disneyCalendar.onDataSetChange();
    }

    private void createCalendar() {
        // The end date is the current time plus numberOfBlockoutDays days; for example, a value of
        // 30 ends the calendar 30 days from now.
        Calendar today = new GregorianCalendar();
        today.add(Calendar.DATE, numberOfBlockoutDays);

        // Both categories are named from resources, and the adapter matches the blocked-out name
        // by string to decide which category gets the ranges.
        BlockoutCalendarConfiguration configuration = new BlockoutCalendarConfiguration.Builder()
                .timeZone(time.getCalendar().getTimeZone())
                .goodToGoCategoryInformation(new CalendarCategoryInformation.Builder()
                        .categoryName(getResources().getString(R.string.good_to_go)).build())
                .closeCategoryInformation(new CalendarCategoryInformation.Builder()
                        .categoryName(getResources().getString(R.string.blocked_out)).build())
                .endDate(today)
                .adapter(getBlockoutAdapter()).build();

        disneyCalendar.configure(configuration);

        disneyCalendar.setOnDateSelectedListener(new DisneyCalendarView.OnDateSelectedListener() {

            @Override
            public boolean onDateSelected(final Calendar calendar, final CalendarCategoryInformation
                    calendarCategoryInformation) {
                return false;
            }

            @Override
            public void onNonSelectableDateTapped() {
                // Only when a screen reader is on does a tap on a non-selectable day scroll to the
                // disclaimer and move focus there.
                if (AccessibilityUtil.getInstance(getContext()).isVoiceOverEnabled()) {
                    scrollView.scrollTo(0, disclaimer.getTop());
                    disclaimer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }

            @Override
            public void onSelectionCleared() {
                // Nothing to do when the selection is cleared.
            }
        });
    }

    /**
     * The selected filter is the tag set on its toggle in setBlockOutFilters; this returns null
     * before any toggle is selected.
     */
    private BrivaNiaHeader.Filter getSelectedFilter() {
        if (selectedFilterButton != null) {
            return (BrivaNiaHeader.Filter) selectedFilterButton.getTag();
        }
        return null;
    }

    private void setBlockOutFilters(ViewGroup brivaNiaFilterView,
                                    List<BrivaNiaHeader.Filter> blockOutBrivaNiaFilterList, String
                                            blockoutType) {
        // Rebuilds only for a non-empty list that differs from blockoutItems, so repeated results
        // with the same filters keep the current toggles and selection.
        if (!CollectionUtils.isNullOrEmpty(blockOutBrivaNiaFilterList) && !blockOutBrivaNiaFilterList.equals
                (blockoutItems)) {
            clearUIFilters(brivaNiaFilterView);
            blockoutItems = blockOutBrivaNiaFilterList;
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            boolean blockoutTypePresent = !TextUtils.isEmpty(blockoutType);
            for (BrivaNiaHeader.Filter filter : blockOutBrivaNiaFilterList) {
                ToggleButton toggleButton = (ToggleButton) inflater.inflate(R.layout.button_park_hour_filter,
                        brivaNiaFilterView, false);

                String text = filter.getDisplayName();
                toggleButton.setTextOff(text);
                toggleButton.setTextOn(text);
                toggleButton.setText(text);
                toggleButton.setTag(filter);

                toggleButton.setTypeface(DisneyFonts.getAvenirHeavyTypeface(getContext()));
                // When the result names a blockout type, the matching toggle is checked before its
                // listener is attached, so this selection does not start a fetch.
                if (blockoutTypePresent) {
                    String beforeBlockoutType = filter.getBlockoutType();
                    if (beforeBlockoutType.equals(blockoutType)) {
                        toggleButton.toggle();
                        setSelectedFilterButton(toggleButton);
                    }
                }
                toggleButton.setOnCheckedChangeListener(getOnCheckedChangeListener());
                // With no blockout type, the first filter without a web link is toggled after its
                // listener is attached; the listener then selects it and fetches for it. Later
                // filters skip this step because selectedFilterButton is already set.
                if (selectedFilterButton == null && !blockoutTypePresent && isToggleable(filter)) {
                    toggleButton.toggle();
                }

                setToggleButtonContentDescription(toggleButton, filter);
                brivaNiaFilterView.addView(toggleButton);
            }
            // Here getView supplies only the context for the heading description.
            this.setHeadingSelectedAnnualPassContentDescription(getView());
        }
    }

    /**
     * Drops the old selection along with the old toggles, so the rebuilt row can choose its own.
     */
    private void clearUIFilters(final ViewGroup brivaNiaFilterView) {
        if (brivaNiaFilterView.getChildCount() > 0) {
            brivaNiaFilterView.removeAllViews();
        }
        selectedFilterButton = null;
    }

    /**
     * A filter with a web link opens a page instead of becoming the selected filter.
     */
    private boolean isToggleable(final BrivaNiaHeader.Filter filter) {
        return filter.getWebViewLink() == null;
    }

    private CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        final BlockoutCalendarFragment fragment = this;
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Without this check, unchecking the old selected button in the branch below would
                // re-enter this listener for that button and treat it as a new tap.
                if (selectedFilterButton == compoundButton) { // The selected filter is already applied.
                    return;
                }

                BrivaNiaHeader.Filter tag = (BrivaNiaHeader.Filter) compoundButton.getTag();

                String webViewLink = tag != null ? tag.getWebViewLink() : null;

                // A web-link filter is unchecked again at once and only opens its page, leaving
                // the current selection and data unchanged.
                if (webViewLink != null) {
                    compoundButton.setChecked(false);
                    openWebView(webViewLink, tag.getWebViewTitle());
                } else {
                    if (selectedFilterButton != null) {
                        selectedFilterButton.setChecked(false);
                        selectedFilterButton.setEnabled(true);
                    }

                    // Updates selectedAnnualPass from the tag before the fetch, so the request is
                    // for the newly tapped filter.
                    setSelectedFilterButton(compoundButton);
                    brivaNiaViewModel.fetchBlockoutInfo(selectedAnnualPass, numberOfBlockoutDays);
                }
            }
        };
    }

    /**
     * The heading is read as its own text followed by the number of filters; with three filters,
     * the count part uses 3.
     */
    private void setHeadingSelectedAnnualPassContentDescription(View selectedAnnualPassView) {
        ContentDescriptionBuilder selectAnnualPassHeading = new
                ContentDescriptionBuilder(selectedAnnualPassView.getContext());

        String selectAnnualPassHeadingText = selectAnnualPassTextView.getText().toString();
        selectAnnualPassHeading.append(selectAnnualPassHeadingText);
        selectAnnualPassHeading.appendWithSeparator(getString(R.string.accessibility_items_in_list,
                blockoutItems.size()));

        selectAnnualPassTextView.setContentDescription(selectAnnualPassHeading.toString());
    }

    private void setToggleButtonContentDescription(final ToggleButton toggleButton, final BrivaNiaHeader.Filter
            filter) {
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(
                getContext());
        // The position is one-based, so the second of three filters is announced as position 2 of
        // 3.
        contentDescriptionBuilder.appendPosition(blockoutItems.indexOf(filter) + 1, blockoutItems.size());
        toggleButton.setContentDescription(contentDescriptionBuilder.toString());
    }

    private void onBlockoutDatesEvent(AnnualPassBlockoutManager.BlockoutInfoEvent event) {
        // On failure, the calendar and toggles keep their last state, but analytics and hiding the
        // loader still run.
        if (event.isSuccess()) {
            AnnualPassBlockoutManager.BlockoutInfoResponse payload = event.getPayload();
            markAsBlockOutDates(payload.getDates());
            setBlockOutFilters(filterContainer, payload.getFilters(), payload
                    .getBlockoutType());
        }

        this.trackFilterSelectedAnalytics();
        annualPassLoader.setVisibility(View.GONE);
        annualPassLoader.clearAnimation();
    }

    /**
     * Sent only while the fragment is marked visible to the user. The list2 value is "Calendar:"
     * followed by the selected filter's blockout type, or just "Calendar:" when nothing is
     * selected.
     */
    private void trackFilterSelectedAnalytics() {
        if (this.getUserVisibleHint()) {
            StringBuilder builder = new StringBuilder();
            builder.append("Calendar:");
            BrivaNiaHeader.Filter selectedFilter = getSelectedFilter();
            if (selectedFilter != null) {
                builder.append(selectedFilter.getBlockoutType());
            }
            analyticsHelper.trackAction("BlockoutDates_ApplyFilter",
                    Maps.immutableEntry("link.category", "BrivaNiaAndInfo"),
                    Maps.immutableEntry("s.list2", builder.toString()));
        }
    }

    private CalendarCategoryAdapter getBlockoutAdapter() {
        return new CalendarCategoryAdapter() {
            @Override
            public List<DateRange> getDateRangeListForCategory(CalendarCategoryInformation calendarCategoryInformation) {
                // Matches on the same resource string that named the close category in
                // createCalendar; every other category gets a new empty list.
                if (calendarCategoryInformation.getCategoryName()
                        .equals(BlockoutCalendarFragment.this.getResources().getString(R.string.blocked_out))) {
                    return blockedOutDateRangeList;
                }
                return Lists.newArrayList();
            }
        };
    }

    /**
     * The second argument is passed to the web view as its page title.
     */
    private void openWebView(String webViewUrl, String tag) {
        navigator.navigate(null, new IntentNavigationEntry.Builder(BrivaNiaWebViewActivity.newIntent
                (getContext(),
                        tag, webViewUrl)).withAnimations(new SlidingUpAnimation()).build());
    }

    private void setSelectedFilterButton(CompoundButton button) {
        selectedFilterButton = button;
        // Disabling the selected toggle stops a tap from unchecking it; it is enabled again when
        // another filter takes over.
        selectedFilterButton.setEnabled(false);
        selectedAnnualPass = getSelectedFilter();
    }

    private void assistanceCall(TextView assistanceTextView) {
        BrivaNiaConfig brivaNiaConfig = facilityConfig.getBrivaNiaConfig();
        final String phoneNumber = brivaNiaConfig.getPhoneNumber();
        final CharSequence assistanceText = brivaNiaConfig.getAssistanceText();
        // The assistance line shows only when both the phone number and the text are non-empty;
        // otherwise it is hidden.
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(assistanceText)) {
            assistanceTextView.setVisibility(View.VISIBLE);
            assistanceTextView.setText(assistanceText);
            final BlockoutCalendarFragment fragment = this;
            assistanceTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The message is the dialog_call string, then a space, then the phone number.
                    String msg = fragment.getString(R.string.dialog_call) + " " + phoneNumber;
                    CallDialogFragment callDialog =
                            new CallDialogFragment.Builder().withMessage(msg).withPhoneNumber(phoneNumber).build();
                    navigator.navigate("", new DialogFragmentNavigationEntry.Builder(callDialog).build());
                }
            });
        } else {
            assistanceTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Override
    public String getPageName() {
        return "content/apcalendar";
    }
}
