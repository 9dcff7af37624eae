/*
 * Holds the data for one facility details screen: a finder item, its related facilities,
 * schedules, meal periods, facets, parks, policies, discounts, prices and address, plus a flag
 * read once from the app config. Most incoming lists are copied into new ArrayLists at
 * construction, while meal periods and prices keep the caller's list. The finder item can later be
 * swapped for a matching related facility. Schedule and wait-time indexes arrive afterwards
 * through setters, and setSchedulesEvent rebuilds the schedule list from the index for whatever
 * finder item is current at that moment.
 */
package app.melnetix;

import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.facility.model.FacilityPrice;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.model.MonetizationSection;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.ma.das.api.model.asset.DasContent;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;

import app.facility.list.CharacterFacility;
import app.facility.list.FacilityInfo;
import app.facility.list.FacilityItem;
import app.facility.list.FacilityItemWrapper;
import app.facility.list.FacilityType;

import app.facility4.AppConfigManager;

public class MelneTixModel {
    /**
     * Stays null until setFacilityDetails is called, and getFacilityDetails returns it as is.
     */
    private DasContent.FacilityDetails fdsCtaContent;
    /**
     * Not final because replaceFinderItem can swap it; getters that read it, such as
     * getFacilityType, follow the swap.
     */
    private FacilityItem finderItem;
    private final Address address;
    private final ArrayList<FacilityDiscount> facilityDiscounts;
    private final ArrayList<FacilityPolicy> facilityPolicies;
    /**
     * Null until setSchedulesEvent is called; that setter also overwrites scheduleList.
     */
    private ScheduleIndex schedulesEvent;
    private ArrayList<FacilityFacet> facetList;
    private WaitTimeIndex waitTimesEvent;
    private final List<MealPeriod> mealPeriods;
    /**
     * Set only in the constructor and only when the finder item is a FacilityItemWrapper, so it
     * stays null for other items and is not refreshed when replaceFinderItem swaps the item.
     */
    private MonetizationSection monetizationSection;
    private final ArrayList<FacilityItem> relatedFacilities;
    private final boolean isPrepaid;
    private ArrayList<Schedule> scheduleList;
    private final ArrayList<FacilityInfo> themeParks;
    private final List<FacilityPrice> facilityPrices;
    private final String playAppDeepLink;
    private final boolean isNdreEnabled;
    private final boolean isParkOpen;

    public MelneTixModel(FacilityItem finderItem, List<FacilityItem> relatedFacilities, List<Schedule> scheduleList, List<MealPeriod> mealPeriodList, boolean isPrepaid, List<FacilityFacet> facetList,
                             List<FacilityInfo> themeParks, List<FacilityPolicy> facilityPolicies, List<FacilityDiscount> facilityDiscounts, Address address, boolean isParkOpen,
                             List<FacilityPrice> prices, String playAppDeepLink, AppConfigManager appConfigManager) {
        this.finderItem = finderItem;
        this.address = address;
        this.isParkOpen = isParkOpen;
        // Lists.newArrayList copies the elements into a new list, so later changes to the caller's
        // lists do not show here; mealPeriodList and prices below are kept by reference instead.
        this.facilityPolicies = Lists.newArrayList(facilityPolicies);
        this.facilityDiscounts = Lists.newArrayList(facilityDiscounts);
        this.relatedFacilities = Lists.newArrayList(relatedFacilities);
        this.scheduleList = Lists.newArrayList(scheduleList);
        this.mealPeriods = mealPeriodList;
        this.isPrepaid = isPrepaid;
        this.facetList = Lists.newArrayList(facetList);
        this.themeParks = Lists.newArrayList(themeParks);
        this.facilityPrices = prices;
        this.playAppDeepLink = playAppDeepLink;
        if (finderItem instanceof FacilityItemWrapper) {
            this.monetizationSection = ((FacilityItemWrapper) finderItem).getMonetizationSection();
        }
        // The flag is read once here, and later config changes are not seen by this model.
        this.isNdreEnabled = appConfigManager.isRenlaTixEnabled();
    }

    public Address getAddress() {
        return address;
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

    public FacilityType getFacilityType() {
        return finderItem.getFacilityType();
    }

    public DasContent.FacilityDetails getFacilityDetails() {
        return fdsCtaContent;
    }

    public FacilityItem getFinderItem() {
        return finderItem;
    }

    public List<MealPeriod> getMealPeriods() {
        return mealPeriods;
    }

    public MonetizationSection getMonetizationSection() {
        // Falls back to an empty section when the item has none
        return monetizationSection == null ? new MonetizationSection.Builder().build() : monetizationSection;
    }

    public List<FacilityPrice> getFacilityPrices() {
        return facilityPrices;
    }

    public List<FacilityItem> getRelatedFacilities() {
        return relatedFacilities;
    }

    public ArrayList<Schedule> getScheduleList() {
        return scheduleList;
    }

    public ScheduleIndex getSchedulesEvent() {
        return schedulesEvent;
    }

    public List<FacilityInfo> getThemeParks() {
        return themeParks;
    }

    public WaitTimeIndex getWaitTimesEvent() {
        return waitTimesEvent;
    }

    public boolean isNdreEnabled() {
        return isNdreEnabled;
    }

    // Replaces the finder item with the first related facility sharing its non-empty location id
    public void replaceFinderItem(List<FacilityItem> relatedFacilities) {
        for (FacilityItem facilityItem : relatedFacilities) {
            // An empty location id never matches, even when the finder item's id is also empty.
            // For example, a finder id "L1" with related ids "", "L2", "L1", "L1" picks the third
            // item; with no match, finderItem is left as it was.
            if (!((CharacterFacility) facilityItem).getLocationId().isEmpty() && ((CharacterFacility) facilityItem).getLocationId().equals(((CharacterFacility) finderItem).getLocationId())) {
                finderItem = facilityItem;
                break;
            }
        }
    }

    public void setFacetList(List<FacilityFacet> facetList) {
        this.facetList = Lists.newArrayList(facetList);
    }

    public void setFacilityDetails(DasContent.FacilityDetails facilityDetails) {
        this.fdsCtaContent = facilityDetails;
    }

    public void setSchedulesEvent(ScheduleIndex schedulesEvent) {
        this.schedulesEvent = schedulesEvent;
        // Schedules are looked up by the display id of the finder item current at this call, so
        // replaceFinderItem must run first if the swapped item's schedules are wanted; a later
        // swap leaves this list unchanged.
        this.scheduleList = (ArrayList<Schedule>) schedulesEvent.getSchedules(finderItem.getDisplayId());
    }

    public void setWaitTimesEvent(WaitTimeIndex waitTimesEvent) {
        this.waitTimesEvent = waitTimesEvent;
    }

    /**
     * Checks the raw field rather than getMonetizationSection, so the empty fallback section does
     * not count as present.
     */
    public boolean hasMonetizationSection() {
        return monetizationSection != null;
    }
}
