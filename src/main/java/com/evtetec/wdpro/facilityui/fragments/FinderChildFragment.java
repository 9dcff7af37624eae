/*
 * Contract for a finder child view that a host fills piece by piece: lists of finder items,
 * schedules and facets grouped by string key, wait times by string key, and then a reload for a
 * given content type.
 */
package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.model.ChildFinderListContents;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.common.collect.ArrayListMultimap;

import java.util.List;
import java.util.Map;

public interface FinderChildFragment {

    void setFacilities(List<FinderItem> facilities);

    void setSchedules(ArrayListMultimap<String, Schedule> schedules);

    void setWaitTimes(Map<String, WaitTimeInfo> waitTimes);

    /**
     * Both a flat list and a keyed multimap are passed, and an implementation may read either one.
     */
    void setGuestServiceFacilities(List<FinderItem> guestServiceList, ArrayListMultimap<String, FinderItem> guestServicesMap);

    void setCharacters(List<com.evtetec.wdpro.facility.model.Character> characters, ArrayListMultimap<String, FinderItem> facilities);

    void setFacilityFacets(ArrayListMultimap<String, FacilityFacet> facilityFacets);

    void reload(ChildFinderListContents contentType);
    
}
