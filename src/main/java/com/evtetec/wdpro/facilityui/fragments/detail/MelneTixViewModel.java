/*
 * Turns a MelneTixModel into the values a detail screen binds: section visibility flags, facet
 * lookups, today's schedules, a formatted address, monetization texts and a map of analytics
 * attributes. Facet queries map a category to its configured value through FacetCategoryConfig and
 * match it against the model's facet list. Schedule queries pass today's date and the model's
 * current schedule list to SchedulesFilter. The setters only forward to the model, so wait times,
 * schedules or a swapped character item supplied later change what every following query returns.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPrice;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.AccessibilityCategory;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only presentation logic over a MelneTixModel. "Today" always means time.getNowTrimed().
 */
public class MelneTixViewModel implements RecyclerViewType {

    private final FacetCategoryConfig facetCategoryConfig;
    private final Time time;
    private final SchedulesFilter schedulesFilter;
    private final FacilityTypeContainer facilityTypeContainer;
    private final FacilityLocationRule facilityLocationRule;
    private final FinderDetailsActivity.DetailsContext detailsContext;
    private final boolean isFoundation;
    private final boolean hideRelatedLocationArea;
    private final String facilityName;
    /**
     * May be null; isBackNavigationEnabled treats null and empty alike as having no identifiers.
     */
    private final List<String> backNavigationIdentifiers;
    /**
     * Never reassigned here, but the model it points to is changed by the forwarding setters
     * below.
     */
    private MelneTixModel melneTixModel;
    /**
     * Passed unchanged to FacilityLocationRule.getLocationString together with the current item.
     */
    private int locationSource;

    public MelneTixViewModel(MelneTixModel melneTixModel, Time time,
                                 SchedulesFilter schedulesFilter, FacilityTypeContainer facilityTypeContainer,
                                 FacetCategoryConfig facetCategoryConfig,
                                 FacilityLocationRule facilityLocationRule, FinderDetailsActivity.DetailsContext detailsContext, boolean hideRelatedLocationArea,
                                 int locationSource, String facilityName, List<String> backNavigationIdentifiers,
                                 boolean isFoundation) {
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
    }

    public FinderItem getFinderItem() {
        return melneTixModel.getFinderItem();
    }

    public int getFacilityIcon() {
        FinderItem item = melneTixModel.getFinderItem();
        // The container returns -1 when it has no icon for this id; that value, or a type that is
        // not a guest service, falls back to the facility type's own finder icon.
        int guestServiceIcon = facilityTypeContainer.getFinderIconByAncestorId(item.getId());
        if (item.getFacilityType().isGuestService() && guestServiceIcon != -1) {
            return guestServiceIcon;
        } else {
            return item.getFacilityType().getFinderIcon();
        }
    }

    public boolean isOppFlow() {
        // True only for the MOBILE_ORDER details context.
        return detailsContext == FinderDetailsActivity.DetailsContext.MOBILE_ORDER;
    }

    public List<FacilityFacet> getFacetByCategory(FacetCategory.FacetCategoryTypes facetCategoryTypes) {
        // The category enum is first mapped to its configured facet value, and the model's facets
        // are then filtered against that value.
        return FacilityFacet.filterByCategory(melneTixModel.getFacetList(),
                facetCategoryConfig.getFacetValueByType(facetCategoryTypes));
    }

    public boolean hasFacetByCategory(FacetCategory.FacetCategoryTypes facetCategoryTypes) {
        return !getFacetByCategory(facetCategoryTypes).isEmpty();
    }

    public List<FacilityFacet> getFacetsListForGroup(
            FacetCategory.FacetCategoryTypes facetCategoryTypes) {
        List<FacetCategory.FacetCategoryTypes> facetCategoryTypesList = facetCategoryConfig
                .getFacetsForGroup(facetCategoryTypes);
        List<FacilityFacet> facilityFacets = Lists.newArrayList();
        // Results are appended in the order the config lists the group's categories; an empty
        // group yields an empty list.
        for (FacetCategory.FacetCategoryTypes types : facetCategoryTypesList) {
            facilityFacets.addAll(getFacetByCategory(types));
        }
        return facilityFacets;
    }

    public String getFacetValueByType(FacetCategory.FacetCategoryTypes facetCategoryTypes) {
        return facetCategoryConfig.getFacetValueByType(facetCategoryTypes);
    }

    public String getFacetDisplayStringByType(
            FacetCategory.FacetCategoryTypes facetCategoryTypes) {
        return facetCategoryConfig.getFacetDisplayStringByType(facetCategoryTypes);
    }

    public List<AccessibilityCategory> getAccessibilityCategories() {
        return facetCategoryConfig
                .filterAccessibilityCategoryItems(melneTixModel.getFacetList());
    }

    public boolean shouldShowAccessibilityAndInformation() {
        // The section shows when any of four sources has content; the last check relies on -1
        // meaning there is no physical-considerations text.
        return !getAccessibilityCategories().isEmpty() ||
                !getFacetByCategory(FacetCategory.FacetCategoryTypes.INTERESTS).isEmpty() ||
                !melneTixModel.getFacilityPolicies().isEmpty() ||
                getPhysicalConsiderationsDescription() != -1;
    }

    public boolean shouldShowScheduleSection() {
        // Shows when today's schedules include at least one OPERATING or SPECIAL_TICKETING_EVENT
        // entry.
        return !(getScheduleTypeForToday(Schedule.ScheduleType.OPERATING,
                Schedule.ScheduleType.SPECIAL_TICKETING_EVENT).isEmpty());
    }

    public boolean shouldShowSpecialTicketSection() {
        return melneTixModel.shouldDisplayMonetizationSection();
    }

    public String getSpecialTicketEventTitle() {
        // These four getters read an empty built section when the model has none, so they need no
        // null check.
        return melneTixModel.getMonetizationSection().getTitle();
    }

    public String getSpecialTicketEventContent() {
        return melneTixModel.getMonetizationSection().getSubtitle();
    }

    public String getSpecialTicketEventButtonTitle() {
        return melneTixModel.getMonetizationSection().getCtaTitle();
    }

    public String getSpecialTicketEventButtonDeepLink() {
        return melneTixModel.getMonetizationSection().getCtaDeeplink();
    }

    public boolean shouldShowNdreSection() {
        // Needs the model's NDRE flag plus at least one of the NDRE or EEC links; either link may
        // be missing.
        return melneTixModel.isNdreEnabled() && (getNdreUrl() != null || getEECUrl() != null);
    }

    public String getNdreUrl() {
        // Only facility items carry this link; any other item yields null.
        if (getFinderItem() instanceof FacilityFinderItem) {
            return ((FacilityFinderItem) getFinderItem()).getNdreUrl();
        }
        return null;
    }

    public String getEECUrl() {
        FinderItem finderItem = getFinderItem();
        String eecUrl = null;
        if (finderItem instanceof  FacilityFinderItem) {
            // A null anywhere along the deep-link chain throws here, and the catch turns that into
            // a null URL.
            try {
                eecUrl = ((FacilityFinderItem) finderItem).getDeepLinks().getReservableExperience().getHref();
            } catch (NullPointerException e){
                // Missing deep link or reservable experience: no URL
            }
        }
        return eecUrl;
    }

    public boolean shouldShowPerformanceSection() {
        // Broader than the schedule section: PERFORMANCE_TIME and NO_PERFORMANCE entries for today
        // also make it visible.
        return !(getScheduleTypeForToday(Schedule.ScheduleType.OPERATING,
                Schedule.ScheduleType.PERFORMANCE_TIME, Schedule.ScheduleType.SPECIAL_TICKETING_EVENT,
                Schedule.ScheduleType.NO_PERFORMANCE).isEmpty());
    }

    public List<FacilityPrice> getPrices() {
        return melneTixModel.getPrices();
    }

    public int getPhysicalConsiderationsDescription() {
        // Holds a string resource id, or -1 when no text applies.
        int physicalConsiderationsDescription = -1;
        List<FacilityFacet> filterByPhysicalCAncestor = FacilityFacet
                .filterByCategory(melneTixModel.getFacetList(), getFacetValueByType(
                        FacetCategory.FacetCategoryTypes.ACCESSIBILITY_PHYSICAL_CON
                ));

        // The two id checks run only inside the physical-considerations category. Health concerns
        // win: a facility with both the health facet and the expectant-mother facet gets the
        // health advisory text.
        if (!filterByPhysicalCAncestor.isEmpty()) {
            List<FacilityFacet> filterByHealthCon = FacilityFacet
                    .filterById(filterByPhysicalCAncestor, getFacetValueByType(
                            FacetCategory.FacetCategoryTypes.HEALTH_CONCERNS));

            List<FacilityFacet> filterByExpectantMother = FacilityFacet
                    .filterById(filterByPhysicalCAncestor, getFacetValueByType(
                            FacetCategory.FacetCategoryTypes.EXPECTANT_MOTHERS));

            if (!filterByHealthCon.isEmpty()) {
                physicalConsiderationsDescription = R.string.physical_considerations_health_advisory;
            } else if (!filterByExpectantMother.isEmpty()) {
                physicalConsiderationsDescription = R.string.physical_considerations_expecting_mother;
            }
        }
        return physicalConsiderationsDescription;
    }

    public List<Schedule> getSchedulesForToday() {
        return schedulesFilter.filterByDay(time.getNowTrimed(), melneTixModel.getScheduleList());
    }

    public List<MealPeriod> getMealPeriodsForToday() {
        // Returns the model's full meal period list; no day filter is applied here.
        return melneTixModel.getMealPeriods();
    }

    public boolean isPrepaid() {
        return melneTixModel.isPrepaid();
    }

    public List<Schedule> getScheduleTypeForToday(Schedule.ScheduleType... scheduleType) {
        return schedulesFilter.filterByDayAndType(time.getNowTrimed(),
                melneTixModel.getScheduleList(), scheduleType);
    }

    public String getLocationString() {
        return facilityLocationRule.getLocationString(melneTixModel.getFinderItem(), locationSource);
    }

    public List<FacilityDiscount> getFacilityDiscounts() {
        return melneTixModel.getFacilityDiscounts();
    }

    public boolean isBookable() {
        // A prepaid facility is never bookable, even when it has the reservations-accepted facet.
        return !isPrepaid() && isFacetPresent(FacetCategory.FacetCategoryTypes.RESERVATIONS_ACCEPTED);
    }

    public boolean isAREnabled() {
        return isFacetPresent(FacetCategory.FacetCategoryTypes.AR);
    }

    public String getAddress() {
        // Stays empty when the model has no address.
        String address = "";
        Address contactAddress = melneTixModel.getAddress();
        if (contactAddress != null) {
            StringBuilder addressBuilder = new StringBuilder();
            // Output is the first line, an optional second line, then "city, state" with the
            // postal code after a space, all joined by newlines. The second line and postal code
            // are skipped when null or empty.
            addressBuilder.append(contactAddress.getFirstLine());
            addressBuilder.append(!Strings.isNullOrEmpty(contactAddress.getSecondLine())
                    ? "\n" + contactAddress.getSecondLine() : "");
            addressBuilder.append("\n");
            addressBuilder.append(contactAddress.getCity());
            addressBuilder.append(", ");
            addressBuilder.append(contactAddress.getState());
            if (!Strings.isNullOrEmpty(contactAddress.getPostalCode())){
                addressBuilder.append(" ");
                addressBuilder.append(contactAddress.getPostalCode());
            }
            return addressBuilder.toString();
        }
        return address;
    }

    @Override
    public int getViewType() {
        // Every instance reports view type 0 to the recycler adapter.
        return 0;
    }

    public MelneTixModel getMelneTixModel() {
        return melneTixModel;
    }

    public void setWaitTimesEvent(WaitTimesEvent waitTimesEvent) {
        melneTixModel.setWaitTimesEvent(waitTimesEvent);
    }

    public void setSchedulesEvent(SchedulesEvent schedulesEvent) {
        // Replaces the model's schedule list, so every today-based query afterwards sees the new
        // schedules.
        melneTixModel.setSchedules(schedulesEvent);
    }

    public void setCharacters(List<FinderItem> characters) {
        melneTixModel.setCharacters(characters);
    }

    public String getFacilityName() {
        return facilityName;
    }

    private String formatRenlaTixTimes(String facilityRenlaTixStartTime) {
        // Parses a time string in the service format and renders it in the short time format.
        return Time.formatDate(facilityRenlaTixStartTime, time.getServiceTimeFormatter(),
                time.getShortTimeFormatter());
    }

    private String getTimeToRenlaTix(String formattedRenlaTixTime) {
        String minutesToRenlaTix = null;
        // Parses the short-format text from formatRenlaTixTimes back to a Date, trims it to hour
        // and minute, and subtracts the minute-of-day value for now. For example, values 870 and
        // 845 give "25", while a time earlier than now gives a negative number.
        DateFormat renlaTixTimeParser = time.getShortTimeFormatter();
        Date date;
        try {
            date = renlaTixTimeParser.parse(formattedRenlaTixTime);
            Date roundDate = time.trimToHourAndMinute(date);
            int minutesToRenlaTixInt = time.getMinuteOfDay(roundDate.getTime())
                    - time.getMinuteOfDay(Time.getNow().getTime());
            minutesToRenlaTix = String.valueOf(minutesToRenlaTixInt);
        } catch (ParseException e) {
            DLog.e(e, "Unable to parse fast pass time");
        }
        return minutesToRenlaTix;
    }

    public Map<String, String> getTrackableAttributes() {
        Map<String, String> attributes = new HashMap<>();

        FinderItem finderItem = melneTixModel.getFinderItem();
        attributes.put("page.detailName", finderItem.getName());
        attributes.put("entity.type", finderItem.getFacilityType().name());

        // Keeps the text before the first ';' (for example, "abc;x" gives "abc"); an id without
        // ';' is used whole.
        String oneSourceId = finderItem.getId().split(";")[0];
        attributes.put("oneSourceId", oneSourceId);
        attributes.put("view.type", "Detail");

        WaitTimeInfo wait = null;
        // Without a wait times event there is no wait info, which later means no return window and
        // no closed attribute.
        if( melneTixModel.getWaitTimesEvent() != null ) {
            wait = melneTixModel.getWaitTimesEvent().getWaitTimeForFacility(finderItem.getId());
        }

        String hasCta = "0";
        String hasDeeplink = "0";

        // hasCta becomes "1" when the title or subtitle has text, and hasDeeplink only when both
        // the CTA title and the deep link have text. Without a monetization section both stay "0".
        if (melneTixModel.shouldDisplayMonetizationSection()) {
            String ctaTitle = melneTixModel.getMonetizationSection().getTitle();
            String ctaDescription = melneTixModel.getMonetizationSection().getSubtitle();

            if (!TextUtils.isEmpty(ctaTitle) || !TextUtils.isEmpty(ctaDescription)) {
                hasCta = "1";
            }

            ctaTitle = melneTixModel.getMonetizationSection().getCtaTitle();
            String deeplink = melneTixModel.getMonetizationSection().getCtaDeeplink();

            if (!TextUtils.isEmpty(ctaTitle) && !TextUtils.isEmpty(deeplink)) {
                hasDeeplink = "1";
            }
        }

        attributes.put("steAppMon.header", hasCta);
        attributes.put("steAppMon.button", hasDeeplink);

        // A start time containing this exact text counts as no RenlaTix, even though the start
        // time is non-empty.
        boolean hasRenlaTix = wait != null && wait.getRenlaTixStart() != null && wait.getRenlaTixEnd() != null
                && !wait.getRenlaTixStart().isEmpty() && !wait.getRenlaTixEnd().isEmpty()
                && !wait.getRenlaTixStart().contains("RENLATIX is Not Available");
        // When a return time exists but cannot be parsed back, neither fpreturn attribute is
        // written, unlike the "None" values set when there is no return time.
        if( hasRenlaTix ) {
            String formattedRenlaTixTime = formatRenlaTixTimes(wait.getRenlaTixStart());
            String renlaTixPrompt = getTimeToRenlaTix(formattedRenlaTixTime);
            if (!TextUtils.isEmpty(renlaTixPrompt)) {
                attributes.put("fpreturn.time", formattedRenlaTixTime);
                attributes.put("fpreturn.window", renlaTixPrompt);
            }
        } else {
            attributes.put("fpreturn.time", "None Available");
            attributes.put("fpreturn.window", "None");
        }

        // Takes the first non-null of theme park, resort and entertainment venue, in that order,
        // or null when all three are null.
        String location = Iterables.find(
                Lists.newArrayList(finderItem.getAncestorThemePark(),
                        finderItem.getAncestorResort(), finderItem.getAncestorEntertainmentVenue()),
                Predicates.notNull(), null);

        // Only facility items get ":" plus their land appended, and only when a location was found
        // and the land is non-empty.
        if( location != null && finderItem instanceof FacilityFinderItem ) {
            String land = finderItem.getAncestorLand();
            if( !TextUtils.isEmpty(land) ) {
                location += ":" + land;
            }
        }

        // HashMap accepts the null value stored here when no ancestor was found.
        attributes.put("location", location);

        // The flag is true when today has no REFURBISHMENT schedule, so "refurb" becomes "1" only
        // when one exists.
        boolean isRefurbishment = getScheduleTypeForToday(Schedule.ScheduleType.REFURBISHMENT).isEmpty();
        attributes.put("refurb", isRefurbishment ? "0" : "1");

        if( wait != null ) {
            // Written only when wait info was found for this facility id.
            attributes.put("closed", wait.isDown() ? "1" : "0");
        }

        return attributes;
    }

    public boolean shouldShowMapCta() {
        // The map action needs coordinates and no HIDE_MAP facet.
        return !isFacetPresent(FacetCategory.FacetCategoryTypes.HIDE_MAP)
                && melneTixModel.getFinderItem().hasCoordinates();
    }

    public boolean isFacetPresent(FacetCategory.FacetCategoryTypes facetCategory) {
        String facet = getFacetValueByType(facetCategory);
        List<FacilityFacet> facilityFacetList = getMelneTixModel().getFacetList();
        // An unset config value or an empty facet list means the facet is absent. Otherwise a
        // facet counts only when its id equals the configured value exactly.
        if (facilityFacetList.isEmpty() || Strings.isNullOrEmpty(facet)){
            return false;
        }
        for (FacilityFacet facilityFacet : facilityFacetList) {
            if (facet.equals(facilityFacet.getFacetId())) {
                return true;
            }
        }
        return false;
    }

    public boolean isBackNavigationEnabled(String backNavigationId){
        // A null or empty identifier list disables back navigation for every id.
        return backNavigationIdentifiers != null && !backNavigationIdentifiers.isEmpty()
                && backNavigationIdentifiers.contains(backNavigationId);
    }
}
