package com.evtetec.wdpro.facilityui.event;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wait-time entries indexed by facility id, with optional fallback to an ancestor facility's
 * entry.
 */
public class WaitTimesEvent implements Serializable {

    /**
     * Wait time info keyed by facility id.
     */
    protected Map<String, WaitTimeInfo> waitTimeInfoMap = new HashMap<String, WaitTimeInfo>();
    private Result<WaitTimeInfo> waitTimesInfo;
    private Time time;

    public enum RenlaTixAvailabilityStatus {
        AVAILABLE, UNAVAILABLE, CONDITIONAL
    }

    public WaitTimesEvent(Result<WaitTimeInfo> waitTimesInfo, Time time) {
        this.waitTimesInfo = waitTimesInfo;
        this.time = time;
        this.refreshMap();
    }

    private void refreshMap() {

        // The map is guarded by its own monitor. refreshMap and deadCopy take it, but lookups do
        // not.
        synchronized (waitTimeInfoMap) {
            waitTimeInfoMap.clear();
            if (waitTimesInfo != null) {
                for (WaitTimeInfo waitTimeInfo : waitTimesInfo) {
                    // If a facility id appears twice, the last entry wins.
                    waitTimeInfoMap.put(waitTimeInfo.getFacilityId(),
                            waitTimeInfo);
                }
            }
        }
    }

    /**
     * A method to get wait time for a specific facility. Please notice that if facility Id is missing in wait times, event won't attempt to
     * get it from ancestor facility id.
     *
     * @param facilityId
     * @return WaitTimes
     */
    public WaitTimeInfo getWaitTimeForFacility(String facilityId) {
        // A failed call gives null even when the map still holds entries.
        if (!isWaitTimesSuccess()) {
            return null;
        }

        return getWaitTimesForFacilityOrAncestorFacility(facilityId, null);
    }

    public WaitTimeInfo getWaitTimeForFacilityOrAncestorFacility(FinderItem finderItem) {
        if (!isWaitTimesSuccess()) {
            return null;
        }

        return getWaitTimesForFacilityOrAncestorFacility(finderItem.getId(),
                finderItem.getAncestorFacilityId());
    }

    /**
     * Returns whether last WaitTimes call was a success.
     */
    public boolean isWaitTimesSuccess() {
        // Relies on the Result passed to the constructor.
        return waitTimesInfo != null && waitTimesInfo.isSuccess();
    }

    /**
     * Returns the displayable string for a specified Facility, empty string if no WaitTime item exists for the Facility.
     * @param finderItem
     */
    public String getWaitTimeStringForFacility(FinderItem finderItem) {
        // Unlike the lookups above, this does not check for success first. A stored displayable
        // entry after a failed call therefore shows "--".
        final WaitTimeInfo waitTimesForFacility = getWaitTimesForFacilityOrAncestorFacility(finderItem.getId(), finderItem.getAncestorFacilityId());
        if (waitTimesForFacility == null || !waitTimesForFacility.isDisplayable()) {
            return "";
        }
        return isWaitTimesSuccess() ? waitTimesForFacility.getDisplayableWaitTime() : "--";
    }

    /**
     * Returns list of all facilityIds (if any) that have displayable times or that are offline.
     *
     * @return list of all facilityIds (if any) that have displayable times or that are offline.
     */
    public List<String> getFacilitiesWithWaitTimes() {
        List<String> facilityIds = Lists.newArrayList();
        // The list is empty when the call failed.
        if (isWaitTimesSuccess()) {
            for (Map.Entry<String, WaitTimeInfo> waitTimeInfoEntry : waitTimeInfoMap.entrySet()) {
                // Facilities that are down are included even when their time is not displayable.
                if (waitTimeInfoEntry.getValue().isDisplayable() || waitTimeInfoEntry.getValue().isDown()) {
                    facilityIds.add(waitTimeInfoEntry.getKey());
                }
            }
        }
        return facilityIds;
    }

    /**
     *
     * @param finderItem
     * @return true if RenlaTixTimes for a Facility present
     */
    public boolean isRenlaTixDisplayable(FinderItem finderItem) {
        WaitTimeInfo waitTime = getWaitTimeForFacilityOrAncestorFacility(finderItem);
        return waitTime != null && finderItem.hasRenlaTix() && waitTime.isRenlaTixAvailable();
    }

    /**
     *
     * @param time
     * @param finderItem
     * @return stylized string which contains renlatix times in bold, only the end time for entertainment
     */
    public CharSequence getRenlaTixStylizedTimes(Context context, Time time, FinderItem finderItem, String space) {
        WaitTimeInfo waitTime = getWaitTimeForFacilityOrAncestorFacility(finderItem);
        // Without a wait-time entry for the item or its ancestor there are no times.
        Date startDate = waitTime == null ? null : renlaTixTimeToDate(time, waitTime.getRenlaTixStart());
        Date endDate = waitTime == null ? null : renlaTixTimeToDate(time, waitTime.getRenlaTixEnd());

        // A missing or unparseable time gives null rather than half the text.
        if (startDate == null || endDate == null) {
            return null;
        }

        String startHour = DateTimeUtil.formatDate12or24Hour(context, time, startDate);
        String endHour = DateTimeUtil.formatDate12or24Hour(context, time, endDate);

        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString startTimeSS = new SpannableString(startHour);
        startTimeSS.setSpan(new StyleSpan(Typeface.BOLD), 0, startHour.length(), 0);

        SpannableString endTimeSS = new SpannableString(endHour);
        endTimeSS.setSpan(new StyleSpan(Typeface.BOLD), 0, endHour.length(), 0);

        // Entertainment shows only the end time. Other types show start, space, end, for example
        // "10:00 AM - 11:00 AM" when space is " - ".
        if (finderItem.getType() != Facility.FacilityDataType.ENTERTAINMENT) {
            sb.append(startTimeSS);
            sb.append(space);
        }
        sb.append(endTimeSS);

        return sb;
    }

    /*
     * @param time
     * @param finderItem
     * @return String which contains renlatix times
     */
    public CharSequence getRenlaTixTimesForList(Context context, FinderItem finderItem, String space) {
        WaitTimeInfo waitTime = getWaitTimeForFacilityOrAncestorFacility(finderItem);
        // Parses with the event's own Time, not one passed in.
        Date startDate = waitTime == null ? null : renlaTixTimeToDate(time, waitTime.getRenlaTixStart());
        Date endDate = waitTime == null ? null : renlaTixTimeToDate(time, waitTime.getRenlaTixEnd());

        if (startDate == null || endDate == null || time == null) {
            return "";
        }

        String startHour = DateTimeUtil.formatDate12or24Hour(context, time, startDate);
        String endHour = DateTimeUtil.formatDate12or24Hour(context, time, endDate);

        if (finderItem.getType() == Facility.FacilityDataType.ENTERTAINMENT) {
            return endHour;
        } else {
            return startHour + space + endHour;
        }

    }

    private boolean shouldDisplayRenlaTix(FinderItem finderItem, FacilityConfig facilityConfig) {
        return facilityConfig.isRenlaTixReturnTimesBlockEnabled() && isRenlaTixDisplayable(finderItem);
    }

    /**
     * doRenlaTixDisplayUpdate calls exactly one of these per invocation.
     */
    public interface RenlaTixDisplayActions {
        void availableAction();
        void conditionalAvailabilityAction();
        void unAvailableAction();
        void renlaTixNotDisplayable();
        void networkFailure();
    }

    public void doRenlaTixDisplayUpdate(FinderItem finderItem, FacilityConfig facilityConfig, RenlaTixDisplayActions renlaTixDisplayActions) {
        // A failed request gives networkFailure, and a hidden block gives renlaTixNotDisplayable.
        // Otherwise the start-time markers select unavailable, then conditional, else available.
        if (isWaitTimesSuccess()) {
            boolean shouldDisplayRenlaTix = shouldDisplayRenlaTix(finderItem, facilityConfig);
            WaitTimeInfo waiTimesForFacility = getWaitTimeForFacilityOrAncestorFacility(finderItem);
            if (shouldDisplayRenlaTix) {
                if (waiTimesForFacility != null) {
                    if (waiTimesForFacility.isRenlaTixStartTimeNotAvailable()) {
                        renlaTixDisplayActions.unAvailableAction();
                    } else if (waiTimesForFacility.isRenlaTixStartTimeEmpty()) {
                        renlaTixDisplayActions.conditionalAvailabilityAction();
                    } else {
                        renlaTixDisplayActions.availableAction();
                    }
                } else {
                    renlaTixDisplayActions.availableAction();
                }
            } else {
                //Has to hide the fast pass block
                renlaTixDisplayActions.renlaTixNotDisplayable();
            }
        } else {
            // The wait times request did not succeed
            renlaTixDisplayActions.networkFailure();
        }
    }

    /**
     * A null time, a null string or a parse failure all give null.
     */
    private Date renlaTixTimeToDate(Time time, String date) {
        if (time != null && date != null) {
            try {
                return time.getServiceTimeFormatter().parse(date);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    private WaitTimeInfo getWaitTimesForFacilityOrAncestorFacility(String facilityId,
            String ancestorFacilityId) {
        // The facility's own entry comes first. The ancestor is tried only when there is none and
        // the ancestor id is non-empty.
        WaitTimeInfo waitTimeInfo = waitTimeInfoMap.get(facilityId);
        if (waitTimeInfo == null && !Strings.isNullOrEmpty(ancestorFacilityId)) {
            waitTimeInfo = waitTimeInfoMap.get(ancestorFacilityId);
        }
        return waitTimeInfo;
    }

    /**
     * The copy shares the Result, the Time and the WaitTimeInfo objects but gets its own map.
     * Later changes to this map do not reach it.
     */
    public WaitTimesEvent deadCopy() {
        WaitTimesEvent copy = new WaitTimesEvent(waitTimesInfo, time);
        copy.waitTimeInfoMap = new HashMap<>();
        synchronized (waitTimeInfoMap) {
            copy.waitTimeInfoMap.putAll(waitTimeInfoMap);
        }
        return copy;
    }
}
