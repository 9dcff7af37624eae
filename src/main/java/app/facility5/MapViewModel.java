package app.facility5;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.facility.model.ExperienceInfo;
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMultimap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import app.binding2.GenericMapCompositeBinding;
import app.database.di.PreferenceChangeTracker;
import app.facility4.LiveConfigurations;
import app.glue.GeoBounds;
import app.glue.GeoPoint;
import app.livedata.SingleLiveEvent;
import app.map2.MapDataSource;
import app.map2.MapDataSourceFactory;
import app.selection2.MapPinItem;
import app.tracking.CrashHelper;
import app.viewmodel.GenericFacilityTypeUIModel;
import finder.map.CategoryItem;
import finder.map.FinderMapViewModel;
import finder.map.HeaderModel;
import finder.map.LoadingState;
import finder.map.MapConfiguration;
import finder.map.MapDataResult;
import finder.map.MapListData;
import finder.map.MapPinItemBubble;
import finder.map.MapPinModel;
import kotlin.Pair;
import loading.LoadingViewConfiguration;
import kotlin.Unit;

/**
 * The view model of the generic map screen (header, map and list fragments share it through the
 * activity). The map type picks the data source; the source's categories, filters and category
 * data fill the state held in a {@link FinderMapViewModel}.
 */
public class MapViewModel extends ViewModel {

    /** The map type of tab 1, the finder map: the one map type whose data source lists categories. */
    private static final String FINDER_MAP = "FinderMap";

    protected final FinderMapViewModel state = new FinderMapViewModel();

    private final MapDataSourceFactory dataSourceFactory;
    private final AnalyticsHelper analyticsHelper;
    private final CrashHelper crashHelper;
    private final NetworkMonitor reachabilityMonitor;
    private final PreferenceChangeTracker filterSharedPreferencesWrapper;

    private final MutableLiveData<ListError> listErrors = new MutableLiveData<>();
    private final MutableLiveData<List<MapPinModel>> updatedPins = new MutableLiveData<>();
    private final SingleLiveEvent<Unit> clearImagesEvent = new SingleLiveEvent<>();

    private MapDataSource dataSource;
    private String pendingCategoryId;
    private Map<String, String> globalAnalytics = Collections.emptyMap();

    private Runnable categoriesSubscription;
    private Runnable filtersSubscription;
    private Runnable dataSubscription;
    private Runnable locationsSubscription;
    private Runnable preferencesSubscription;

    @Inject
    public MapViewModel(MapDataSourceFactory dataSource, AnalyticsHelper analyticsHelper, CrashHelper crashHelper,
                        NetworkMonitor reachabilityMonitor, PreferenceChangeTracker filterSharedPreferencesWrapper,
                        LiveConfigurations liveConfigurations) {
        this.dataSourceFactory = dataSource;
        this.analyticsHelper = analyticsHelper;
        this.crashHelper = crashHelper;
        this.reachabilityMonitor = reachabilityMonitor;
        this.filterSharedPreferencesWrapper = filterSharedPreferencesWrapper;
        state.getLoadingState().setValue(new LoadingState(false, false, loadingViewConfiguration(liveConfigurations)));
    }

    /**
     * The loading screen of the maps that show one (CuratedMapActivity's): its look and texts from
     * the live configurations, as LoadingView.loadConfiguration reads them (a 5 second timeout when
     * none is given).
     */
    @Nullable
    private static LoadingViewConfiguration loadingViewConfiguration(@Nullable LiveConfigurations live) {
        if (live == null) {
            return null;
        }
        ExperienceInfo.LoadingScreenModel.LoadingScreenConfig config = live.getLoadingScreenConfig();
        ExperienceInfo.LoadingScreenModel.LoadingScreenStrings strings = live.getLoadingScreenStrings();
        return new LoadingViewConfiguration(config != null && config.getTimeout() != null ? config.getTimeout() : 5,
                config != null ? config.getErrorIcon() : null, config != null ? config.getContentColor() : null,
                config != null ? config.getGradientColor1() : null, config != null ? config.getGradientColor2() : null,
                strings != null ? strings.getLoadingText() : null, "lottie_loader",
                strings != null ? strings.getErrorText() : null, strings != null ? strings.getRetryText() : null, true);
    }

    // ---- map type, categories and data ----

    /**
     * Picks the data source of this map type and loads its categories. The same type again (the
     * map fragment sets it too) changes nothing.
     */
    public void setMapType(String mapType) {
        if (dataSource != null && mapType.equals(state.getMapType().getValue())) {
            return;
        }
        try {
            dataSource = dataSourceFactory.getDataSource(mapType);
        } catch (RuntimeException e) {
            // No data source is registered for this map type: the map stays empty.
            crashHelper.recordHandledException(e);
            return;
        }
        state.getMapType().setValue(mapType);
        state.getMapBubbleCTAStyle().setValue(dataSource.getMapMode());
        state.getShowListToggle().setValue(dataSource.isListEnabled());
        release(categoriesSubscription);
        categoriesSubscription = subscribe(dataSource.getCategories(), this::applyCategories);
        if (preferencesSubscription == null && filterSharedPreferencesWrapper != null) {
            // Filters saved by the filter screen reload the current category with them.
            preferencesSubscription = subscribe(filterSharedPreferencesWrapper.createChangeListener(), changed -> {
                CategoryItem category = state.getCurrentCategory().getValue();
                if (category != null) {
                    loadFilters(category);
                }
            });
        }
    }

    private void applyCategories(List<CategoryItem> categories) {
        List<CategoryItem> items = categories != null ? categories : Collections.emptyList();
        state.setCategories(items);
        List<GenericFacilityTypeUIModel> typeList = new ArrayList<>();
        for (CategoryItem item : items) {
            typeList.add(new GenericFacilityTypeUIModel(item));
        }
        state.setFacilityTypeList(typeList);
        onCategoriesLoaded(items);
    }

    /**
     * Selects the category asked for by id (setSelectedCategory, applySelection), else keeps the
     * current one, else the default one, else the first. An empty list selects nothing.
     */
    protected void onCategoriesLoaded(List<CategoryItem> categories) {
        if (categories.isEmpty()) {
            return;
        }
        CategoryItem current = state.getCurrentCategory().getValue();
        CategoryItem chosen = null;
        if (pendingCategoryId != null) {
            chosen = findCategory(categories, pendingCategoryId);
            pendingCategoryId = null;
        }
        if (chosen == null && current != null && findCategory(categories, current.getId()) != null) {
            return;
        }
        if (chosen == null) {
            for (CategoryItem item : categories) {
                if (item.isDefault()) {
                    chosen = item;
                    break;
                }
            }
        }
        setCategory(chosen != null ? chosen : categories.get(0), false);
    }

    @Nullable
    private static CategoryItem findCategory(List<CategoryItem> categories, String id) {
        for (CategoryItem item : categories) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The category to show. The finder map lists its categories: an id that is not loaded yet is
     * kept until they arrive, and an empty id leaves the choice to the categories' default. The
     * other map types (CuratedMapActivity's) list none and show the category that their screen
     * names: the curated map's extended category, "" for the audio tours and the recommender map.
     */
    public void setSelectedCategory(@Nullable String categoryId) {
        if (categoryId == null) {
            return;
        }
        if (dataSource != null && !FINDER_MAP.equals(state.getMapType().getValue())) {
            setCategory(new CategoryItem(categoryId, "", "", "", false, false), false);
            return;
        }
        if (categoryId.isEmpty()) {
            return;
        }
        CategoryItem item = findCategory(state.getCategories(), categoryId);
        if (item != null) {
            setCategory(item, false);
        } else {
            pendingCategoryId = categoryId;
        }
    }

    /** A category picked by the guest in the header. */
    public void selectCategory(CategoryItem category) {
        setCategory(category, true);
    }

    /**
     * Shows a category: its filters and its data are loaded, the list scrolls to the top and the
     * map's pin cache and images are cleared.
     */
    public void setCategory(CategoryItem category, boolean trackAnalytics) {
        if (trackAnalytics) {
            trackEvent("Category_" + category.getName());
        }
        state.getCurrentCategory().setValue(category);
        state.setCleanMapPinCacheBeforeUpdate(true);
        state.setSelectedClusterItem(null);
        state.setCurrentFilterState(null);
        state.getFacilityFilter().setValue(null);
        clearImagesEvent.call();
        state.getScrollToTop().call();
        loadFilters(category);
        loadData(category);
    }

    private void loadFilters(CategoryItem category) {
        release(filtersSubscription);
        filtersSubscription = subscribe(dataSource.getFinderFilters(category), filterState -> {
            if (filterState == null || !category.equals(state.getCurrentCategory().getValue())) {
                return;
            }
            boolean filterChanged = !Objects.equals(filterState.getFacilityFilter(), state.getFacilityFilter().getValue());
            state.setCurrentFilterState(filterState);
            state.getFacilityFilter().setValue(filterState.getFacilityFilter());
            state.getFilterCountUpdate().setValue(countFilters(filterState));
            if (filterChanged) {
                loadData(category);
            }
        });
    }

    private static int countFilters(FilterState filterState) {
        int count = 0;
        if (filterState.getSelectedLocations() != null) {
            count += filterState.getSelectedLocations().size();
        }
        if (filterState.getSelectedFilterItems() != null) {
            count += filterState.getSelectedFilterItems().size();
        }
        return count;
    }

    private void loadData(CategoryItem category) {
        release(dataSubscription);
        state.getShowListLoader().setValue(true);
        LoadingState loading = state.getLoadingState().getValue();
        state.getLoadingState().setValue(new LoadingState(loading != null && loading.getHeaderLoaded(), false,
                loading != null ? loading.getLoadingViewConfiguration() : null));
        dataSubscription = subscribe(dataSource.loadCategoryDetail(category, state.getFacilityFilter().getValue()),
                this::applyResult);
    }

    private void applyResult(MapDataResult result) {
        if (result == null) {
            return;
        }
        if (result.getVersionError() != null) {
            listErrors.setValue(new ListError("", result.getVersionError().getErrorMessage()));
        }
        MapConfiguration configuration = result.getMapConfiguration();
        if (configuration != null) {
            if (configuration.getHeader() != null) {
                state.setHeaderModel(configuration.getHeader());
            }
            if (configuration.getListToggle() != null) {
                state.getShowListToggle().setValue(configuration.getListToggle());
            }
            globalAnalytics = nonNullValues(configuration.getGlobalAnalyticsMap());
        }
        List<MapPinModel> pins = result.getMapData() != null ? result.getMapData() : Collections.emptyList();
        boolean newCategory = state.getCleanMapPinCacheBeforeUpdate();
        ImmutableListMultimap.Builder<GeoPoint, MapPinModel> grouped = ImmutableListMultimap.builder();
        List<GeoPoint> points = new ArrayList<>();
        for (MapPinModel pin : pins) {
            GeoPoint point = new GeoPoint(pin.getLatitude(), pin.getLongitude());
            grouped.put(point, pin);
            points.add(point);
        }
        state.getMapData().setValue(pins);
        state.getGroupedMapItems().setValue(grouped.build());
        // The camera fits the pins when the configuration says so, else only for a new category.
        Boolean fitPins = configuration != null ? configuration.getFitPins() : null;
        state.getBoundsData().setValue(new Pair<>(points, fitPins != null ? fitPins : newCategory));
        if (!newCategory) {
            refreshSelectedPins(pins);
        }
        state.setCleanMapPinCacheBeforeUpdate(false);
        state.getListData().setValue(result.getMapListData() != null ? result.getMapListData() : new MapListData());
        state.getShowListLoader().setValue(false);
        LoadingState loading = state.getLoadingState().getValue();
        state.getLoadingState().setValue(new LoadingState(loading != null && loading.getHeaderLoaded(), true,
                loading != null ? loading.getLoadingViewConfiguration() : null));
    }

    /** New data for the pins of the open info window (e.g. new wait times). */
    private void refreshSelectedPins(List<MapPinModel> pins) {
        MapPinItem<MapPinModel> cluster = state.getSelectedClusterItem();
        if (cluster == null) {
            return;
        }
        Set<String> ids = new HashSet<>();
        for (MapPinModel pin : pinsOf(cluster)) {
            ids.add(pin.getUniqueId());
        }
        List<MapPinModel> refreshed = new ArrayList<>();
        for (MapPinModel pin : pins) {
            if (ids.contains(pin.getUniqueId())) {
                refreshed.add(pin);
            }
        }
        updatedPins.setValue(refreshed);
    }

    private static Map<String, String> nonNullValues(@Nullable Map<String, String> map) {
        Map<String, String> out = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    out.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return out;
    }

    /** Loads the current category's data again (the map is shown again). */
    public void requestMapRefresh() {
        CategoryItem category = state.getCurrentCategory().getValue();
        if (dataSource != null && category != null) {
            loadData(category);
        }
    }

    /**
     * A finder deep link: its location and filters are saved as the finder's filters, its category
     * is shown, and the list is opened when it asks for it.
     */
    public void applySelection(@Nullable String facilityId, boolean showList, String category,
                               @Nullable List<String> filterNameList, @Nullable List<String> filterIdList) {
        if (dataSource != null && (facilityId != null || filterNameList != null || filterIdList != null)) {
            List<String> locations = new ArrayList<>();
            if (facilityId != null) {
                locations.add(facilityId);
            }
            dataSource.applyFilters(locations,
                    filterNameList != null ? filterNameList : Collections.emptyList(),
                    filterIdList != null ? filterIdList : Collections.emptyList());
        }
        setSelectedCategory(category);
        if (showList) {
            setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /** The bounds of the given locations (the location filters), for the map's camera. */
    public void loadLocations(List<String> locationIds) {
        release(locationsSubscription);
        locationsSubscription = subscribe(dataSource.loadLocations(locationIds),
                bounds -> state.getFilterLocationsBounds().setValue(bounds));
    }

    public List<FilterItem> getFilterItems() {
        FilterState filterState = state.getCurrentFilterState();
        return filterState != null && filterState.getSelectedLocations() != null
                ? filterState.getSelectedLocations() : Collections.emptyList();
    }

    public boolean hasFilters() {
        Integer count = state.getFilterCountUpdate().getValue();
        return (count != null && count > 0) || (dataSource != null && dataSource.isFilterApplied());
    }

    @Nullable
    public FilterState getCurrentFilter() {
        return state.getCurrentFilterState();
    }

    public LiveData<Integer> getFilterCount() {
        return state.getFilterCountUpdate();
    }

    /** Null until the network monitor has checked once; false only when the network is down. */
    @Nullable
    public Boolean isNetworkReachable() {
        NetworkMonitor.ReachabilityEvent event = reachabilityMonitor.getPreviousEvent();
        return event != null ? event.isReachable() : null;
    }

    // ---- header ----

    /** The header has been laid out: the map may show once its data is in too. */
    public void markMapLoading() {
        LoadingState loading = state.getLoadingState().getValue();
        state.getLoadingState().setValue(new LoadingState(true, loading != null && loading.getDataLoaded(),
                loading != null ? loading.getLoadingViewConfiguration() : null));
    }

    /** Asks the screen to place the map under the header again. */
    public void requestReload() {
        state.getHeaderUpdated().setValue(Unit.INSTANCE);
    }

    public LiveData<HeaderModel> getPinDetailsLiveData() {
        return state.getHeader();
    }

    public LiveData<Unit> getReloadEvents() {
        return state.getHeaderUpdated();
    }

    public LiveData<LoadingState> getMapStateLiveData() {
        return state.getLoadingState();
    }

    /** True opens the category selector. */
    public LiveData<Boolean> getLoadingState() {
        return state.getShowCategorySelector();
    }

    public LiveData<CategoryItem> getCategoryLiveData() {
        return state.getCurrentCategory();
    }

    public List<CategoryItem> getCategories() {
        return state.getCategories();
    }

    public List<GenericFacilityTypeUIModel> getCategoryItems() {
        return state.getFacilityTypeList();
    }

    public LiveData<String> getMapTypeLiveData() {
        return state.getMapType();
    }

    // ---- bottom sheet and list ----

    public void setBottomSheetState(int newState) {
        Integer current = state.getBottomSheetState().getValue();
        if (current == null || current != newState) {
            state.getBottomSheetState().setValue(newState);
        }
    }

    public LiveData<Integer> getBottomSheetState() {
        return state.getBottomSheetState();
    }

    public LiveData<Integer> getSheetState() {
        return state.getBottomSheetState();
    }

    @Nullable
    public Boolean isBottomSheetExpanded() {
        Integer current = state.getBottomSheetState().getValue();
        return current != null ? current == BottomSheetBehavior.STATE_EXPANDED : null;
    }

    public void setSlideOffset(float slideOffset) {
        state.getBottomSheetSlide().setValue(slideOffset);
    }

    public LiveData<Float> getSlideOffset() {
        return state.getBottomSheetSlide();
    }

    /** The show-list button opens the list, or hides it when it is open. */
    public void toggleListView() {
        Integer current = state.getBottomSheetState().getValue();
        if (current == null || current == BottomSheetBehavior.STATE_HIDDEN) {
            trackEvent("ShowList");
            setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            closeBottomSheet(false);
        }
    }

    /** The close buttons (tracked) and a swipe down (not tracked) hide the list. */
    public void closeBottomSheet(boolean trackAnalytics) {
        if (trackAnalytics) {
            trackEvent("CloseList");
        }
        setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void closeBottomSheetWithDefaults() {
        closeBottomSheet(false);
    }

    /** The show-list button works only where the map type has a list. */
    public void bindShowListButton(@Nullable GenericMapCompositeBinding binding) {
        if (binding != null) {
            Boolean listEnabled = state.getShowListToggle().getValue();
            binding.buttonShowList.setEnabled(listEnabled == null || listEnabled);
        }
    }

    /** True while the list waits for its data (the list shows its loader). */
    public LiveData<Boolean> getDrawerOpenState() {
        return state.getShowListLoader();
    }

    public LiveData<MapListData> getErrorLiveData() {
        return state.getListData();
    }

    public LiveData<ListError> createEventBus() {
        return listErrors;
    }

    public LiveData<Void> getRecenterEvents() {
        return state.getScrollToTop();
    }

    public LiveData<MapPinItemBubble> getSelectedListItem() {
        return state.getSelectedListItem();
    }

    /** A list row was tapped: its call to action runs. */
    public void onItemClicked(MapPinItemBubble item) {
        state.getSelectedListItem().setValue(item);
    }

    // ---- map ----

    public LiveData<ImmutableMultimap<GeoPoint, MapPinModel>> getMapItems() {
        return state.getGroupedMapItems();
    }

    /** True while the next pins belong to a new category, so the map drops its pin cache. */
    public boolean isLoading() {
        return state.getCleanMapPinCacheBeforeUpdate();
    }

    public LiveData<Pair<List<GeoPoint>, Boolean>> getBoundsData() {
        return state.getBoundsData();
    }

    public LiveData<List<MapPinModel>> getClusterData() {
        return state.getClusterData();
    }

    public LiveData<List<GeoBounds>> getLocationFilterBounds() {
        return state.getFilterLocationsBounds();
    }

    public LiveData<List<MapPinModel>> getInfoWindowItems() {
        return state.getIxriMexDialogData();
    }

    public LiveData<Boolean> getLocationEnabled() {
        return state.getGuestOnProperty();
    }

    public LiveData<MapPinModel> getPinActionEvent() {
        return state.getInfoWindowSelected();
    }

    public LiveData<List<MapPinModel>> getUpdatedPins() {
        return updatedPins;
    }

    public LiveData<Unit> getClearImagesEvent() {
        return clearImagesEvent;
    }

    public LiveData<backend.BackendType> getMapBubbleCtaStyle() {
        return state.getMapBubbleCTAStyle();
    }

    public void setPropertyMode(boolean onProperty) {
        if (!Objects.equals(state.getGuestOnProperty().getValue(), onProperty)) {
            state.getGuestOnProperty().setValue(onProperty);
        }
    }

    @Nullable
    public MapPinItem<MapPinModel> getSelectedCluster() {
        return state.getSelectedClusterItem();
    }

    /** A tapped pin or cluster: its pins feed the info window; null clears the selection. */
    @SuppressWarnings("unchecked")
    public void setSelectedCluster(@Nullable MapPinItem<? extends MapPinModel> item) {
        state.setSelectedClusterItem((MapPinItem<MapPinModel>) item);
        state.getClusterData().setValue(item != null ? pinsOf((MapPinItem<MapPinModel>) item) : null);
    }

    public boolean getHasMultiplePins() {
        MapPinItem<MapPinModel> cluster = state.getSelectedClusterItem();
        return cluster != null && pinsOf(cluster).size() > 1;
    }

    /** A cluster of several pins opens the dialog that lists them. */
    public void onMultiplePinsSelected() {
        MapPinItem<MapPinModel> cluster = state.getSelectedClusterItem();
        if (cluster != null) {
            state.getIxriMexDialogData().setValue(pinsOf(cluster));
        }
    }

    /** The open info window was tapped: its pin's call to action runs. */
    public void onPinSelected() {
        MapPinItem<MapPinModel> cluster = state.getSelectedClusterItem();
        if (cluster != null) {
            List<MapPinModel> pins = pinsOf(cluster);
            if (!pins.isEmpty()) {
                state.getInfoWindowSelected().setValue(pins.get(0));
            }
        }
    }

    private static List<MapPinModel> pinsOf(MapPinItem<MapPinModel> cluster) {
        List<MapPinModel> pins = new ArrayList<>();
        if (cluster.getItems() != null) {
            for (MapPinModel pin : cluster.getItems()) {
                if (pin != null) {
                    pins.add(pin);
                }
            }
        } else if (cluster.getItem() != null) {
            pins.add(cluster.getItem());
        }
        return pins;
    }

    // ---- analytics ----

    public void trackFilterClick() {
        trackEvent("Filter");
    }

    public void trackAnalyticsEvent(String action) {
        trackEvent(action);
    }

    public void trackEvent(String action) {
        analyticsHelper.trackAction(action, globalAnalytics);
    }

    // ---- subscriptions ----

    private static <T> Runnable subscribe(LiveData<T> source, Observer<T> observer) {
        source.observeForever(observer);
        return () -> source.removeObserver(observer);
    }

    private static void release(@Nullable Runnable subscription) {
        if (subscription != null) {
            subscription.run();
        }
    }

    @Override
    protected void onCleared() {
        release(categoriesSubscription);
        release(filtersSubscription);
        release(dataSubscription);
        release(locationsSubscription);
        release(preferencesSubscription);
    }
}
