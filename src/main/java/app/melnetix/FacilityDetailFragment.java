/*
 * Shows the detail screen for one facility, built either from a passed-in FacilityItem or from an
 * id that is looked up first. Factories pack every input into arguments, onCreate unpacks them,
 * and onViewCreated sets up the list and header and starts the lookup. Bus events drive the rest:
 * a facility event binds the header item, and a successful schedule result stores the model and
 * calls loadFacilityData. That method gathers cached or fetched forecast wait times, or hands off
 * to the expedited-access provider, and fills the adapter through populateAdapter. It then runs a
 * callback that attaches live-data observers whose updates are pushed into the adapter; a failed
 * facility or schedule result closes the hosting activity.
 */
package app.melnetix;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.media.AccessibilityHelper;
import app.facility.map2.FacilityConfig;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import app.binding2.FacilityDetailBinding;
import app.facility.data2.CharacterFinder;
import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.FacilityDataService;
import app.map4.FacilityListViewModel;
import app.map4.FdsFacilityAvailabilityChecker;
import app.forecast.ForecastedWaitTimeModel;
import app.glue.GlueTextLocalizer;
import app.facility.list.FacilityItem;
import app.facility.list.FacilityType;
import app.facility.list.SectionRegistry;
import app.sync.LiveQuery;
import app.dashboard.res.DimensionResources;
import app.dashboard.res.StringResources;
import app.taltato.TaltaToScrollListener;

import com.evtetec.wdpro.commons.CommonsBaseFragment;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;
import com.evtetec.wdpro.facilityui.fragments.detail.split.SplitLinearLayoutManager;
import com.evtetec.wdpro.ma.das.api.model.DasResult;
import com.evtetec.wdpro.ma.das.api.model.asset.DasContent;
import com.evtetec.wdpro.ma.das.api.model.asset.DasContentError;
import com.evtetec.wdpro.ma.das.api.model.response.DasAvailabilityResponse;
import com.evtetec.wdpro.support.widget.DividerItemDecoration;
import com.google.common.base.Strings;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Retained across configuration changes through setRetainInstance, so fields such as
 * melneTixModel, finderItem and charactersLiveData survive while the view and its lifecycle owner
 * are recreated.
 */
public class FacilityDetailFragment extends CommonsBaseFragment {


    public static final String TAG = "l";

    /**
     * Set in onCreate. Its isFullyEnabled result decides both whether the collapsing header is
     * shown and whether that header's scroll listener is attached.
     */
    private AccessibilityHelper accessibilityUtil;

    @Inject


    protected GlueTextLocalizer glueTextUtil;
    @Inject


    protected SectionRegistry facilityDetailScreenConfigsWrapper;
    @Inject


    protected FacilityDataService facilityManager;
    @Inject

    protected FacilityConfig facilityConfig;

    @Inject
    protected ForecastedWaitTimeDataProvider forecastedWaitTimeDataProvider;

    @Inject


    FdsFacilityAvailabilityChecker fdsFacilityAvailabilityChecker;


    /**
     * CTA ids to hide, taken from the hideCTA argument or the item's own hidden CTAs. It can stay
     * null when the argument key is absent and the item has none, and it is passed as-is to
     * initViewModel.
     */
    ArrayList<String> hideCtasFromDeeplink;

    @Inject


    protected DateUtils time;

    private TaltaToScrollListener headerAnimation;
    private MelneTixAdapter adapter;
    /**
     * Payload of the last successful schedule result. It stays null until onFacilityInformation
     * runs, which is why onSchedulesUpdated checks it before touching the adapter.
     */
    private MelneTixModel melneTixModel;
    /**
     * Set from the facility argument, or later from a successful FacilityDetailEvent. When
     * non-null it takes precedence over melneTixModel's item for ids and names.
     */
    private FacilityItem finderItem;


    private String deeplinkContextValue;
    private FacilityDetailBinding binding;
    /**
     * Set only when the fragment was built from an id. onViewCreated uses it to request the
     * facility instead of binding an item directly.
     */
    private String facilityId;
    private String facilityName;
    private int locationSource;
    /**
     * A null entitlement lets the post-load callback run the availability check. A non-empty one,
     * together with a deeplink context of expeditedAccess, routes loading through the
     * expedited-access provider.
     */
    private String entitlementId;
    private List<FacilityFacet> facets;
    private WaitTimeIndex waitTimesEvent;
    private CharacterFinder charactersEvent;

    @Inject

    protected ExpeditedAccessDataProvider expeditedAccessDataProvider;

    /**
     * Held so that a second CHARACTERS schedule result can detach the earlier query's observers
     * before the field is replaced.
     */
    private FacilityListViewModel charactersLiveData = null;


    /**
     * Called from onPause. It marks adapter images loaded every time, but removes the scroll
     * listener only when accessibility is not fully on, mirroring startHeaderAnimation.
     */
    private void stopHeaderAnimation() {
        adapter.markImagesLoaded();
        if (!accessibilityUtil.isFullyEnabled()) {
            binding.detailRecyclerView.removeOnScrollListener(headerAnimation);
        }
    }

    /**
     * Looks up the default section config for the item's category and lets that config's header
     * display the item.
     */
    private void bindFacilityItem(FacilityItem finderItem) {
        FacilityType.FacilityCategory category = finderItem.getFacilityType().getType();
        facilityDetailScreenConfigsWrapper.getDefault(category).getHeader().showFacility(finderItem);
    }

    /**
     * Returns null on both paths, so callers never get an expedited-access model from here.
     */
    private ExpeditedAccessDataModel loadExpeditedAccess() {
        if (expeditedAccessDataProvider == null) {
            return null;
        }
        // The provider is queried, but its result is not passed on.
        expeditedAccessDataProvider.getExpeditedAccess();
        return null;
    }

    /**
     * Returns the provider's cached forecast, or null when no provider is injected.
     * loadFacilityData treats null as nothing cached and asks for a fetch.
     */
    private List<ForecastedWaitTimeModel> getForecastedWaitTimes() {
        if (forecastedWaitTimeDataProvider == null) {
            return null;
        }
        return forecastedWaitTimeDataProvider.getForecastedWaitTimes();
    }

    /**
     * Precedence is the explicit argument list, then the item's hidden CTAs, then a new empty
     * list. Example: a null argument and an item whose hidden list is [a] gives [a]; an argument
     * of [] gives [] even if the item has its own list.
     */
    private ArrayList<String> resolveHideCtas(ArrayList<String> hideCtaFromArgs, FacilityItem finderItem) {
        if (hideCtaFromArgs != null) {
            return hideCtaFromArgs;
        } else if (finderItem != null && finderItem.getHiddenCTAs() != null) {
            return finderItem.getHiddenCTAs();
        }
        return new ArrayList<>();
    }

    /**
     * Called from onResume. The listener is attached only when accessibility is not fully on,
     * matching the header being hidden in that mode; onPause detaches it again.
     */
    private void startHeaderAnimation() {
        if (!accessibilityUtil.isFullyEnabled()) {

            binding.detailRecyclerView.addOnScrollListener(headerAnimation);
        }
    }

    /**
     * Builds the fragment from a facility id and stores every value under its key, nulls included.
     * As a result, onCreate's containsKey checks for these keys all succeed. A null id still
     * passes onCreate but makes onViewCreated throw, because neither facilityId nor finderItem is
     * set.
     */
    public static FacilityDetailFragment newInstance(
            final String facilityId,
            String headerValue,
            final FinderDetailsActivity.DetailsContext detailsContext,
            boolean hideRelatedLocationArea,
            int locationSource,
            String nameOfPage,
            ArrayList<String> backNavigationIds,
            String deeplinkContext,
            String entitlementId,
            ArrayList<String> hideCtaFromDeeplink) {

        final FacilityDetailFragment fragment = new FacilityDetailFragment();
        final Bundle args = new Bundle();
        args.putSerializable("facilityId", facilityId);
        args.putString("headerValue", headerValue);
        args.putSerializable("DetailsContext", detailsContext);
        args.putBoolean("hideRelatedLocationArea", hideRelatedLocationArea);
        args.putInt("locationSource", locationSource);
        args.putString("facilityName", nameOfPage);
        args.putStringArrayList("back_navigation_identifiers", backNavigationIds);
        args.putString("deeplinkContext", deeplinkContext);
        args.putString("entitlementId", entitlementId);
        args.putStringArrayList("hideCTA", hideCtaFromDeeplink);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the same argument set as newInstance, but stores the item under facility, which
     * onCreate checks first. The id lookup is therefore skipped, and onViewCreated binds the item
     * straight away.
     */
    public static FacilityDetailFragment newInstanceFromFinderItem(
            final FacilityItem finderItem,
            String headerValue,
            final FinderDetailsActivity.DetailsContext detailsContext,
            boolean hideRelatedLocationArea,
            int locationSource,
            String nameOfPage,
            ArrayList<String> backNavigationIds,
            String deeplinkContext,
            String entitlementId,
            ArrayList<String> hideCtaFromDeeplink) {

        final FacilityDetailFragment fragment = new FacilityDetailFragment();
        final Bundle args = new Bundle();
        args.putSerializable("facility", finderItem);
        args.putString("headerValue", headerValue);
        args.putSerializable("DetailsContext", detailsContext);
        args.putBoolean("hideRelatedLocationArea", hideRelatedLocationArea);
        args.putInt("locationSource", locationSource);
        args.putString("facilityName", nameOfPage);
        args.putStringArrayList("back_navigation_identifiers", backNavigationIds);
        args.putString("deeplinkContext", deeplinkContext);
        args.putString("entitlementId", entitlementId);
        args.putStringArrayList("hideCTA", hideCtaFromDeeplink);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        final Bundle args = getArguments();
        // Arguments are mandatory: without them, or without either facility or facilityId,
        // creation fails immediately.
        if (args == null) {
            throw new IllegalStateException("Fragment called with no arguments");
        } else if (args.containsKey("facility")) {
            finderItem = (FacilityItem) args.getSerializable("facility");
        } else if (args.containsKey("facilityId")) {
            facilityId = args.getString("facilityId");
        } else {
            throw new IllegalStateException("Facility Detail called with no facility");
        }
        if (args.containsKey("facilityName")) {
            facilityName = args.getString("facilityName");
        }
        if (args.containsKey("locationSource")) {
            locationSource = args.getInt("locationSource");
        }
        // Both factories always store hideCTA, even when it is null, so this first branch only
        // applies to arguments built elsewhere. There the item's hidden CTAs are used if present;
        // otherwise the field stays null.
        if (!args.containsKey("hideCTA")) {
            if (finderItem != null && finderItem.getHiddenCTAs() != null) {
                hideCtasFromDeeplink = resolveHideCtas(args.getStringArrayList("hideCTA"), this.finderItem);
            }
        } else {
            hideCtasFromDeeplink = resolveHideCtas(args.getStringArrayList("hideCTA"), this.finderItem);
        }
        if (getArguments().containsKey("entitlementId")) {
            entitlementId = getArguments().getString("entitlementId");
        }

        if (getArguments().containsKey("deeplinkContext")) {
            deeplinkContextValue = getArguments().getString("deeplinkContext");
        }
        accessibilityUtil = AccessibilityHelper.getInstance(getContext());

    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The binding is kept in a field because later callbacks reach the recycler view and the
        // header through it.
        binding = FacilityDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    /**
     * On success this binds the header and starts loadFacilityData, whose callback wires up all
     * live data after the adapter is initialized. On failure it closes the activity.
     */
    @Subscribe
    public void onFacilityInformation(final FacilityDataService.ScheduleResultEvent scheduleResultEvent) {
        if (scheduleResultEvent.isSuccess()) {
            melneTixModel = scheduleResultEvent.getPayload();
            // Uses the display id when an item is known and the raw id argument otherwise. This
            // value goes to loadFacilityData and loadDetail, while findFacilityById below is given
            // the item's getId instead.
            final String facilityId = (finderItem != null) ? finderItem.getDisplayId() :
                    this.facilityId;

            bindHeader(melneTixModel);
            loadFacilityData(facilityId, new Callback2() {
                @Override
                public void perform() {
                    // Observers are bound to the view lifecycle owner, so this callback needs a
                    // live view, and each observer stops when the view is destroyed.
                    facilityManager.getCachedCategories().observe(FacilityDetailFragment.this.getViewLifecycleOwner(),
                            waitTimesEvent -> onWaitTimesLoaded(waitTimesEvent));
                    facilityManager.findFacilityById((finderItem != null) ? finderItem.getId() :
                            FacilityDetailFragment.this.facilityId).observe(FacilityDetailFragment.this.getViewLifecycleOwner(),
                            facilityQuery -> onFacetsLoaded(facilityQuery));

                    // A schedule change brings no new facets; it only re-applies the stored facets
                    // to the adapter.
                    facilityManager.getCurrentSchedules().observe(FacilityDetailFragment.this.getViewLifecycleOwner(),
                            scheduleQuery -> onFacetsChanged(scheduleQuery));
                    facilityManager.loadDetail(facilityId, FacilityDetailFragment.this);

                    // The availability check runs only when there is no entitlement. The item
                    // falls back to the schedule model's item when no finderItem has arrived.
                    if (entitlementId == null) {
                        final FacilityItem item = (finderItem != null) ? finderItem : melneTixModel.getFinderItem();
                        fdsFacilityAvailabilityChecker.checkAvailability(item.getId(),
                                item.getAncestorThemeParkId())
                                .observe(FacilityDetailFragment.this.getViewLifecycleOwner(),
                                        expeditedAccessQuery -> onExpeditedAccessLoaded(expeditedAccessQuery)
                                );
                    }

                    final FacilityType.FacilityCategory type =
                            scheduleResultEvent.getPayload().getFacilityType().getType();

                    if (type == FacilityType.FacilityCategory.CHARACTERS) {
                        // Removing the observers before reassigning keeps only the newest query
                        // delivering characters to this fragment.
                        if (charactersLiveData != null) {
                            charactersLiveData.removeObservers(getViewLifecycleOwner());
                        }
                        charactersLiveData = facilityManager
                                .getFilteredSchedules(melneTixModel.getFinderItem().getId(),
                                        melneTixModel.getThemeParks());
                        charactersLiveData.observe(getViewLifecycleOwner(),
                                characterFinder -> onCharactersLoaded(characterFinder));

                    }
                    // Runs after initViewModel, because populateAdapter calls perform afterwards,
                    // so the adapter's view-model params exist for the page-view state.
                    trackPageView();

                    final Map<String, String> attributes = new HashMap<>();
                    attributes.put(FinderDetailsActivity.TRACKING_FACILITY_ID, (finderItem != null) ? finderItem.getId() :
                            melneTixModel.getFinderItem().getId());
                    attributes.put(FinderDetailsActivity.TRACKING_FACILITY_NAME, (finderItem != null) ? finderItem.getName() :
                            melneTixModel.getFinderItem().getName());
                    // Id and name attributes are attached with an update call before the timed
                    // page-load action is ended.
                    crashHelper.trackTimedActionUpdate(FinderDetailsActivity.TRACKING_PAGE_LOAD_TIME,
                            attributes);
                    crashHelper.trackTimedActionEnd(FinderDetailsActivity.TRACKING_PAGE_LOAD_TIME);

                }

                private void onWaitTimesLoaded(WaitTimeIndex waitTimesEvent){
                    FacilityDetailFragment.this.waitTimesEvent = waitTimesEvent;
                    FacilityDetailFragment.this.updateWaitTimes();
                }
                private void onFacetsLoaded(Object obj) {
                    final LiveQuery facilityEvent = (LiveQuery) obj;
                    // Only the first facility in the query is used. An empty result leaves the
                    // stored facets unchanged.
                    if (!facilityEvent.isEmpty()) {
                        FacilityDetailFragment.this.facets = ((Facility) facilityEvent.get(0)).getFacets();
                        FacilityDetailFragment.this.updateFacets();
                    }
                }
                private void onFacetsChanged(Object obj) {
                    FacilityDetailFragment.this.updateFacets();
                }
                // Unwraps two result layers: the outer availability result and its content result.
                // Facility details reach the adapter only when both layers are Success and the
                // outer data is non-null. An error at either layer is dropped without any update.
                private void onExpeditedAccessLoaded(DasResult obj){
                    if (obj instanceof DasResult.Success){
                        DasResult.Success success = (DasResult.Success) obj;
                        if (success.getData() != null){
                            DasResult<DasContent, DasContentError> dasContentResult = ((DasAvailabilityResponse) success.getData()).getContentResult();
                            if (dasContentResult instanceof DasResult.Success){
                                DasResult.Success dasContentSuccess = (DasResult.Success) dasContentResult;
                                FacilityDetailFragment.this.updateFacilityDetails((DasContent.FacilityDetails) dasContentSuccess.getData());
                            }
                        }
                    }
                }
                // Keeps the latest character finder and pushes this facility's characters into the
                // adapter.
                private void onCharactersLoaded(CharacterFinder characterFinder){
                    charactersEvent = characterFinder;
                    FacilityDetailFragment.this.updateCharacters(characterFinder);
                }
            });
        } else {
            requireActivity().finish();
        }
    }

    /**
     * On success the received item replaces finderItem, so later ids and names come from it. A
     * failure closes the activity.
     */
    @Subscribe
    public void onFacilityRetrieved(final FacilityDataService.FacilityDetailEvent facilityEvent) {
        if (facilityEvent.isSuccess()) {
            finderItem = facilityEvent.getPayload();
            bindFacilityItem(finderItem);
        } else {
            requireActivity().finish();
        }
    }

    /**
     * Picks one of four paths from two tests: whether forecasts are cached, and whether an
     * entitlement arrived with the deeplink context expeditedAccess (case-insensitive). Example: a
     * cached list plus an entitlement with context EXPEDITEDACCESS goes to the list wrapper. No
     * cache and no entitlement fetches forecasts for facilityId, and onForecastLoaded then fills
     * the adapter.
     */
    private void loadFacilityData(String facilityId, Callback2 callback) {
        loadExpeditedAccess();
        List<ForecastedWaitTimeModel> forecastedWaitTimes = getForecastedWaitTimes();

        if (forecastedWaitTimes == null) {
            // Expedited-access path: the wrapper carries the completion callback, so whether and
            // when it runs is up to the provider.
            if (!Strings.isNullOrEmpty(entitlementId) && !Strings.isNullOrEmpty(deeplinkContextValue)
                    && deeplinkContextValue.equalsIgnoreCase("expeditedAccess")) {
                expeditedAccessDataProvider
                        .fetchExpeditedAccess(entitlementId,
                                new ExpeditedAccessIdCallback(this, facilityId, callback));
                return;
            }
            // The forecast fetch completes asynchronously through onForecastLoaded, which passes
            // no expedited-access model.
            forecastedWaitTimeDataProvider.fetchForecastedWaitTimes(facilityId,
                    list -> onForecastLoaded(callback, list));
            return;
        }
        // Same test as above, but here the cached list travels with the callback to the provider.
        if (!Strings.isNullOrEmpty(entitlementId) && !Strings.isNullOrEmpty(deeplinkContextValue)
                && deeplinkContextValue.equalsIgnoreCase("expeditedAccess")) {
            expeditedAccessDataProvider
                    .fetchExpeditedAccess(entitlementId,
                            new ExpeditedAccessListCallback(this, forecastedWaitTimes,
                                    callback));
            return;
        }
        // With cached forecasts and no expedited context, the adapter is filled synchronously.
        populateAdapter(null, forecastedWaitTimes, callback);

    }

    private void onForecastLoaded(Callback2 callback,
                                  List<ForecastedWaitTimeModel> forecastWaitTimes) {
        populateAdapter(null, forecastWaitTimes, callback);
    }

    /**
     * Initializes the adapter's view model with everything gathered so far, then runs the
     * callback. With no arguments nothing happens, not even the callback, so no observers are
     * attached.
     */
    private void populateAdapter(ExpeditedAccessDataModel entitlementEditedAccessDataModel,
                                 List<ForecastedWaitTimeModel> forecastedWaitTimeModelList,
                                 Callback2 callback) {
        if (getArguments() != null) {
            FinderDetailsActivity.DetailsContext context = (FinderDetailsActivity.DetailsContext) getArguments()
                    .getSerializable("DetailsContext");
            // Defaults to false when the key is missing.
            boolean hideRelatedLocationArea = getArguments().getBoolean("hideRelatedLocationArea", false);
            ArrayList<String> backIds = getArguments().getStringArrayList("back_navigation_identifiers");
            adapter
                    .initViewModel(melneTixModel, context, hideRelatedLocationArea, locationSource,
                            facilityName, backIds, entitlementEditedAccessDataModel,
                            forecastedWaitTimeModelList, entitlementId, hideCtasFromDeeplink);
            callback.perform();
        }
    }

    /**
     * Title precedence is headerValue, used as a format string with the facility type's name() as
     * its argument, then facilityName, then the item name. Example: a headerValue of "%s info"
     * with a type name of X gives "X info"; an empty headerValue falls through to the next choice.
     */
    private void bindHeader(MelneTixModel melneTixModel) {
        String headerTitle;
        if (getArguments() != null && getArguments().containsKey("headerValue") && !TextUtils
                .isEmpty(getArguments().getString("headerValue"))) {
            headerTitle = String.format(getArguments().getString("headerValue"),
                    melneTixModel.getFinderItem().getFacilityType().name());
        } else if (!TextUtils.isEmpty(facilityName)) {
            headerTitle = this.facilityName;
        } else {
            headerTitle = melneTixModel.getFinderItem().getName();
        }
        // Formatting happens before this block, so a bad format string still throws. Exceptions
        // while building or setting the content description and title are caught, which can leave
        // the header untitled.
        try {
            ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext()).append(headerTitle)
                    .append(glueTextUtil.getText(getString(StringResources.cb_common_header_for_accessibility)));
            binding.detailTaltaTo.setContentDescription(builder.toString());
            binding.detailTaltaTo.setHeaderTitle(headerTitle);

        } catch (Exception exception) {
            exception.getMessage();
        }
    }

    /**
     * Hides the collapsing header when accessibility is fully enabled. The scroll listener is
     * likewise skipped in that mode.
     */
    private void updateHeaderVisibility() {
        if (accessibilityUtil.isFullyEnabled()) {
            binding.detailTaltaTo.setVisibility(View.GONE);
        } else {
            binding.detailTaltaTo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    /**
     * Skipped while the adapter is null. Otherwise the adapter's view-model params are merged into
     * the default context before the state is tracked.
     */
    private void trackPageView() {
        if (adapter != null) {
            final Map<String, String> params = analyticsHelper.getDefaultContext();

            params.putAll(adapter.getViewModelParams());

            analyticsHelper
                    .trackState("content/finder/detail", getClass().getSimpleName(),
                            params);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopHeaderAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        startHeaderAnimation();
    }

    /**
     * Only events created by this fragment are applied, and only once both the schedule model and
     * the adapter exist; all other events are ignored.
     */
    @Subscribe
    public void onSchedulesUpdated(final ScheduleIndex scheduleEvent) {
        if (scheduleEvent.isCreatedBy(FacilityDetailFragment.this)) {
            if (melneTixModel != null && adapter != null) {
                adapter.updateSchedules(scheduleEvent);
            }
        }
    }

    /**
     * Picks this facility's group from the grouped map using the schedule model item's id and
     * passes it on. The group may be null when the map has no such key.
     */
    private void updateCharacters(CharacterFinder characterFinder) {
        if (adapter != null) {
            List<FacilityItem> characters = characterFinder.getGroupedCharactersFinderItem()
                    .get(melneTixModel.getFinderItem().getId());
            adapter.updateCharacters(characters);
        }
    }

    /**
     * Like updateFacilityDetails and updateWaitTimes, this does nothing until both the adapter and
     * its data exist, so observers may fire in any order.
     */
    private void updateFacets() {
        if (adapter != null && facets != null) {
            adapter.updateFacets(facets);
        }
    }

    private void updateFacilityDetails(DasContent.FacilityDetails facilityDetails) {
        if (adapter != null && facilityDetails != null) {
            adapter.updateCtaContent(facilityDetails);
        }
    }

    private void updateWaitTimes() {
        if (adapter != null && waitTimesEvent != null) {
            adapter.updateWaitTimes(waitTimesEvent);
        }
    }

    /**
     * Sets up the recycler, the header scroll listener and a fresh adapter before any lookup
     * starts, because later callbacks write into this adapter.
     */
    @Override
    public void onViewCreated(final View rootView, final Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        binding.detailRecyclerView.setHasFixedSize(true);
        final SplitLinearLayoutManager layoutManager = new SplitLinearLayoutManager(getContext());
        binding.detailRecyclerView.setLayoutManager(layoutManager);
        binding.detailRecyclerView.addItemDecoration(new DividerItemDecoration(rootView.getContext()));
        headerAnimation = new TaltaToScrollListener(rootView.getContext(),
                binding.detailTaltaTo,
                getResources().getDimension(DimensionResources.finder_detail_facility_image_height));
        // A new adapter is created for every view, even though the fragment instance itself is
        // retained.
        adapter = new MelneTixAdapter(requireActivity());
        binding.detailRecyclerView.setAdapter(adapter);
        updateHeaderVisibility();

        // The id takes precedence over the item; with neither set, the view cannot be built.
        if (facilityId != null) {
            facilityManager.loadFacility(facilityId);
        } else if (finderItem != null) {
            bindFacilityItem(finderItem);
        } else {
            throw new IllegalArgumentException("finderItem and facilityId are null");
        }
    }


    /**
     * Supplies forecasted wait times in two ways: a synchronous cached read, where null means
     * nothing is cached, and an asynchronous fetch by entity id.
     */
    public interface ForecastedWaitTimeDataProvider {

        List<ForecastedWaitTimeModel> getForecastedWaitTimes();

        void fetchForecastedWaitTimes(String entityId, ForecastedWaitTimesCallback callback);
    }

    /**
     * Has a single method, so loadFacilityData passes a lambda for it.
     */
    public interface ForecastedWaitTimesCallback {

        void onResult(List<ForecastedWaitTimeModel> list);
    }

    /**
     * The fragment never uses the result of getExpeditedAccess. fetchExpeditedAccess receives one
     * of the two wrapper callbacks.
     */
    public interface ExpeditedAccessDataProvider {

        ExpeditedAccessDataModel getExpeditedAccess();

        void fetchExpeditedAccess(String entitlementId, ExpeditedAccessCallback callback);
    }


    /**
     * Declares no methods. ExpeditedAccessIdCallback and ExpeditedAccessListCallback implement it
     * to carry the fragment, the data and the completion callback to the provider.
     */
    public interface ExpeditedAccessCallback {

    }

}
