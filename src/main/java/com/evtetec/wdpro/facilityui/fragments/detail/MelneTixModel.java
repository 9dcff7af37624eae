/*
 * Holds the data for one facility or character detail screen. The constructor takes the item and
 * its related lists and copies most of the lists into new ArrayLists. It also reads the NDRE flag
 * from Vendomatic and the monetization section from the item, once each. After construction,
 * setWaitTimesEvent stores wait times, setSchedules swaps in the schedule list for the current
 * item, and setCharacters may replace the item itself. Order matters: setSchedules looks schedules
 * up by the base facility id of whichever item is current when it is called.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.facility.model.FacilityPrice;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.model.MonetizationSection;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.Property;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class MelneTixModel {

    private final List<FinderItem> relatedFacilities;
    private final List<MealPeriod> mealPeriods;
    private final ArrayList<Property> themeParks;
    private final ArrayList<FacilityFacet> facetList;
    private final boolean isPrepaid;
    private final ArrayList<FacilityDiscount> facilityDiscounts;
    private final ArrayList<FacilityPolicy> facilityPolicies;
    private final String playAppDeepLink;
    private final List<FacilityPrice> facilityPrices;
    private final Address address;
    private final boolean isParkOpen;
    /**
     * Not final: setCharacters can replace it with a matching item from a character list, and
     * later getters and setSchedules then use the replacement.
     */
    private FinderItem finderItem;
    private ArrayList<Schedule> scheduleList;
    private WaitTimesEvent waitTimesEvent;
    private SchedulesEvent schedulesEvent;
    private final boolean isNdreEnabled;
    /**
     * Set only when the constructor's item is a FacilityFinderItem; null means no section. It is
     * not refreshed when setCharacters swaps the item.
     */
    private MonetizationSection monetizationSection;

    public MelneTixModel(FinderItem finderItem, List<FinderItem> relatedFacilities, List<Schedule> scheduleList,
            List<MealPeriod> mealPeriods, boolean isPrepaid, List<FacilityFacet> facetList, List<Property> themeParks,
            List<FacilityPolicy> facilityPolicies, List<FacilityDiscount> facilityDiscounts, Address address,
            boolean isParkOpen, List<FacilityPrice> facilityPrices, String playAppDeepLink, Vendomatic vendomatic ) {
        this.finderItem = finderItem;
        this.address = address;
        this.isParkOpen = isParkOpen;
        // Guava's Lists.newArrayList copies each list, so later changes to the caller's lists do
        // not show here; mealPeriods and facilityPrices below are kept as the caller's own lists.
        this.facilityPolicies = Lists.newArrayList(facilityPolicies);
        this.facilityDiscounts = Lists.newArrayList(facilityDiscounts);
        this.relatedFacilities = Lists.newArrayList(relatedFacilities);
        this.scheduleList = Lists.newArrayList(scheduleList);
        this.mealPeriods = mealPeriods;
        this.isPrepaid = isPrepaid;
        this.facetList = Lists.newArrayList(facetList);
        this.themeParks = Lists.newArrayList(themeParks);
        this.facilityPrices = facilityPrices;
        this.playAppDeepLink = playAppDeepLink;

        if (finderItem instanceof FacilityFinderItem) {
            this.monetizationSection = ((FacilityFinderItem) finderItem).getMonetizationSection();
        }

        // Read once here, so a later change to the Vendomatic setting does not reach this model.
        this.isNdreEnabled = vendomatic.isNDREEnabled();
    }

    public boolean isNdreEnabled() {
        return isNdreEnabled;
    }

    public boolean shouldDisplayMonetizationSection() {
        return monetizationSection != null;
    }

    public MonetizationSection getMonetizationSection() {
        // Returns an empty built section instead of null so callers can read its fields without a
        // null check; shouldDisplayMonetizationSection decides whether it is shown.
        if (monetizationSection == null) {
            return new MonetizationSection.Builder().build();
        }

        return monetizationSection;
    }

    public FinderItem getFinderItem() {
        return finderItem;
    }

    public FacilityType getFacilityType() {
        return finderItem.getFacilityType();
    }

    public List<FinderItem> getRelatedFacilities() {
        return relatedFacilities;
    }

    public ArrayList<Schedule> getScheduleList() {
        return scheduleList;
    }

    public List<MealPeriod> getMealPeriods() {
        return mealPeriods;
    }

    public boolean isPrepaid() {
        return isPrepaid;
    }

    public List<Property> getThemeParks() {
        return themeParks;
    }

    public List<FacilityFacet> getFacetList() {
        return facetList;
    }

    public List<FacilityDiscount> getFacilityDiscounts() {
        return facilityDiscounts;
    }

    public List<FacilityPolicy> getFacilityPolicies() {
        return facilityPolicies;
    }

    public List<FacilityPrice> getPrices() {
        return facilityPrices;
    }

    public WaitTimesEvent getWaitTimesEvent() {
        return waitTimesEvent;
    }

    public Address getAddress() {
        return address;
    }

    public void setWaitTimesEvent( WaitTimesEvent waitTimesEvent ) {
        this.waitTimesEvent = waitTimesEvent;
    }

    public void setCharacters( List<FinderItem> characters ) {
        // Every element and the current item are cast to CharacterFinderItem, so this suits only
        // models built for a character. The first entry whose non-empty location id equals the
        // current item's becomes the new item. An empty id never matches, and with no match the
        // item stays as it was.
        for ( FinderItem match : characters ) {
            CharacterFinderItem characterItem = (CharacterFinderItem) match;
            if ( !characterItem.getItemLocationId().isEmpty() && characterItem.getItemLocationId()
                    .equals( ((CharacterFinderItem) finderItem).getItemLocationId() ) ) {
                finderItem = match;
                break;
            }

        }
    }

    public void setSchedules( SchedulesEvent schedulesEvent ) {
        this.schedulesEvent = schedulesEvent;
        // Uses the base facility id of the current item, which is the replacement's id if
        // setCharacters ran first; the returned list is cast to ArrayList and replaces the old
        // schedules.
        scheduleList = (ArrayList<Schedule>) schedulesEvent.getSchedulesForFacility( finderItem.getBaseFacilityId() );
    }

    public SchedulesEvent getSchedulesEvent() {
        return schedulesEvent;
    }
}
