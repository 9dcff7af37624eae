/*
 * Shows today's schedule list in a RecyclerView, driven by a FacilityFinderViewModel shared across
 * the hosting activity. onCreate obtains that view model, starts the today load and gives the view
 * model to the adapter. onCreateView builds the list and a loader, and onViewCreated subscribes to
 * calendar results and to the applied filter. Each result refills the adapter and swaps the loader
 * for the list. onResume fires the view model's resume trigger every time the fragment returns to
 * the foreground.
 */
package brivania;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;
import app.facility.FacilityDataService;
import app.facility.ScheduleService;
import app.facility.data.ScheduleSource;
import app.facility.list.FacilityFilter;
import app.facility.map2.FacilityConfig;
import app.facility5.FacilityFinderViewModel;
import app.glue.GlueTextLocalizer;
import app.brivania.adapter.TodayHoursAdapter;
import app.analytics.ScreenTrackable;
import sticky.StickyHeaderDecoration;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.support.widget.Loader;

import javax.inject.Inject;

public class BrivaNiaTodayFragment extends BaseFragment implements ScreenTrackable {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    protected TodayHoursAdapter todayAdapter;

    @Inject
    protected FacilityDataService facilityManager;

    @Inject
    protected GlueTextLocalizer glueTextUtil;

    @Inject
    protected DateUtils time;

    /**
     * Scoped to the activity, so other fragments in that activity that ask for
     * FacilityFinderViewModel receive this same instance.
     */
    private FacilityFinderViewModel brivaNiaViewModel;

    private RecyclerView todayRecyclerView;
    private Loader todayLoader;
    /**
     * Holds the latest filter from the view model. It stays null until the first filter-applied
     * value arrives and is read only when a result is rendered.
     */
    private FacilityFilter filter;

    @Inject
    protected FacilityConfig facilityConfig;

    @Inject
    protected ScheduleSource schedulesRepository;

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }
    @Override
    public String getPagePath() {
        return "content/timesguide";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        brivaNiaViewModel =
                ViewModelProviders.of(requireActivity(), viewModelFactory).get(FacilityFinderViewModel.class);
        brivaNiaViewModel.loadToday();
        todayAdapter.setViewModel(brivaNiaViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(
                LayoutIds.fragment_park_info_today, container, false);

        todayRecyclerView = (RecyclerView) root.findViewById(ViewIds.today_list);
        ViewCompat.setNestedScrollingEnabled(todayRecyclerView, true);
        todayLoader = (Loader) root.findViewById(ViewIds.today_loader);
        // Relies on container being non-null, since the loader text is read from the container's
        // resources before passing through the localizer.
        todayLoader.setMessage(
                glueTextUtil.getText(container.getContext().getResources().getString(StringResources.cb_today_loader)));
        todayRecyclerView.setAdapter(todayAdapter);
        todayRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        todayRecyclerView.addItemDecoration(new StickyHeaderDecoration());

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        brivaNiaViewModel.getTriggerOnResume().call();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // no-op observer
        manage(brivaNiaViewModel.getTodayEvent()).observe(
                this.getViewLifecycleOwner(), schedulesEvent -> {
                });

        // Every calendar result rebuilds the list through onTodayResult. The subscription is tied
        // to the view lifecycle owner, not to the fragment itself.
        manage(brivaNiaViewModel.getTodayCalendarEvent()).observe(
                this.getViewLifecycleOwner(), result -> onTodayResult(result));

        manage(brivaNiaViewModel.getFilterApplied()).observe(
                this.getViewLifecycleOwner(), filter -> setFilter(filter));
    }

    /**
     * The adapter is cleared first, so each result replaces the earlier rows instead of adding to
     * them. The second argument is true only when a filter is set and not empty; a null filter
     * gives false, and so does an empty one. The filter is read as it stands right now, and a
     * later filter change only updates the field without redrawing until the next result.
     */
    private void onTodayResult(ScheduleService.SchedulesEvent result) {
        todayAdapter.clearItems();
        if (result.isSuccess()) {
            todayAdapter.setCalendarEvents(
                    result, (filter != null && !filter.isEmpty()));
        } else {
            todayAdapter.addErrorMessage();
        }

        showTodayList();
    }

    /**
     * Runs after both success and failure, so the loader never stays visible once a result has
     * arrived.
     */
    private void showTodayList() {
        todayLoader.setVisibility(View.GONE);
        todayRecyclerView.setVisibility(View.VISIBLE);
        todayLoader.clearAnimation();
    }

    public void setFilter(FacilityFilter filter) {
        this.filter = filter;
    }

}
