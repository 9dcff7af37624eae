/*
 * Indexes wait-time records by facility id and answers, per facility item, which wait time, time
 * window and RenlaTix state to show. indexWaitTimes fills the map once at construction under a
 * lock on the map, and copy takes the same lock. Most lookups first check areWaitTimesAvailable,
 * which follows the list's success flag, and fall back from a facility's own id to its ancestor's.
 * getFilteredFacilities needs the repository, resolver, filter and types that only the
 * six-argument constructor sets.
 */
package app.facility.data2;

import android.content.Context;

import app.facility.data.FacilityRepository;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import app.facility.FacilityTypeResolver;
import app.facility.FacilityUtilsKt;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import app.ui.list2.ObservableList;

import app.facility.map2.FacilityConfig;

import app.facility.list.FacilityFilter;
import app.facility.list.FacilityItem;

import app.map4.TimeFormatUtils;

public class WaitTimeIndex implements Serializable {
    /**
     * Facility id to its wait-time record; when ids repeat in the list, the last record wins.
     */
    protected Map<String, WaitTimeInfo> waitTimeInfoMap = new HashMap<>();
    private final ObservableList<WaitTimeInfo> waitTimesInfo;
    private final DateUtils time;
    private FacilityRepository facilityRepository;
    private FacilityFilter facilityFilter;
    private List<FacilityDataType> types;
    private FacilityTypeResolver facilityTypeContainer;

    public enum RenlaTixState {
        AVAILABLE, UNAVAILABLE, CONDITIONAL;
    }

    public WaitTimeIndex(ObservableList<WaitTimeInfo> waitTimesInfo) {
        this(waitTimesInfo, null);
    }

    public WaitTimeIndex(ObservableList<WaitTimeInfo> waitTimesInfo, DateUtils dateUtils) {
        this.waitTimesInfo = waitTimesInfo;
        this.time = dateUtils;
        indexWaitTimes();
    }

    public WaitTimeIndex(ObservableList<WaitTimeInfo> waitTimesInfo, DateUtils dateUtils, FacilityRepository facilityRepository, FacilityTypeResolver facilityTypeContainer, FacilityFilter facilityFilter, List<FacilityDataType> types) {
        this.waitTimesInfo = waitTimesInfo;
        this.time = dateUtils;
        this.facilityRepository = facilityRepository;
        this.facilityTypeContainer = facilityTypeContainer;
        this.facilityFilter = facilityFilter;
        this.types = types;
        indexWaitTimes();
    }

    /**
     * Returns null instead of failing when either argument is null or the text does not parse with
     * the time format.
     */
    private Date parseDate(DateUtils time, String time1) {
        Date result = null;
        if (time != null && time1 != null) {
            try {
                result = time.getTimeFormat().parse(time1);
            } catch (ParseException e) {
                // do nothing
            }
        }
        return result;
    }

    private WaitTimeInfo findWaitTimeInfo(String facilityId, String ancestorFacilityId) {
        // A facility with no record of its own uses its ancestor's; a null or empty ancestor id
        // skips that step.
        WaitTimeInfo waitTimeInfo = waitTimeInfoMap.get(facilityId);
        if ((waitTimeInfo == null)) {
            if(!Strings.isNullOrEmpty(ancestorFacilityId))waitTimeInfo = waitTimeInfoMap.get(ancestorFacilityId);
        }
        return waitTimeInfo;
    }

    private boolean matchesFacilityType(FacilityItem facilityItem) {
        return facilityItem != null && this.types.contains(facilityItem.getType());
    }

    private void indexWaitTimes() {
        synchronized (waitTimeInfoMap) {
            waitTimeInfoMap.clear();
            if (waitTimesInfo != null) {
                for (WaitTimeInfo waitTimeInfo : waitTimesInfo) {
                    waitTimeInfoMap.put(waitTimeInfo.getFacilityId(), waitTimeInfo);
                }
            }
        }
    }


    private boolean isRenlaTixEligible(FacilityItem facility, FacilityConfig config) {
        return config.isDetailEnabled() && hasRenlaTixAvailable(facility);
    }

    public WaitTimeIndex copy() {
        // The copy is built from the list and DateUtils only, so its repository, resolver, filter
        // and types stay null; its map is then replaced by a snapshot of this one taken under the
        // lock.
        WaitTimeIndex copy = new WaitTimeIndex(this.waitTimesInfo, this.time);
        copy.waitTimeInfoMap = new HashMap<>();
        synchronized (waitTimeInfoMap) {
            copy.waitTimeInfoMap.putAll(this.waitTimeInfoMap);
        }
        return copy;
    }


    /**
     * Calls exactly one callback. Checks run in this order: wait times unavailable, then not
     * eligible, then start time not available, then start time empty, else available. An eligible
     * facility with no record also counts as available.
     */
    public void requestRenlaTixState(FacilityItem facility, FacilityConfig config, RenlaTixCallback callback) {
        if (areWaitTimesAvailable()) {
            boolean isRenlaTixAvailable = isRenlaTixEligible(facility, config);
            WaitTimeInfo waitTimeInfo = getWaitTimeInfo(facility);
            if(isRenlaTixAvailable) {
                if(waitTimeInfo != null) {
                    if (waitTimeInfo.isRenlaTixStartTimeNotAvailable()) {
                        callback.onStartTimeUnavailable();
                    } else if (waitTimeInfo.isRenlaTixStartTimeEmpty()) {
                        callback.onRenlaTixEmpty();
                    } else {
                        callback.onAvailable();
                    }
                } else { //isRenlaTixAvailable=true && there's no info
                    callback.onAvailable();
                }
            } else {
                callback.onNotEligible();
            }
        } else {
            callback.onWaitTimesUnavailable();
        }
    }

    public List<String> getDisplayableFacilityIds() {
        final List<String> result = Lists.newArrayList();
        if (areWaitTimesAvailable()) {
            // Entries that are displayable or marked down qualify; the result follows HashMap
            // iteration order, not the source list.
            for (Map.Entry<String, WaitTimeInfo> stringWaitTimeInfoEntry : waitTimeInfoMap.entrySet()) {
                if (stringWaitTimeInfoEntry.getValue().isDisplayable() || stringWaitTimeInfoEntry.getValue().isDown()) result.add(stringWaitTimeInfoEntry.getKey());
            }
        }
        return result;
    }

    public CharSequence getRenlaTixTimeRange(Context context, FacilityItem facility, String separatorFormat) {
        WaitTimeInfo waitTimeInfo = getWaitTimeInfo(facility);
        Date startTime = waitTimeInfo == null ? null : parseDate(time, waitTimeInfo.getRenlaTixStart());
        Date endTime = waitTimeInfo == null ? null : parseDate(time, waitTimeInfo.getRenlaTixEnd());
        // Empty text when either bound or DateUtils is missing. Entertainment items show only the
        // end time; other types show the start, then separatorFormat, then the end.
        return startTime == null || endTime == null || time == null ? "" :
                facility.getType() == FacilityDataType.ENTERTAINMENT ?
                        TimeFormatUtils.formatTime(context, time, endTime)
                        :
                        TimeFormatUtils.formatTime(context, time, startTime) + separatorFormat
                        +
                        TimeFormatUtils.formatTime(context, time, endTime);
    }

    public List<FacilityDataType> getTypes() {
        return types;
    }

    public WaitTimeInfo getWaitTimeInfoById(String id) {
        return areWaitTimesAvailable() ?
                findWaitTimeInfo(id, null) :
                null;
    }

    public WaitTimeInfo getWaitTimeInfo(FacilityItem facility) {
        return areWaitTimesAvailable() ?
                findWaitTimeInfo(facility.getId(), facility.getAncestorFacility()) :
                null;
    }

    public String getWaitTimeText(FacilityItem facility) {
        // Looks up the record without the availability check. A displayable record therefore shows
        // "--" instead of its time while the list has not succeeded, and a missing or
        // non-displayable record shows nothing.
        WaitTimeInfo waitTimeInfo = findWaitTimeInfo(facility.getId(), facility.getAncestorFacility());
        return waitTimeInfo == null || !waitTimeInfo.isDisplayable() ?
                "" :
                areWaitTimesAvailable() ?
                        waitTimeInfo.getDisplayableWaitTime() :
                        "--";
    }

    public boolean hasRenlaTixAvailable(FacilityItem facility) {
        WaitTimeInfo waitTimeInfo = getWaitTimeInfo(facility);
        return waitTimeInfo != null &&
                facility.hasRenlaTix() &&
                waitTimeInfo.isRenlaTixAvailable();
    }

    public boolean areWaitTimesAvailable() {
        // Wait times count as available only when a list exists and reports success.
        return waitTimesInfo != null && waitTimesInfo.isSuccess();
    }

    public List<FacilityItem> getFilteredFacilities() {
        List<String> facilityIds = getDisplayableFacilityIds();
        List<Facility> facilitiesByIds = Lists.newArrayList();
        // The repository is queried only when some id qualifies; otherwise the empty list is
        // passed on.
        if(!facilityIds.isEmpty()) facilitiesByIds = facilityRepository.getFacilitiesByIds(facilityIds);

        List<FacilityItem> activeFacilities = facilitiesByIds == null ? null : Lists.newArrayList(FacilityUtilsKt.pairWithTypes(facilitiesByIds, facilityTypeContainer));
        // Items come back from the facility filter and are then narrowed to the configured types.
        return StreamSupport.stream(facilityFilter.filterFacilities(activeFacilities, facilityRepository).spliterator(), false)
                .filter(this::matchesFacilityType).collect(Collectors.toList());
    }

    public interface RenlaTixCallback {
        void onAvailable();
        void onWaitTimesUnavailable();
        void onNotEligible();
        void onStartTimeUnavailable();
        void onRenlaTixEmpty();
    }

}
