/*
 * Lists park information from the activity-scoped BrivaNiaViewModel in a RecyclerView backed by an
 * injected adapter. onCreate injects dependencies, fetches the view model, hands it to the
 * adapter, sets up the selected date from the arguments, and reads the flow flag once.
 * onCreateView builds the list, adds top padding when the flag is set, and subscribes to events.
 * Each event clears the adapter, refills its sections on success, and hides the loader in every
 * case.
 */
package com.evtetec.wdpro.facilityui.fragments.brivania;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaAnalyticsPage;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.brivania.adapters.BrivaNiaAdapter;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;
import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel;
import com.evtetec.wdpro.support.widget.DividerItemDecoration;
import com.evtetec.wdpro.support.widget.Loader;

import javax.inject.Inject;

public class BrivaNiaFragment extends BaseFragment implements BrivaNiaAnalyticsPage {

    @Inject
    protected Time time;

    @Inject
    protected FacilityConfig facilityConfig;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private BrivaNiaViewModel brivaNiaViewModel;

    @Inject
    protected BrivaNiaAdapter brivaNiaAdapter;

    private Loader brivaNiaLoader;

    private boolean fromFPFlow;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        ((FacilityUIComponentProvider) getActivity().getApplication()).getFacilityUiComponent().inject(this);
        brivaNiaViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(BrivaNiaViewModel.class);
        // The adapter receives the same view model instance the fragment observes, before any view
        // exists.
        brivaNiaAdapter.setViewModel(brivaNiaViewModel);
        brivaNiaViewModel.initSelectedDate(getArguments());

        // The flag is read once from the LiveData's current value; null leaves it false, and later
        // changes are not picked up here.
        Boolean fromLiveData = brivaNiaViewModel.getCalledFromFPFlow().getValue();
        if (fromLiveData != null) {
            fromFPFlow = fromLiveData;
        }
    }

    private void observeViews() {
        final BrivaNiaFragment fragment = this;

        // The subscription's owner is the fragment itself, not its view lifecycle.
        manage(brivaNiaViewModel.getBrivaNiaEvent()).observe(this, new Observer<BrivaNiaManager.BrivaNiaEvent>() {
            @Override
            public void onChanged(BrivaNiaManager.BrivaNiaEvent brivaNiaEvent) {
                fragment.onFindBrivaNiaEvent(brivaNiaEvent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_park_hours, container, false);
        brivaNiaLoader = (Loader) view.findViewById(R.id.park_hours_loader);
        RecyclerView brivaNiaRecyclerView = (RecyclerView) view.findViewById(R.id.park_hours_recycler);
        brivaNiaRecyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(), 0, 16));
        brivaNiaRecyclerView.setAdapter(brivaNiaAdapter);
        brivaNiaRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Padding is applied to every view of this fragment after arriving from that flow, a view
        // recreated on return from the back stack too.
        if (fromFPFlow) {
            setUpSecondLevelPadding(view);
        }

        observeViews();
        return view;
    }

    private void onFindBrivaNiaEvent(BrivaNiaManager.BrivaNiaEvent brivaNiaEvent) {
        // The list is cleared before checking for success, so a failed event leaves it empty.
        brivaNiaAdapter.clearList();
        if (brivaNiaEvent.isSuccess()) {
            brivaNiaAdapter.addBrivaNia(brivaNiaEvent.getBrivaNia());
            brivaNiaAdapter.addRefurbishmentsSection(brivaNiaEvent.getRefurbs());
            brivaNiaAdapter.addPrivateEventsSection(brivaNiaEvent.getPrivateEvents());
            brivaNiaAdapter.refreshList();
        }
        brivaNiaLoader.setVisibility(View.GONE);
        brivaNiaLoader.clearAnimation();
    }

    private void setUpSecondLevelPadding(View view) {
        // Top padding is the arrow height plus the view's existing top padding plus the action bar
        // height; for example, 20 + 0 + 56 pixels gives 76. Left, right and bottom padding are
        // reset to 0.
        int top = (int) getResources().getDimension(R.dimen.arrow_down_height) + view.getPaddingTop();
        TypedValue tv = new TypedValue();
        // Resolving with references followed yields the action bar size as dimension data, which
        // is converted to pixels using the display metrics.
        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        view.setPadding(0, (actionBarHeight + top), 0, 0);
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Override
    public String getPageName() {
        return "content/brivania";
    }
}
