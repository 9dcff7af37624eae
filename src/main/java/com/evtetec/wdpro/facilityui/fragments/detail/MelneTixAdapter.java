/*
 * Builds the list of detail sections for one facility and keeps it in step with later data.
 * setMelneTixModel must run first: it wraps the model and the injected helpers in a
 * MelneTixViewModel, gets a map of section items to delegate adapters from the configuration, and
 * shows those items. Later wait-time, schedule and character data are stored on that view model,
 * and wait-time and schedule updates may drop the section whose view type is 25010. Before the
 * first setMelneTixModel call the update and tracking methods do nothing or return empty results.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.app.Activity;

import androidx.collection.SparseArrayCompat;

import com.evtetec.wdpro.valdelio.ScreenType;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.GenericBaseRecyclerViewAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.detail.config.MelneTixConfiguration;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter;
import com.evtetec.wdpro.support.activities.FoundationStackActivity;
import com.evtetec.wdpro.support.activities.StackActivityType;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Adapter that displays the detail sections for a selected facility.
 */
public class MelneTixAdapter extends GenericBaseRecyclerViewAdapter<RecyclerViewType> {

    @Inject
    protected List<Property> properties;

    @Inject
    protected FacilityTypeContainer facilityTypeContainer;

    @Inject
    protected Time time;
    @Inject
    protected FacetCategoryConfig facetCategoryConfig;

    @Inject
    protected FacilityLocationRule facilityLocationRule;

    @Inject
    protected MelneTixConfiguration melneTixConfiguration;

    @Inject
    protected SchedulesFilter schedulesFilter;

    @Inject
    protected FacilityStatusRule facilityStatusRule;

    private boolean isFoundation;

    private MelneTixViewModel melneTixViewModel;

    /**
     * Fields are injected through the application's facility UI component, so the application
     * context must implement FacilityUIComponentProvider or the cast fails. isFoundation stays
     * true for any activity that is neither a FoundationStackActivity nor a StackActivityType.
     * FoundationStackActivity is checked first, and for it the flag is true only when its type is
     * ScreenType.FOUNDATION.
     */
    public MelneTixAdapter(Activity activity) {
        ((FacilityUIComponentProvider) activity.getApplicationContext()).getFacilityUiComponent().inject(this);
        // Maps each view type to the delegate adapter that draws it; it is filled in
        // setMelneTixModel.
        delegateAdapters = new SparseArrayCompat<>();
        this.isFoundation = true;
        if (activity instanceof FoundationStackActivity) {
            this.isFoundation = ((FoundationStackActivity) activity).getType() == ScreenType.FOUNDATION;
        } else if (activity instanceof StackActivityType) {
            this.isFoundation = false;
        }
    }

    public void setMelneTixModel(MelneTixModel melneTixModel,
            FinderDetailsActivity.DetailsContext facilityContext,
            boolean hideRelatedLocationArea, int locationSource, String facilityName,
            List<String> backNavigationIdentifiers) {
        // Clearing first makes each call replace the sections instead of appending to them.
        items.clear();
        // A new view model is built on each call, so wait times, schedules or characters set on
        // the previous one are not carried over.
        melneTixViewModel = new MelneTixViewModel(melneTixModel, time, schedulesFilter, facilityTypeContainer,
                facetCategoryConfig, facilityLocationRule, facilityContext, hideRelatedLocationArea, locationSource,
                facilityName, backNavigationIdentifiers, isFoundation);
        Map sections = melneTixConfiguration.sectionsAdapterForFinderItem(melneTixViewModel);
        // Each raw-typed key is a RecyclerViewType section item and each value is its delegate,
        // which is stored under the key's view type; an earlier delegate with the same view type
        // is replaced.
        for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
            ((SparseArrayCompat) delegateAdapters)
                    .put(((RecyclerViewType) entry.getKey()).getViewType(), entry.getValue());
        }
        // Items follow the key iteration order of the map the configuration returned, so that map
        // decides the section order.
        items.addAll(sections.keySet());
        notifyDataSetChanged();
    }

    public void onWaitTimesUpdated(WaitTimesEvent event) {
        // Updates that arrive before setMelneTixModel are dropped, not queued.
        if (melneTixViewModel != null) {
            melneTixViewModel.setWaitTimesEvent(event);
            updateAdapter();
        }
    }

    public void onSchedulesUpdated(SchedulesEvent schedulesEvent) {
        if (melneTixViewModel != null) {
            melneTixViewModel.setSchedulesEvent(schedulesEvent);
            updateAdapter();
        }
    }

    /**
     * Does a linear scan and returns the first item with the given view type, or null when nothing
     * matches or items is null.
     */
    public RecyclerViewType getItemByRecyclerViewType(int viewType) {
        if (items != null) {
            for (RecyclerViewType item : items) {
                if (item.getViewType() == viewType) {
                    return item;
                }
            }
        }
        return null;
    }

    private void updateAdapter() {
        RecyclerViewType scheduleItem = getItemByRecyclerViewType(25010);
        // The item is removed when it is present and today has no schedules, or when today has any
        // REFURBISHMENT or CLOSED schedule. For example, a present item with one CLOSED entry for
        // today is removed even if other schedules exist.
        if ((scheduleItem != null && melneTixViewModel.getSchedulesForToday().isEmpty()) ||
                !melneTixViewModel.getScheduleTypeForToday(Schedule.ScheduleType.REFURBISHMENT,
                        Schedule.ScheduleType.CLOSED).isEmpty()) {
            removeViewTypeAndNotify(scheduleItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Needs setMelneTixModel to have run first, since the view model is used without a null
     * check.
     */
    public void setCharacters(List<FinderItem> characters) {
        melneTixViewModel.setCharacters(characters);
        notifyDataSetChanged();
    }

    /**
     * Before setMelneTixModel this returns a new, empty, mutable map, so callers can merge it
     * without a null check.
     */
    public Map<String, String> getTrackableAttributes() {
        if (melneTixViewModel != null) {
            return melneTixViewModel.getTrackableAttributes();
        }
        return Maps.newHashMap();
    }
}
