/*
 * Turns a MelneTixModel into values a facility details screen can use: flags for facets,
 * schedules, reservations and map use, formatted address and location text, filtered facet and
 * schedule lists, and a flat map of analytics parameters. Facet questions go through the
 * FacetCatalog, which maps each category type to the id or value string matched against the
 * model's facet list. Schedule questions pass the model's current schedule list and the start of
 * today to the ScheduleFilter. Setter calls only forward to the model, so the order in which the
 * model is updated applies here too.
 */
package app.melnetix;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPrice;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;
import com.evtetec.wdpro.ma.das.api.model.asset.DasContent;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import app.dashboard.res.StringResources;

import app.facility.FacetCatalog;
import app.facility.FacilityTypeResolver;

import app.facet.status.FacilityLocationRule;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;

import app.facility.list.DisplayableFilter;
import app.facility.list.FacilityItem;
import app.facility.list.FacilityItemWrapper;
import app.facility.list.FilterFacet;

import app.map4.CtaAction;
import app.map4.ScheduleFilter;

import app.forecast.ForecastedWaitTimeModel;

/**
 * An adapter item that derives display and analytics values from a MelneTixModel. Setters pass
 * straight through to the model.
 */
public class MelneTixViewModel implements AdapterItem {
    private final MelneTixModel melneTixModel;
    /**
     * Supplies the time formats and the start of today used by the schedule filters and by the
     * return-window math.
     */
    private final DateUtils time;
    private final ScheduleFilter schedulesFilter;
    private final FacilityTypeResolver facilityTypeContainer;
    private final FacetCatalog facetCategoryConfig;
    private final FacilityLocationRule facilityLocationRule;
    private final FinderDetailsActivity.DetailsContext detailsContext;
    private final boolean hideRelatedLocationArea;
    /**
     * Passed, together with the current finder item, to facilityLocationRule in getLocationText.
     */
    private final int locationSource;
    private final String facilityName;
    private final List<String> backNavigationIdentifiers;
    private final boolean isFoundation;
    private final String entitlementId;
    /**
     * Created at declaration so it already exists when the constructor fills it;
     * getCtaIdentifiersToHide returns this same set, so changes made by callers show here.
     */
    private Set<String> ctaIdentifiersToHide = new HashSet<>();
    private List<ForecastedWaitTimeModel> forecastedWaitTimeModel;

    public MelneTixViewModel(MelneTixModel melneTixModel, DateUtils time, ScheduleFilter schedulesFilter, FacilityTypeResolver facilityTypeContainer, FacetCatalog facetCategoryConfig,
                                 FacilityLocationRule facilityLocationRule, FinderDetailsActivity.DetailsContext detailsContext, boolean hideRelatedLocationArea, int locationSource,
                                 String facilityName, List<String> backNavigationIdentifiers, boolean isFoundation, ExpeditedAccessDataModel defaultWaitTimeModel, List<ForecastedWaitTimeModel> forecastedWaitTimeModel,
                                 String entitlementId, ArrayList<String> ctas) {
        this.melneTixModel = melneTixModel;
        this.time = time;
        this.schedulesFilter = schedulesFilter;
        this.facilityTypeContainer = facilityTypeContainer;
        this.facetCategoryConfig = facetCategoryConfig;
        this.facilityLocationRule = facilityLocationRule;
        this.detailsContext = detailsContext;
        this.hideRelatedLocationArea = hideRelatedLocationArea;
        this.locationSource = locationSource;
        this.facilityName = facilityName;
        this.backNavigationIdentifiers = backNavigationIdentifiers;
        this.isFoundation = isFoundation;
        this.forecastedWaitTimeModel = forecastedWaitTimeModel;
        this.entitlementId = entitlementId;
        initCtaIdentifiersToHide(ctas);
    }

    // Minutes between now and the given return time, or null if it can't be parsed
    @Nullable
    private String getRenlaTixWindow(String renlaTixTime) {
        DateFormat time12Format = time.getTime12Format();
        try {
            Date renlaTixDate = time12Format.parse(renlaTixTime);
            long nowInTimeZone = DateUtils.now().getTime();
            // Both times are reduced with getMinutesOfDay before subtracting, so the date parts do
            // not enter the result. If that gives 660 for the return time and 615 for now, the
            // result is "45"; a return time earlier than now gives a negative string such as
            // "-30".
            int nowMinutes = time.getMinutesOfDay(nowInTimeZone);
            long renlaTixTimeMinutes = time.getMinutesOfDay(renlaTixDate.getTime());
            int window = (int) (renlaTixTimeMinutes - nowMinutes);
            return String.valueOf(window);
        } catch (ParseException ignored) {
            // A time that does not fit the 12-hour format ends here, and buildAnalyticsParams then
            // writes no fpreturn keys.
            return null;
        }
    }

    private void initCtaIdentifiersToHide(ArrayList<String> ctas) {
        // The values from CtaAction.formatCTAsIdentifier are added once, at construction; nothing
        // else in this class changes the set.
        ctaIdentifiersToHide.addAll(CtaAction.formatCTAsIdentifier(ctas));
    }

    /**
     * Capitalizes the first letter after any run of non-letters and lowercases the rest, then
     * turns underscores into spaces. For example, "THEME_PARK" becomes "Theme_Park" in the loop,
     * since '_' starts a new word, and "Theme Park" after the replace; null gives null.
     */
    private String toTitleCase(String str) {
        if (str != null) {
            boolean space = true;
            StringBuilder builder = new StringBuilder(str);
            final int len = builder.length();

            for (int i = 0; i < len; ++i) {
                char c = builder.charAt(i);
                if (space) {
                    if (Character.isLetter(c)) {
                        builder.setCharAt(i, Character.toTitleCase(c));
                        space = false;
                    }
                } else {

                    if (Character.isLetter(c)) {
                        builder.setCharAt(i, Character.toLowerCase(c));
                    } else {
                        // Any non-letter, including digits and underscores, starts a new word;
                        // while waiting for a letter, further non-letters keep the flag set.
                        space = true;
                    }
                }
            }
            return builder.toString().replace("_", " ");
        }
        return null;
    }

    /**
     * This converts to the 12-hour format that getRenlaTixWindow parses with, so the two formats
     * must stay matched.
     */
    private String formatTime(String renlaTixTime) {
        return DateUtils.reformatDate(renlaTixTime, time.getTimeFormat(), time.getTime12Format());
    }

    /**
     * Reads through the model's fallback, so when there is no monetization section the title comes
     * from a newly built empty section.
     */
    public String getTitle3() {
        return melneTixModel.getMonetizationSection().getTitle();
    }

    public Map<String, String> buildAnalyticsParams() {
        Map<String, String> analyticsParams = new HashMap<>();
        FacilityItem item = melneTixModel.getFinderItem();
        // Stays null when no wait-time index has been set or the lookup returns null; then the
        // fpreturn defaults are written and the "closed" key is left out.
        WaitTimeInfo waitTimeInfo = null;
        analyticsParams.put("page.detailname", item.getName());
        analyticsParams.put("entity.type", toTitleCase(item.getFacilityType().name()));
        // Only the part before the first semicolon is sent: an id "A;B" gives "A", and an id with
        // no semicolon is sent whole.
        analyticsParams.put("onesourceid", item.getId().split(";")[0]);
        analyticsParams.put("view.type", "Detail");
        if (melneTixModel.getWaitTimesEvent() != null) {
            waitTimeInfo = melneTixModel.getWaitTimesEvent().getWaitTimeInfoById(item.getId());
        }

        String hasTextDescription = "0";
        String hasCTA = "0";

        // The raw presence check is used so the empty fallback section does not set either flag.
        // The header flag is "1" if the title or the subtitle is non-empty; the button flag needs
        // both the CTA title and the deeplink.
        if (melneTixModel.hasMonetizationSection()) {
            String title = melneTixModel.getMonetizationSection().getTitle();
            String subtitle = melneTixModel.getMonetizationSection().getSubtitle();

            hasTextDescription = TextUtils.isEmpty(title) && TextUtils.isEmpty(subtitle) ? "0" : "1";

            String ctaTitle = melneTixModel.getMonetizationSection().getCtaTitle();
            String ctaDeeplink = melneTixModel.getMonetizationSection().getCtaDeeplink();

            hasCTA = !TextUtils.isEmpty(ctaTitle) && !TextUtils.isEmpty(ctaDeeplink) ? "1" : "0";
        }

        analyticsParams.put("steAppMon.header", hasTextDescription);
        analyticsParams.put("steAppMon.button", hasCTA);

        // Start and end must both be non-null and non-empty, and the start must not carry the
        // unavailable marker; otherwise the "None Available" and "None" pair is written. If these
        // checks pass but the window comes back null, no fpreturn key is written at all.
        if (waitTimeInfo != null && waitTimeInfo.getRenlaTixStart() != null && waitTimeInfo.getRenlaTixEnd() != null && !waitTimeInfo.getRenlaTixStart().isEmpty() && !waitTimeInfo.getRenlaTixEnd().isEmpty() && !waitTimeInfo.getRenlaTixStart().contains("RENLATIX is Not Available")) {

            // The start time is reformatted into the 12-hour form that getRenlaTixWindow parses,
            // and that same string is sent as fpreturn.time.
            String renlaTixTime = formatTime(waitTimeInfo.getRenlaTixStart());
            String fpWindow = getRenlaTixWindow(renlaTixTime);
            if (!TextUtils.isEmpty(fpWindow)) {
                analyticsParams.put("fpreturn.time", renlaTixTime);
                analyticsParams.put("fpreturn.window", fpWindow);
            }
        } else {
            analyticsParams.put("fpreturn.time", "None Available");
            analyticsParams.put("fpreturn.window", "None");
        }

        List<String> locations = new ArrayList<>();
        locations.add(item.getAncestorThemePark());
        locations.add(item.getAncestorResort());
        locations.add(item.getAncestorEntertainmentVenue());

        // The first non-null value of theme park, resort and entertainment venue wins, in that
        // order; with all three null, the location value is null.
        String location = Iterables.find(locations, Predicates.notNull(), null);
        // The land is appended only for FacilityItemWrapper items with a non-empty land, so park
        // "P" and land "L" give "P:L".
        if (location != null && item instanceof FacilityItemWrapper) {
            String charAttributes = item.getAncestorLand();
            if (!TextUtils.isEmpty(charAttributes)) {
                location = location + ":" + charAttributes;
            }
        }

        analyticsParams.put("location", location);
        // The refurb flag is "1" when the day-and-type filter for the start of today returns any
        // REFURBISHMENT schedule.
        analyticsParams.put("refurb", getSchedules(Schedule.ScheduleType.REFURBISHMENT).isEmpty() ? "0" : "1");
        if (waitTimeInfo != null) {
            analyticsParams.put("closed", !waitTimeInfo.isDown() ? "0" : "1");
        }

        return analyticsParams;
    }

    public boolean hasFacetsFor(@NonNull FilterFacet.FacetCategoryType facetCategoryType) {
        return !getFacetsFor(facetCategoryType).isEmpty();
    }

    public boolean isBackNavigationIdentifier(String identifier) {
        // A null or empty list means no identifier counts as a back-navigation one.
        if (backNavigationIdentifiers != null && !backNavigationIdentifiers.isEmpty()) {
            return backNavigationIdentifiers.contains(identifier);
        }
        return false;
    }

    public boolean hasExpressAccess() {
        return hasFacet(FilterFacet.FacetCategoryType.EA);
    }

    public boolean hasExpressAccessPlus() {
        return hasFacet(FilterFacet.FacetCategoryType.EA_PLUS);
    }

    /**
     * Matches facet ids against the single id the catalog gives for the category, unlike
     * getFacetsFor, which filters by category. No facets, or a null or empty configured id, gives
     * false without looping.
     */
    public boolean hasFacet(FilterFacet.FacetCategoryType facetCategory) {
        String targetFacetValue = getFacetIdentifier(facetCategory);
        List<FacilityFacet> facets = getMelneTixModel().getFacetList();
        if (facets.isEmpty() || Strings.isNullOrEmpty(targetFacetValue)) {
            return false;
        }
        for (FacilityFacet facilityFacet : facets) {
            if (targetFacetValue.equals(facilityFacet.getFacetId())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Any non-null id counts, including an empty string, and the result is boxed as a Boolean.
     */
    public Boolean hasEntitlementId(){
        boolean hasEntitlementIdValue = false;
        if(entitlementId!=null){
            hasEntitlementIdValue = true;
        }
        return hasEntitlementIdValue;
    }

    public boolean isMobileOrder() {
        return detailsContext == FinderDetailsActivity.DetailsContext.MOBILE_ORDER;
    }

    public boolean hasVirtualQueue() {
        return hasFacet(FilterFacet.FacetCategoryType.VQ);
    }

    /**
     * Only forwards the call. Because setSchedulesEvent looks up schedules by the current finder
     * item, calling this first makes a later schedule update use the swapped item.
     */
    public void updateFinderItem(List<FacilityItem> relatedFacilities) {
        if (melneTixModel != null) {
            melneTixModel.replaceFinderItem(relatedFacilities);
        }
    }

    public void setFacetList(List<FacilityFacet> facetList) {
        if (melneTixModel != null) {
            melneTixModel.setFacetList(facetList);
        }
    }

    public void setFacilityDetails(DasContent.FacilityDetails facilityDetails) {
        if (melneTixModel != null) {
            melneTixModel.setFacilityDetails(facilityDetails);
        }
    }

    public void setSchedulesEvent(ScheduleIndex schedulesEvent) {
        if (melneTixModel != null) {
            melneTixModel.setSchedulesEvent(schedulesEvent);
        }

    }

    public void setWaitTimesEvent(WaitTimeIndex waitTimesEvent) {
        if (melneTixModel != null) {
            melneTixModel.setWaitTimesEvent(waitTimesEvent);
        }
    }

    /**
     * True if any of four sources has content: accessibility facet categories, interest facets,
     * facility policies, or a physical-considerations message (anything but the -1 sentinel).
     */
    public boolean hasAccessibilityOptions() {
        return !getFacetCategories().isEmpty()
                || !getFacetsFor(FilterFacet.FacetCategoryType.INTERESTS).isEmpty()
                || !melneTixModel.getFacilityPolicies().isEmpty()
                || getPhysicalConsiderationsMessageId() != -1;
    }

    public boolean isFindOnMapEnabled() {
        // A HIDE_MAP facet turns the map off even for an item with coordinates.
        return !hasFacet(FilterFacet.FacetCategoryType.HIDE_MAP) && melneTixModel.getFinderItem().hasCoordinates();
    }

    public boolean shouldShowReservation() {
        // Needs the config flag captured in the model and at least one of an NDRE link or a
        // reservable-experience href.
        return (melneTixModel.isNdreEnabled() && (getReservationId() != null || getReservationHref() != null));
    }

    public boolean hasPerformanceSchedules() {
        // OPERATING and SPECIAL_TICKETING_EVENT count both here and in hasOperatingHours, so an
        // item with only operating hours for the filtered day also reports performance schedules.
        return !getSchedules(Schedule.ScheduleType.OPERATING, Schedule.ScheduleType.PERFORMANCE_TIME, Schedule.ScheduleType.SPECIAL_TICKETING_EVENT, Schedule.ScheduleType.NO_PERFORMANCE).isEmpty();
    }

    public boolean hasOperatingHours() {
        return !getSchedules(Schedule.ScheduleType.OPERATING, Schedule.ScheduleType.SPECIAL_TICKETING_EVENT).isEmpty();
    }

    public boolean hasMonetizationSection() {
        return melneTixModel.hasMonetizationSection();
    }

    public List<DisplayableFilter> getFacetCategories() {
        return facetCategoryConfig.getAccessibilityFacets(melneTixModel.getFacetList());
    }

    public String getFormattedAddress() {
        // Returns "" when the model has no address. Otherwise, a first line "1 Main St", an empty
        // second line, city "Town", state "ST" and postal code "12345" give "1 Main St\nTown, ST
        // 12345"; a second line adds its own line break, and an empty postal code drops the
        // trailing space.
        String address = "";
        Address addressFromDetails = melneTixModel.getAddress();
        if (addressFromDetails != null) {
            StringBuilder addressBuilder = new StringBuilder();
            addressBuilder.append(addressFromDetails.getFirstLine());
            // At this point address is still "", so an empty second line appends nothing.
            addressBuilder.append(Strings.isNullOrEmpty(addressFromDetails.getSecondLine()) ? address : "\n" + addressFromDetails.getSecondLine());
            addressBuilder.append("\n");
            addressBuilder.append(addressFromDetails.getCity());
            addressBuilder.append(", ");
            addressBuilder.append(addressFromDetails.getState());
            if (!Strings.isNullOrEmpty(addressFromDetails.getPostalCode())) {
                addressBuilder.append(" ");
                addressBuilder.append(addressFromDetails.getPostalCode());
            }
            address = addressBuilder.toString();
        }
        return address;
    }

    public String getReservationHref() {
        FacilityItem finderItem = getFinderItem();
        if (finderItem instanceof FacilityItemWrapper) {
            // Any null link along getDeepLinks and getReservableExperience throws a
            // NullPointerException, which is caught so that the result is null.
            try {
                return ((FacilityItemWrapper) finderItem).getDeepLinks().getReservableExperience().getHref();
            } catch (NullPointerException ignored) {
                return null;
            }
        }
        return null;
    }

    public ExpeditedAccessDataModel getDefaultWaitTimeModel() {
        return null;
    }

    public List<FacilityFacet> getFacetsFor(@NonNull FilterFacet.FacetCategoryType facetCategoryType) {
        // The catalog's value string for the category is the filter key, and the result lists the
        // model's facets that fall in that category.
        return FacilityFacet.filterByCategory(melneTixModel.getFacetList(), facetCategoryConfig.getValueStringForType(facetCategoryType));
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public String getFacetValue(FilterFacet.FacetCategoryType facetCategoryType) {
        return facetCategoryConfig.getDisplayString(facetCategoryType);
    }

    public String getFacetIdentifier(FilterFacet.FacetCategoryType facetCategoryType) {
        return facetCategoryConfig.getValueStringForType(facetCategoryType);
    }

    public List<FacilityFacet> getAllFacetsFor(FilterFacet.FacetCategoryType facetCategoryType) {
        // Collects getFacetsFor for each category in the catalog's group, in group order; nothing
        // removes a facet returned under more than one category.
        List<FilterFacet.FacetCategoryType> facetCategories = facetCategoryConfig.getFacetGroup(facetCategoryType);
        List<FacilityFacet> allFacets = Lists.newArrayList();
        for (FilterFacet.FacetCategoryType category : facetCategories) {
            allFacets.addAll(getFacetsFor(category));
        }
        return allFacets;
    }

    public List<FacilityDiscount> getDiscounts() {
        return melneTixModel.getFacilityDiscounts();
    }

    public String getFacilityName() {
        return facilityName;
    }

    public MelneTixModel getMelneTixModel() {
        return melneTixModel;
    }

    public FacilityItem getFinderItem() {
        return melneTixModel.getFinderItem();
    }

    public List<ForecastedWaitTimeModel> getForecastedWaitTimeModel() {
        return forecastedWaitTimeModel;
    }

    public Set<String> getCtaIdentifiersToHide(){
        return ctaIdentifiersToHide;
    }

    public String getLocationText() {
        return facilityLocationRule.getLocation(melneTixModel.getFinderItem(), locationSource);
    }

    public List<MealPeriod> getMealPeriods() {
        return melneTixModel.getMealPeriods();
    }


    public String getReservationId() {
        // Only FacilityItemWrapper items carry this link, and any other item gives null.
        if (getFinderItem() instanceof FacilityItemWrapper) {
            return ((FacilityItemWrapper) getFinderItem()).getNdreLink();
        }
        return null;
    }

    @StringRes
    public int getPhysicalConsiderationsMessageId() {
        // Narrows the facets to the physical-considerations category first, then looks for
        // specific ids inside that subset. Health concerns win over expectant mothers when both
        // are present; neither of them, or no facets in the category, gives -1.
        List<FacilityFacet> physicalConsiderationsFacets = FacilityFacet.filterByCategory(melneTixModel.getFacetList(), getFacetIdentifier(FilterFacet.FacetCategoryType.ACCESSIBILITY_PHYSICAL_CON));
        if (!physicalConsiderationsFacets.isEmpty()) {
            if (!FacilityFacet.filterById(physicalConsiderationsFacets, getFacetIdentifier(FilterFacet.FacetCategoryType.HEALTH_CONCERNS)).isEmpty()) {
                return StringResources.cb_physical_considerations_health_advisory;
            } else if (!FacilityFacet.filterById(physicalConsiderationsFacets, getFacetIdentifier(FilterFacet.FacetCategoryType.EXPECTANT_MOTHERS)).isEmpty()) {
                return StringResources.cb_physical_considerations_expecting_mother;
            }
        }
        return -1;
    }

    public List<FacilityPrice> getPrices() {
        return melneTixModel.getFacilityPrices();
    }

    public List<Schedule> getSchedules(Schedule.ScheduleType... scheduleType) {
        // Reads the model's schedule list at each call, so results change after setSchedulesEvent
        // replaces it; the start of today is taken fresh each time.
        return schedulesFilter.filterByDayAndType(time.getStartOfToday(), melneTixModel.getScheduleList(), scheduleType);
    }

    public List<Schedule> getAllSchedules() {
        // Same day filter as getSchedules, but keeps every type.
        return schedulesFilter.filterByDay(time.getStartOfToday(), melneTixModel.getScheduleList());
    }

    public String getCtaDeeplink2() {
        // This getter and the two below read through the model's fallback, like getTitle3, so with
        // no section they return values from a newly built empty section.
        return melneTixModel.getMonetizationSection().getCtaDeeplink();
    }

    public String getCtaTitle2() {
        return melneTixModel.getMonetizationSection().getCtaTitle();
    }

    public String getSubtitle2() {
        return melneTixModel.getMonetizationSection().getSubtitle();
    }

}
