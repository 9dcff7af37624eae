/*
 * Shows one facility's details in a RecyclerView whose rows come from a MelneTixAdapter. The
 * arguments carry either a FinderItem or only a facility id. On each resume the fragment asks the
 * screen config's data provider for the facility information, first resolving the id through
 * FacilityUIManager when needed. The FacilityInformationEvent result sets the header and the
 * adapter's sections, then starts wait-time, today-schedule and, for character facilities,
 * character lookups whose results flow back into the adapter. The wait-time observer is created in
 * onStart and cleared in onStop, and the header scroll animation is added in onResume and removed
 * in onPause.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;
import com.evtetec.wdpro.facilityui.event.CharactersEvent;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.split.SplitLinearLayoutManager;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.util.CharactersLiveData;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.anim.StackHeaderAnimation;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.widget.DividerItemDecoration;
import com.evtetec.wdpro.support.widget.TaltaTo;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shows the detail view of a facility, using a {@link MelneTixAdapter}.
 */
public class MelneTixFragment extends BaseFragment {

    public static final String TAG = "MelneTixFragment";

    @Inject
    protected Time time;

    @Inject
    protected FacilityUIManager facilityManager;

    @Inject
    protected FacilityDetailScreenConfigsWrapper facilityDetailScreenConfigsWrapper;

    @Inject
    protected FacilityConfig facilityConfig;

    private TaltaTo header;

    private RecyclerView recyclerView;

    private MelneTixAdapter adapter;

    private FinderItem finderItem;

    private String facilityId;

    private String facilityName;

    /**
     * Created in onStart and set to null in onStop; onFacilityInformation attaches it to
     * waitTimesLiveData, so facility information is meant to arrive between those two calls.
     */
    private Observer waitTimesListener;

    private LiveData waitTimesLiveData;

    /**
     * Kept so its observers can be removed before a new lookup replaces it.
     */
    private CharactersLiveData charactersLiveData = null;

    /**
     * Stays null until the first successful FacilityInformationEvent, and schedule updates are
     * ignored until then.
     */
    private MelneTixModel melneTixModel;

    private StackHeaderAnimation headerAnimation;

    private CharactersEvent charactersEvent;

    private WaitTimesEvent waitTimesEvent;

    private int locationSource;

    private AccessibilityUtil accessibilityUtil;

    /**
     * Stores the full FinderItem under "facility", which onCreate prefers over an id, so no lookup
     * by id is needed later.
     */
    public static MelneTixFragment newInstance(FinderItem item, String headerValueResId,
                                                   FinderDetailsActivity.DetailsContext finderDetailsContext,
                                                   boolean hideRelatedLocationArea, int locationSource,
                                                   String facilityName, ArrayList<String> backNavigationIdentifiers) {
        MelneTixFragment fragment = new MelneTixFragment();
        Bundle args = new Bundle();
        args.putSerializable("facility", item);
        args.putString("headerValue", headerValueResId);
        args.putSerializable("DetailsContext", finderDetailsContext);
        args.putBoolean("hideRelatedLocationArea", hideRelatedLocationArea);
        args.putInt("locationSource", locationSource);
        args.putString("facilityName", facilityName);
        args.putStringArrayList("back_navigation_identifiers", backNavigationIdentifiers);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the id under "facilityId"; onResume then resolves it through facilityManager,
     * and onFacilityRetrieved continues once the item arrives.
     */
    public static MelneTixFragment newInstance(String facilityId, String headerValueResId,
                                                   FinderDetailsActivity.DetailsContext finderDetailsContext,
                                                   boolean hideRelatedLocationArea, int locationSource,
                                                   String facilityName, ArrayList backNavigationIdentifiers) {
        MelneTixFragment fragment = new MelneTixFragment();
        Bundle args = new Bundle();
        args.putSerializable("facilityId", facilityId);
        args.putString("headerValue", headerValueResId);
        args.putSerializable("DetailsContext", finderDetailsContext);
        args.putBoolean("hideRelatedLocationArea", hideRelatedLocationArea);
        args.putInt("locationSource", locationSource);
        args.putString("facilityName", facilityName);
        args.putStringArrayList("back_navigation_identifiers", backNavigationIdentifiers);
        fragment.setArguments(args);
        return fragment;
    }

    public interface MelneTixFragmentHelper {
        TaltaTo getHeader();
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance skips onCreate when the activity is recreated, so the fields read
        // here keep their values.
        setRetainInstance(true);
        // Needs an application that implements FacilityUIComponentProvider, and injection must
        // happen before any injected field is used.
        FacilityUIComponentProvider componentProvider = (FacilityUIComponentProvider) getActivity().getApplication();
        componentProvider.getFacilityUiComponent().inject(this);
        // A FinderItem under "facility" wins over "facilityId". With neither key, or with no
        // arguments at all, there is nothing to show, so the fragment throws at once.
        if (getArguments() != null && getArguments().containsKey("facility")) {
            finderItem = (FinderItem) getArguments().getSerializable("facility");
        } else if (getArguments() != null && getArguments().containsKey("facilityId")) {
            facilityId = getArguments().getString("facilityId");
        } else {
            throw new IllegalStateException("Facility Detail called with no facility");
        }
        if (getArguments() != null && getArguments().containsKey("facilityName")) {
            facilityName = getArguments().getString("facilityName");
        }
        if (getArguments() != null && getArguments().containsKey("locationSource")) {
            locationSource = getArguments().getInt("locationSource");
        }
        accessibilityUtil = AccessibilityUtil.getInstance(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The observer caches the latest event so updateWaitTimes can pass it on, and each event
        // also triggers page tracking.
        waitTimesListener = o -> {
            waitTimesEvent = (WaitTimesEvent) o;
            updateWaitTimes();
        };
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_facility_detail, container, false);
        recyclerView = rootView.findViewById(R.id.facility_recycler);
        recyclerView.setHasFixedSize(true);

        SplitLinearLayoutManager splitLinearLayoutManager = new SplitLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(splitLinearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        // An activity that implements MelneTixFragmentHelper may supply its own header; if it does
        // not, or returns null, the layout's detailHeader is used.
        header = null;
        if (getActivity() instanceof MelneTixFragmentHelper) {
            header = ((MelneTixFragmentHelper) getActivity()).getHeader();
        }
        if (header == null) {
            header = rootView.findViewById(R.id.detailHeader);
        }

        headerAnimation = new StackHeaderAnimation(getContext(), header,
                getResources().getDimension(R.dimen.finder_detail_facility_image_height));

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, once the activity exists, because the adapter's constructor reads the
        // activity's type and application context.
        adapter = new MelneTixAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupHeaderVisibility();
        // Runs on every resume, so returning to the screen fetches the facility information again.
        // Once onFacilityRetrieved has set finderItem, the lookup by id is not repeated.
        if (finderItem != null) {
            getFacilityInformation(finderItem);
        } else {
            facilityManager.getFinderItemByFacilityId(facilityId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with addOnScrollListener in setupHeaderVisibility, so repeated resumes do not
        // stack the same listener.
        recyclerView.removeOnScrollListener(headerAnimation);
    }

    @Override
    public void onStop() {
        super.onStop();
        clearListeners();
    }

    private void setupHeaderVisibility() {
        // With a screen reader on, the header is hidden and not animated.
        if (accessibilityUtil.isVoiceOverEnabled()) {
            header.setVisibility(View.GONE);
        } else {
            header.setVisibility(View.VISIBLE);
            recyclerView.addOnScrollListener(headerAnimation);
        }
    }

    private void clearListeners() {
        // Only the wait-time observer is detached here; character observers remain tied to the
        // activity's lifecycle.
        if (waitTimesLiveData != null && waitTimesListener != null) {
            waitTimesLiveData.removeObserver(waitTimesListener);
        }
        waitTimesListener = null;
    }

    @Subscribe
    public void onFacilityRetrieved(FacilityUIManager.FindFacilityByIdEvent event) {
        // A failed lookup by id leaves nothing to show, so the hosting activity is closed.
        if (event.isSuccess()) {
            finderItem = event.getPayload();
            getFacilityInformation(event.getPayload());
        } else {
            getActivity().finish();
        }
    }

    @Subscribe
    public void onSchedulesUpdate(SchedulesEvent event) {
        // matchCaller(this) keeps only the results of the lookupTodaySchedules call that named
        // this fragment as caller. The null check is needed because updateSchedulesInfo hands
        // melneTixModel to the adapter.
        if (event.matchCaller(this) && melneTixModel != null) {
            updateSchedulesInfo(event);
        }
    }

    @Subscribe
    public void onFacilityInformation(FacilityUIManager.FacilityInformationEvent event) {
        if (event.isSuccess()) {
            melneTixModel = event.getPayload();
            // The header and sections are set from the new model before the lookups start, so
            // their results update an adapter that already has a view model.
            loadHeader();
            loadFacilityInformation();

            waitTimesLiveData = facilityManager.lookupWaitTimes();
            // Bound to the activity's lifecycle and uses the observer created in onStart.
            waitTimesLiveData.observe(getActivity(), waitTimesListener);
            facilityManager.lookupTodaySchedules(melneTixModel.getFinderItem().getBaseFacilityId(), this);
            if (event.getPayload().getFacilityType().getType() == FacilityType.FacilityTypes.CHARACTERS) {
                // Removes earlier character observers, so facility information that repeats on
                // each resume does not leave several observers calling updateCharacters.
                if (charactersLiveData != null) {
                    charactersLiveData.removeObservers(getActivity());
                }
                charactersLiveData = facilityManager.lookupCharacterById(melneTixModel.getFinderItem().getId(),
                        melneTixModel.getThemeParks());
                charactersLiveData.observe(getActivity(), new Observer<CharactersEvent>() {

                    @Override
                    public void onChanged(@Nullable CharactersEvent charactersEvent) {
                        MelneTixFragment.this.charactersEvent = charactersEvent;
                        updateCharacters(charactersEvent);
                    }
                });
            }
        } else {
            getActivity().finish();
        }
    }

    private void loadHeader() {
        String headerTitle;
        // A non-empty headerValue is used as a format string filled with the facility type's name;
        // for example, "%s Details" with a type named DINING gives "DINING Details". Otherwise the
        // facilityName argument is used, and failing that the item's own name.
        if (getArguments() != null && getArguments().containsKey("headerValue") &&
                !TextUtils.isEmpty(getArguments().getString("headerValue"))) {
            FinderItem finderItem = melneTixModel.getFinderItem();
            String headerValue = getArguments().getString("headerValue");
            headerTitle = String.format(headerValue, finderItem.getFacilityType().name());
        } else if (!TextUtils.isEmpty(facilityName)) {
            headerTitle = facilityName;
        } else {
            headerTitle = melneTixModel.getFinderItem().getName();
        }
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
        // The spoken description adds a header label string after the title, while the visible
        // title stays plain.
        builder.append(headerTitle).append(R.string.common_header_for_accessibility);
        header.setContentDescription(builder.toString());
        header.setHeaderTitle(headerTitle);
    }

    private void getFacilityInformation(FinderItem finderItem) {
        // Each facility type has its own detail screen config, and that config's data provider is
        // asked for this item's information.
        FacilityType.FacilityTypes facilityType = finderItem.getFacilityType().getType();
        facilityDetailScreenConfigsWrapper.getDetailScreenConfig(facilityType)
                .getDataProvider().getInformation(finderItem);
    }

    private void loadFacilityInformation() {
        // Reads the arguments again on every call, so each rebuild uses the values given to
        // newInstance.
        FinderDetailsActivity.DetailsContext finderDetailsContext =
                (FinderDetailsActivity.DetailsContext) getArguments().getSerializable("DetailsContext");
        boolean hideRelatedLocationArea = getArguments().getBoolean("hideRelatedLocationArea", false);
        ArrayList<String> backNavigationIdentifiers = getArguments().getStringArrayList(
                "back_navigation_identifiers");
        adapter.setMelneTixModel(melneTixModel, finderDetailsContext, hideRelatedLocationArea,
                locationSource, facilityName, backNavigationIdentifiers);
    }

    private void updateCharacters(CharactersEvent event) {
        if (adapter != null) {
            // The event maps facility ids to character lists, and only the list for this facility
            // is passed on.
            List<FinderItem> characters = event.getCharacters().get(melneTixModel.getFinderItem().getId());
            adapter.setCharacters(characters);
        }
    }

    private void updateWaitTimes() {
        // trackPageDetails runs even when no adapter update happened.
        if (adapter != null && waitTimesEvent != null) {
            adapter.onWaitTimesUpdated(waitTimesEvent);
        }
        trackPageDetails();
    }

    private void trackPageDetails() {
        if (adapter != null) {
            String className = getClass().getSimpleName();
            Map<String, String> contextData = analyticsHelper.getDefaultContext();
            // Adapter attributes are merged over the default context, so a key present in both
            // takes the adapter's value.
            contextData.putAll(adapter.getTrackableAttributes());
            analyticsHelper.trackStateWithSTEM("content/finder/detail", className, contextData);
        }
    }

    private void updateSchedulesInfo(SchedulesEvent event) {
        if (adapter != null) {
            adapter.onSchedulesUpdated(event);
            // Rebuilds every section from the current melneTixModel after the adapter has
            // handled the schedules.
            loadFacilityInformation();
        }
    }
}
