/*
 * Shows a dialog that lists the facilities handed to newInstance, after the injected sorter orders
 * them, together with their wait times, schedules and ancestors. The values from newInstance sit
 * in plain fields. onAttach injects the collaborators, and onCreateView then builds the list and
 * its adapter from both. Newer wait times and schedules set later are stored, and they reach the
 * adapter only once it exists. Row taps and list sizing are handed to helper listeners, which read
 * this fragment back through its package-private getters. An optional action runs on every
 * dismissal.
 */
package app.infowindow;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.support.views.RecyclerItemClickListener;
import com.evtetec.wdpro.valdelio.Navigator;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import java.util.List;

import javax.inject.Inject;

import app.dashboard.res.ComponentFactory;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.ViewIds;
import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;
import app.facility.FacetCatalog;
import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityFilter;
import app.facility.list.FacilityInfo;
import app.facility.list.FacilityItem;
import app.facility.list.FacilitySorter;
import app.facility.map2.FacilityConfig;
import app.facility.ui.FacilityAdapter2;
import app.facility4.LiveConfigurations;
import app.glue.GlueTextLocalizer;
import app.viewmodel.FacilityDetailsNavigationProvider;

/**
 * The map's dialog for a stack of facilities at one place: the facilities, sorted, with their wait
 * times, schedules and parent locations, at most five rows high. A tapped row is tracked and opens
 * the facility's details (when the map allows it), or goes to the host's listener when it has one.
 */
public class FinderInfoWindowDialogFragment extends DialogFragment {

    /** A host that handles the dialog's rows itself. */
    public interface IxriMexListener {
        void onIxriMexAction(String action, FacilityItem facilityItem);

        void onFacilitySelected(FacilityItem facilityItem);
    }

    @Inject FacilitySorter sorter;
    @Inject List<FacilityInfo> properties;
    @Inject FacetCatalog facetCategoryConfig;
    @Inject GlueTextLocalizer glueTextUtil;
    @Inject AnalyticsHelper analyticsHelper;
    @Inject FacilityDetailsNavigationProvider facilityDetailNavigationProvider;
    @Inject FacilityLocationRule facilityLocationRule;
    @Inject DateUtils time;
    @Inject FacilityConfig facilityConfig;
    @Inject LiveConfigurations liveConfigurations;
    @Inject FacilityStatusRule facilityStatusRule;

    /**
     * Starts as an empty list rather than null, so onCreateView can still sort it when newInstance
     * never set it.
     */
    private List<FacilityItem> facilities = ImmutableList.of();
    /**
     * Null until newInstance or setWaitTimeIndex gives a value, and passed to the adapter as it
     * is.
     */
    private WaitTimeIndex waitTimes;
    private ScheduleIndex schedules;
    /**
     * Kept non-null: it starts empty, and newInstance swaps a null argument for an empty multimap.
     */
    private ImmutableListMultimap<String, FacilityItem> ancestors = ImmutableListMultimap.of();
    private FacilityFilter facilityFilter;
    private boolean navigationAllowed;
    /**
     * Null means dismissing does nothing beyond the default behavior.
     */
    private Runnable onDismissAction;

    /**
     * Null until onCreateView runs, which is why the two setters check it before forwarding.
     */
    private FacilityAdapter2 facilityAdapter;
    private RecyclerView recyclerView;
    /**
     * Built lazily by getNavigator and reused after that.
     */
    private Navigator navigator;

    /**
     * Stores every argument straight into fields. Only ancestors gets a default: passing null
     * yields an empty multimap.
     */
    public static FinderInfoWindowDialogFragment newInstance(ImmutableList<FacilityItem> facilities, WaitTimeIndex waitTimes,
                                                             ScheduleIndex schedules, ImmutableListMultimap<String, FacilityItem> ancestors,
                                                             FacilityFilter facilityFilter, boolean navigationAllowed) {
        FinderInfoWindowDialogFragment fragment = new FinderInfoWindowDialogFragment();
        fragment.facilities = facilities;
        fragment.waitTimes = waitTimes;
        fragment.schedules = schedules;
        fragment.ancestors = ancestors != null ? ancestors : ImmutableListMultimap.of();
        fragment.facilityFilter = facilityFilter;
        fragment.navigationAllowed = navigationAllowed;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((ComponentFactory) requireActivity().getApplication()).getFacilityUiComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_finder_info_window_dialog, container, false);
        recyclerView = view.findViewById(ViewIds.info_window_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is built from the injected rules and configuration, so it needs onAttach to
        // have run first.
        facilityAdapter = new FacilityAdapter2(requireContext(), facilityLocationRule, facilityStatusRule, facilityConfig,
                liveConfigurations, glueTextUtil);
        facilityAdapter.setWaitTimesEvent(waitTimes);
        facilityAdapter.setSchedulesEvent(schedules);
        // The caller's order is not kept: the rows appear in the order sorter.sort returns, with
        // ancestors passed alongside.
        facilityAdapter.setFacilitiesWithAncestors(sorter.sort(facilities), ancestors);
        recyclerView.setAdapter(facilityAdapter);
        // The click listener holds this fragment and learns through the getters whether to call a
        // host listener or navigate.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(requireContext(), new IxriMexClickListener(this)));
        // Hooks into the list's pre-draw passes with both the fragment and the list view.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ListHeightPreDrawListener(this, recyclerView));
        return view;
    }

    /** The map's newer wait times, shown at once when the list is up. */
    public void setWaitTimeIndex(WaitTimeIndex waitTimes) {
        // The field is updated even before the view exists, so a later onCreateView gives the
        // adapter this newest value.
        this.waitTimes = waitTimes;
        if (facilityAdapter != null) {
            facilityAdapter.setWaitTimesEvent(waitTimes);
        }
    }

    /** The map's newer schedules, shown at once when the list is up. */
    public void setScheduleIndex(ScheduleIndex schedules) {
        // Follows the same rule as setWaitTimeIndex: keep the value now and forward it only once
        // the adapter is built.
        this.schedules = schedules;
        if (facilityAdapter != null) {
            facilityAdapter.setSchedulesEvent(schedules);
        }
    }

    /** Runs once the dialog is gone, however it was closed. */
    public void setOnDismissAction(Runnable onDismissAction) {
        this.onDismissAction = onDismissAction;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The default dismissal runs first, then the action, if one was set.
        super.onDismiss(dialog);
        if (onDismissAction != null) {
            onDismissAction.run();
        }
    }

    FacilityAdapter2 getFacilityAdapter() {
        return facilityAdapter;
    }

    RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** The parent fragment or the activity, when it handles the rows itself. */
    @Nullable
    IxriMexListener getIxriMexListener() {
        // The parent fragment is checked before the activity, so a listening parent wins. The
        // result is null when neither one implements the interface.
        if (getParentFragment() instanceof IxriMexListener) {
            return (IxriMexListener) getParentFragment();
        }
        return getActivity() instanceof IxriMexListener ? (IxriMexListener) getActivity() : null;
    }

    boolean isNavigationAllowed() {
        return navigationAllowed;
    }

    /** The filter the map shows the facilities with, which the details screen starts from. */
    FacilityFilter getNavigationOrigin() {
        return facilityFilter;
    }

    Navigator getNavigator() {
        if (navigator == null) {
            // Created once, on the first call. The callback passed in returns false for every
            // entry.
            navigator = new Navigator(this, (navigator, entry) -> false);
        }
        return navigator;
    }
}
