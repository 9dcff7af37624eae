/*
 * Shows today's schedule for a park as a list built by ParkInfoTodayAdapter, using a
 * BrivaNiaViewModel that is scoped to the host activity. onCreate injects the dependencies, gets
 * the shared view model, starts the fetch and gives the view model to the adapter. onCreateView
 * sets up the list and its pinned-header decoration. onViewCreated subscribes to the calendar
 * result, and each emission rebuilds the adapter rows and swaps the loader for the list. onResume
 * calls the view model's resume trigger each time the fragment returns to the foreground.
 */
package com.evtetec.wdpro.facilityui.fragments.brivania;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaAnalyticsPage;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.brivania.adapters.ParkInfoTodayAdapter;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel;
import com.evtetec.wdpro.support.sticky_header.PinnedHeaderItemDecoration;
import com.evtetec.wdpro.support.widget.Loader;

import javax.inject.Inject;

/**
 * Shows today's fireworks, parades, shows and closures from a BrivaNiaViewModel shared across the
 * hosting activity.
 */
public class ParkInfoTodayFragment extends BaseFragment implements BrivaNiaAnalyticsPage {

    @Inject
    protected SchedulesRepository schedulesRepository;

    @Inject
    protected Time time;

    @Inject
    protected ParkInfoTodayAdapter todayAdapter;

    @Inject
    protected FacilityUIManager facilityManager;

    @Inject
    protected FacilityConfig facilityConfig;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private RecyclerView todayRecyclerView;
    private Loader todayLoader;

    /**
     * Only read in onTodayRetrieved. While it is null, setEvents gets isFiltered false, so an
     * empty day shows the no-more-events message rather than the empty-filter one.
     */
    private FacilityFilter filter;

    private BrivaNiaViewModel brivaNiaViewModel;

    @Override
    public String getPageName() {
        return "content/timesguide";
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FacilityUIComponentProvider) getActivity().getApplication()).
                getFacilityUiComponent().inject(this);

        // Uses getActivity() as the scope, so other fragments in the same activity get this same
        // instance. The inject call above must run first, because viewModelFactory is one of the
        // fields it sets.
        brivaNiaViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(BrivaNiaViewModel.class);
        // Starts the fetch before any view exists. The result reaches the screen only through the
        // observers registered in onViewCreated.
        brivaNiaViewModel.fetchTodayEvent();
        todayAdapter.setViewModel(brivaNiaViewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        manage(brivaNiaViewModel.getTodayEvent()).observe(this, error -> {

        });
        // onViewCreated runs after onCreateView, so todayRecyclerView and todayLoader are already
        // set when onTodayRetrieved runs.
        manage(brivaNiaViewModel.getTodayCalendarEvent()).observe(this, this::onTodayRetrieved);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_park_info_today, container, false);

        todayRecyclerView = (RecyclerView) view.findViewById(R.id.today_list);
        // Lets the list take part in nested scrolling with a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(todayRecyclerView, true);
        todayLoader = (Loader) view.findViewById(R.id.today_loader);

        todayRecyclerView.setAdapter(todayAdapter);
        todayRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter implements PinnedHeaderAdapter, and its isPinnedViewType picks which rows
        // this decoration pins.
        todayRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        brivaNiaViewModel.getTriggerOnResume().call();
    }

    /**
     * Rebuilds the whole list on each emission. clearList drops the old rows first, so results
     * never stack up. A success adds a date header plus sections, and a failure adds only the
     * error message.
     */
    private void onTodayRetrieved(BrivaNiaManager.TodayCalendarEvent event) {
        todayAdapter.clearList();
        if (event.isSuccess()) {
            todayAdapter.setEvents(event, filter != null && !filter.isEmpty());
        } else {
            todayAdapter.setErrorMessage();
        }

        refreshScreen();
    }

    /**
     * Hides the loader and shows the list whichever branch ran above.
     */
    private void refreshScreen() {
        todayLoader.setVisibility(View.GONE);
        todayRecyclerView.setVisibility(View.VISIBLE);
        todayLoader.clearAnimation();
    }
}
