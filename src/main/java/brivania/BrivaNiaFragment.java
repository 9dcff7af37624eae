/*
 * Shows a schedule list in a RecyclerView that is filled from the activity-scoped view model.
 * onCreate connects the adapter to the view model, restores state from the arguments and reads a
 * flow flag once. onCreateView builds the list, adds top padding when that flag is set, and
 * subscribes to the schedule event. Each event clears the adapter, adds entries and displays them
 * only on success, and always hides the loader.
 */
package brivania;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.support.widget.Loader;
import com.evtetec.wdpro.support.widget.DividerItemDecoration;

import app.dashboard.res.DimensionResources;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;

import app.brivania.adapter.BrivaNiaAdapter;

import app.facility.ScheduleService;

import app.facility5.FacilityFinderViewModel;

import app.facility.map2.FacilityConfig;

import app.glue.GlueTextLocalizer;

import app.analytics.ScreenTrackable;

import javax.inject.Inject;

public class BrivaNiaFragment extends com.evtetec.wdpro.commons.BaseFragment implements ScreenTrackable {

    @Inject
    protected BrivaNiaAdapter brivaNiaAdapter;

    @Inject
    protected GlueTextLocalizer glueTextUtil;

    @Inject
    protected FacilityConfig facilityConfig;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    protected DateUtils time;

    private FacilityFinderViewModel brivaNiaViewModel;
    private Loader brivaNiaLoader;
    /**
     * Defaults to false and is changed only when the view model's value is non-null. It is read
     * once per fragment instance, in onCreate.
     */
    private boolean fromFPFlow;

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Override
    public String getPagePath() {
        return "content/brivania";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brivaNiaViewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(FacilityFinderViewModel.class);
        brivaNiaAdapter.setViewModel(brivaNiaViewModel);
        // The arguments are restored into the view model before the flag is read, so the flag read
        // just below comes after the restore.
        brivaNiaViewModel.restoreState(getArguments());
        Boolean isFpFlow = brivaNiaViewModel.getCalledFromFPFlow().getValue();
        if (isFpFlow != null) {
            fromFPFlow = isFpFlow;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_park_hours, container, false);

        brivaNiaLoader = (Loader) view.findViewById(ViewIds.park_hours_loader);
        brivaNiaLoader.setMessage(glueTextUtil.getText(container.getContext().getResources().getString(StringResources.cb_today_loader)));
        RecyclerView brivaNiaRecycler = (RecyclerView) view.findViewById(ViewIds.park_hours_recycler);
        // Uses requireActivity(), which throws if the fragment is no longer attached when the view
        // is built.
        brivaNiaRecycler.addItemDecoration(new DividerItemDecoration(requireActivity(), 0, 16));
        brivaNiaRecycler.setAdapter(brivaNiaAdapter);
        brivaNiaRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // The flag stays set, so a view recreated later in the same fragment instance (on return
        // from the back stack) gets the padding too.
        if (fromFPFlow) {
            applyFromFpPadding(view);
        }

        observeBrivaNia();

       return view;
    }

    private void observeBrivaNia() {
        manage(brivaNiaViewModel.getBrivaNiaEvent()).observe(getViewLifecycleOwner(), this::onBrivaNiaResult);
    }

    /**
     * The adapter is cleared before the success check, so a failed event leaves an empty list
     * rather than stale entries.
     */
    private void onBrivaNiaResult(ScheduleService.BrivaNiaEvent event) {
        brivaNiaAdapter.clearBrivaNia();
        if (event.isSuccess()) {
            brivaNiaAdapter.addBrivaNia(event.getBrivaNia());
            brivaNiaAdapter.addRefurbishmentHours(event.getRefurbs());
            brivaNiaAdapter.addPrivateEventHours(event.getPrivateEvents());
            brivaNiaAdapter.showBrivaNia();
        }

        brivaNiaLoader.setVisibility(View.GONE);
        brivaNiaLoader.clearAnimation();
    }

    /**
     * The new top padding is the action bar height plus the view's current top padding plus the
     * arrow height. For example, 168 px + 24 px + 48 px gives 240 px. Left, right and bottom
     * padding are set to 0.
     */
    private void applyFromFpPadding(View view) {
        int arrowDownHeight = (int) getResources()
                .getDimension(DimensionResources.arrow_down_height);
        int feedbackHeight = view.getPaddingTop() + arrowDownHeight;

        TypedValue tv = new TypedValue();
        requireActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);

        int paddingTop = TypedValue.complexToDimensionPixelSize(
                tv.data, getResources().getDisplayMetrics())
                + feedbackHeight;
        view.setPadding(0, paddingTop, 0, 0);
    }
}
