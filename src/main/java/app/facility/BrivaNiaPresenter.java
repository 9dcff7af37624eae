/*
 * Turns schedule, facility and wait-time data into display items for park hours, the dashboard,
 * entertainment listings, closures and private events. Park hours start in buildBrivaNia, which
 * makes one wait-time request for all requested parks and then folds each park's schedules into a
 * BrivaNiaItem. The dashboard path then reduces each of those items to a single magic-hour entry.
 * Closure and private-event listings come from buildParkItems and buildShowItems, which fetch the
 * facilities named by schedules and drop parks and anything nested under one. The sort comparators
 * read the brivaNiaConfig field, which buildWaitStatus reloads from facilityConfig on every call,
 * and public results come back as already-completed futures.
 */
package app.facility;

import android.content.Context;
import android.text.TextUtils;

import app.facility.data.FacilityRepository;
import app.facility.data.ScheduleSource;
import app.facility.data.WaitTimeSource;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.ExperienceInfo;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.FluentIterable;
import com.google.common.util.concurrent.Futures;

import app.dashboard.res.StringResources;

import app.facility.ui.FinderUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import javax.inject.Inject;

import app.ui.list2.ObservableList;

import app.facility.list.FacilityFilter;
import app.facility.list.TodaysInfoStyle;

import app.glue.GlueTextLocalizer;
import app.facility.map2.FacilityConfig;
import app.map4.TimeFormatUtils;
import app.map4.FacilityDataMapper;
import app.facility.data2.ScheduleIndex;
import app.jaldavo.CompactFacilityHoursItem;
import app.jaldavo.DashboardParkHourItem;
import app.jaldavo.FacilityHoursItem;
import app.jaldavo.FacilityItem;
import app.jaldavo.BrivaNiaItem;
import app.jaldavo.ScheduleItem;

/**
 * Builds park hours, dashboard entries, show listings, closures and private-event listings from
 * the schedule, facility and wait-time sources. All sort orders come from brivaNiaConfig.
 */
public class BrivaNiaPresenter implements ScheduleService {
    private final Context context;
    private final FacilityRepository facilityRepository;
    private final ScheduleSource schedulesRepository;
    private final WaitTimeSource facilityStatusRepository;
    private final DateUtils time;
    /**
     * Injected parks used by fetchSchedulesEvent; its size is passed as the park count for every
     * BrivaNiaItem, including dashboard items built from a different park list.
     */
    private final List<TodaysInfoStyle> themeParks;
    /**
     * Not final: read once in the constructor, then replaced from facilityConfig on every
     * buildWaitStatus call, and both comparators read whatever value it holds at sort time.
     */
    private BrivaNiaConfig brivaNiaConfig;
    private final GlueTextLocalizer glueTextUtil;
    private final FacilityConfig facilityConfig;

    @Inject
    public BrivaNiaPresenter(Context context, FacilityRepository facilityRepository, ScheduleSource schedulesRepository,
                              WaitTimeSource facilityStatusRepository, DateUtils dateUtils, List<TodaysInfoStyle> list,
                              FacilityConfig facilityConfig, GlueTextLocalizer glueTextUtil) {
        this.context = context;
        this.facilityRepository = facilityRepository;
        this.schedulesRepository = schedulesRepository;
        this.facilityStatusRepository = facilityStatusRepository;
        this.time = dateUtils;
        this.themeParks = list;
        brivaNiaConfig = facilityConfig.getMapConfiguration();
        this.glueTextUtil = glueTextUtil;
        this.facilityConfig = facilityConfig;
    }

    /**
     * Fetches the date's schedules from the source itself, whereas buildScheduleEvents hands in
     * schedules the caller already has.
     */
    private List<BrivaNiaItem> buildHoursItems(Date date, List<TodaysInfoStyle> todaysParks) {
        List<Schedule> schedules = schedulesRepository.getSchedulesOn(date);
        return buildBrivaNia(date, todaysParks, schedules);
    }

    /**
     * Returns one item per entry of todaysParks, in the same order, so callers sort the park list
     * first when order matters. A null date fails fast with NullPointerException even though the
     * date is not otherwise read here.
     */
    private List<BrivaNiaItem> buildBrivaNia(Date date, List<TodaysInfoStyle> todaysParks, List<Schedule> schedules) {
        Preconditions.checkNotNull(date);
        List<String> id_list = Lists.newArrayList();
        for (TodaysInfoStyle todaysInfoStyle : todaysParks) {
            id_list.add(todaysInfoStyle.getFacilityId());
        }
        // One wait-time lookup covers every park; each item later picks its own entry out of this
        // shared list.
        ObservableList<WaitTimeInfo> waitTimes = facilityStatusRepository.getWaitTimes(id_list.toArray(new String[0]));
        List<BrivaNiaItem> brivaNia = Lists.newArrayList();
        for (TodaysInfoStyle todaysPark : todaysParks) {
            brivaNia.add(buildBrivaNiaItem(schedules, todaysPark, themeParks.size(), waitTimes));
        }
        return brivaNia;
    }

    /**
     * Schedules are matched to the park by facility id ignoring case, wait times by exact equals.
     * openHours starts as the unavailable text and is overwritten by each OPERATING, CLOSED or
     * REFURBISHMENT schedule in list order, so the last of those wins; every other handled type
     * adds one formatted range to its own list.
     */
    private BrivaNiaItem buildBrivaNiaItem(List<Schedule> schedules, TodaysInfoStyle todaysPark, int
            numberOfParks, List<WaitTimeInfo> waitTimeInfos) {
        String openHours = glueTextUtil.getText(context.getString(StringResources.cb_schedule_unavailable));

        List<String> extraMagicHours = Lists.newArrayList();
        List<String> extraMagicMorningHours = Lists.newArrayList();
        List<String> specialEvents = Lists.newArrayList();
        List<Schedule> magicHourSchedules = Lists.newArrayList();
        List<String> parkHoppingHours = Lists.newArrayList();
        List<String> earlyEntries = Lists.newArrayList();
        List<String> eveningEntries = Lists.newArrayList();

        for (Schedule schedule : schedules) {
            if (schedule.getFacilityId().equalsIgnoreCase(todaysPark.getFacilityId())) {
                String formattedStart = TimeFormatUtils.formatTimeMillis(context, time, schedule.getStartDate());
                String formattedEnd = TimeFormatUtils.formatTimeMillis(context, time, schedule.getEndDate());
                // cb_time_to_time is used as a String.format pattern that takes the formatted
                // start and the formatted end as its two arguments.
                String startEnd = glueTextUtil.getText(context.getString(StringResources.cb_time_to_time));
                switch (schedule.getType()) {
                    case OPERATING:
                        openHours = String.format(startEnd, formattedStart, formattedEnd);
                        break;
                    case EXTRA_MAGIC_HOURS:
                        extraMagicHours.add(String.format(startEnd, formattedStart, formattedEnd));
                        // Magic-hour schedules are copied with the formatted times in startTime
                        // and endTime so toDashboardItem can print them without reformatting; it
                        // still reads their millisecond start and end for sorting and selection.
                        magicHourSchedules.add(new Schedule.Builder(schedule)
                                .startTime(formattedStart)
                                .endTime(formattedEnd)
                                .build());
                        break;
                    case EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING:
                        extraMagicMorningHours.add(String.format(startEnd, formattedStart, formattedEnd));
                        magicHourSchedules.add(new Schedule.Builder(schedule)
                                .startTime(formattedStart)
                                .endTime(formattedEnd)
                                .build());
                        break;
                    case EARLY_ENTRY:
                        earlyEntries.add(String.format(startEnd, formattedStart, formattedEnd));
                        break;
                    case EVENING_ENTRY:
                        eveningEntries.add(String.format(startEnd, formattedStart, formattedEnd));
                        break;
                    case SPECIAL_TICKETING_EVENT:
                        specialEvents.add(String.format(startEnd, formattedStart, formattedEnd));
                        break;
                    case PARK_HOPPING:
                        parkHoppingHours.add(String.format(startEnd, formattedStart, formattedEnd));
                        break;
                    case CLOSED:
                        openHours = glueTextUtil.getText(context.getString(StringResources.cb_closed));
                        break;
                    case REFURBISHMENT:
                        openHours = glueTextUtil.getText(context.getString(StringResources.cb_closed_for_refurbishment));
                        break;
                    default:
                        break;
                }
            }
        }

        BrivaNiaItem.ParkStatus parkStatus = new BrivaNiaItem.ParkStatus();
        // A park with no matching wait-time entry keeps the default empty ParkStatus; only the
        // first match is used.
        for (WaitTimeInfo waitTimeInfo : waitTimeInfos) {
            if (todaysPark.getFacilityId().equals(waitTimeInfo.getFacilityId())) {
                parkStatus = buildWaitStatus(waitTimeInfo);
                break;
            }
        }
        return new BrivaNiaItem(todaysPark.getFacilityId(), context.getString(todaysPark.getNameResourceId()),
                todaysPark.getIconResourceId(), openHours, extraMagicHours, extraMagicMorningHours,
                earlyEntries, eveningEntries, specialEvents, numberOfParks, magicHourSchedules, parkHoppingHours, parkStatus);
    }

    // Dashboard entry listing with mag hour info overlaid
    private DashboardParkHourItem toDashboardItem(BrivaNiaItem brivaNiaItem, Date activeDate) {
        // Picks one magic-hour schedule for the dashboard: after sorting by start, the first whose
        // end plus hoursToMillis(2) is not before activeDate. If every one has passed, the last
        // one assigned, the latest-starting, is kept. Example: ranges ending 09:00 and 21:00 with
        // activeDate 12:00 skip the first, since 11:00 is before 12:00, and select the second.
        List<Schedule> magicHourSchedules = brivaNiaItem.getMagicHourSchedules();
        Schedule currentMagicHour = null;
        if (magicHourSchedules != null && !magicHourSchedules.isEmpty()) {
            // Sorts the item's own list in place, so its magic-hour order changes for any later
            // reader of that item.
            magicHourSchedules.sort((x, y) -> java.lang.Long.compare((x).getStartDate(), (y).getStartDate()));
            for (Schedule schedule : magicHourSchedules) {
                currentMagicHour = schedule;
                if (activeDate.getTime() <= currentMagicHour.getEndDate() + DateUtils.hoursToMillis(2)) {
                    break;
                }
            }
        }

        String text = glueTextUtil.getText(context.getString(StringResources.cb_time_to_time));
        // The magic-hour text and type are both null when the park has no magic-hour schedules.
        return new DashboardParkHourItem(brivaNiaItem.getFacilityId(), brivaNiaItem.getParkName(),
                brivaNiaItem.getImage(), brivaNiaItem.getOpenHours(),
                (currentMagicHour != null ? String.format(text,
                        currentMagicHour.getStartTime(), currentMagicHour.getEndTime()) : null),
                (currentMagicHour != null ? currentMagicHour.getType() : null));

    }

    /**
     * Only ENTERTAINMENT and EVENTS facilities become items, and other types in the list are
     * dropped silently. Each item is tagged with eventCategory and the shared schedule index, and
     * the result is sorted by brivaNiaFacilityItemComparator.
     */
    private List<ScheduleItem> buildFacilityItems(List<Facility> facilities, ScheduleIndex scheduleIndex, String
            eventCategory) {
        List<ScheduleItem> scheduleItems = new ArrayList<>();
        for (Facility facility : facilities) {

            if (facility.getType() == Facility.FacilityDataType.ENTERTAINMENT || facility.getType() == Facility.FacilityDataType.EVENTS) {
                if (TextUtils.isEmpty(facility.getAncestorThemePark()) && TextUtils.isEmpty(facility.getAncestorEntertainmentVenue())) {
                    //skip any shows without ancestor theme parks or entertainment venues
                    continue;
                }
                ScheduleItem.Builder facilityItemBuilder = new ScheduleItem.Builder(facility, this.context, time)
                        .setSchedulesEvent(scheduleIndex)
                        .setEventType(eventCategory);

                scheduleItems.add(facilityItemBuilder.build());
            }
        }
        Collections.sort(scheduleItems, brivaNiaFacilityItemComparator);
        return scheduleItems;
    }

    /**
     * With a null filter or no location ids the input list is returned as is. Otherwise an item is
     * kept when any of its five ancestor ids (resort area, resort, land, entertainment venue,
     * theme park) is in the set, and the result is a new immutable Guava list.
     */
    private List<? extends FacilityItem> filterByArea(List<? extends FacilityItem> facilityItems, FacilityFilter
            facilitiesFilter) {
        if (facilitiesFilter != null && !facilitiesFilter.getLocationIds().isEmpty()) {
            Set<String> ids = facilitiesFilter.getLocationIds();
            return FluentIterable.from(facilityItems).filter(item -> {
                Facility facility = item.getFacility();
                return ids.contains(facility.getAncestorResortAreaId()) ||
                        ids.contains(facility.getAncestorResortId()) ||
                        ids.contains(facility.getAncestorLandId()) ||
                        ids.contains(facility.getAncestorEntertainmentVenueId()) ||
                        ids.contains(facility.getAncestorThemeParkId());
            }).toList();
        }
        return facilityItems;
    }

    /**
     * Ids of the fetched facilities that act as containers: theme parks, water parks,
     * entertainment venues, resort areas and lands. isDisplayable uses this set to drop anything
     * whose ancestor is among them.
     */
    private Set<String> collectParkIds(List<Facility> facilities) {
        return FluentIterable.from(facilities).filter(facility -> Facility.FacilityDataType.THEME_PARK.equals(facility.getType())
                || Facility.FacilityDataType.WATER_PARK.equals(facility.getType())
                || Facility.FacilityDataType.ENTERTAINMENT_VENUE.equals(facility.getType())
                || Facility.FacilityDataType.RESORT_AREA.equals(facility.getType())
                || Facility.FacilityDataType.LAND.equals(facility.getType())).transform(Facility::getId).toSet();
    }

    // Schedule Info for parks/facilities under refurb
    private List<FacilityHoursItem> buildParkItems(Date date, boolean isList) {
        // Every facility named by a schedule from getSchedulesFrom(date) is a candidate, whatever
        // the schedule type. When there are none, the facility lookup is skipped and an empty list
        // is returned; isList picks the compact item class.
        Set<String> facilityIds = new HashSet<>();
        List<Schedule> closedSchedules = schedulesRepository.getSchedulesFrom(date);

        for (Schedule schedule : closedSchedules) {
            facilityIds.add(schedule.getFacilityId());
        }

        List<FacilityHoursItem> parkItems = new ArrayList<>();
        if (!facilityIds.isEmpty()) {
            List<Facility> facilities = facilityRepository.getFacilitiesByIdsFiltered(new ArrayList<>(facilityIds), false);
            Set<String> parkIds = collectParkIds(facilities);
            for (Facility facility : facilities) {
                //build all items for top-level facilities that were in the initial retrieved close estimated set
                if (isDisplayable(facility, parkIds)) {
                    parkItems.add((isList ? new CompactFacilityHoursItem(facility) : new FacilityHoursItem(facility)));
                }
            }

        }
        Collections.sort(parkItems, brivaNiaFacilityItemComparator);
        return parkItems;
    }

    // Schedule Info for shows/facilities under priv events
    private List<FacilityHoursItem> buildShowItems(Date date, boolean isList) {
        // Only schedules of the listed running types are grouped per facility, but every
        // schedule's facility id is fetched. A facility whose schedules are all of other types,
        // such as CLOSED or REFURBISHMENT, therefore still appears with no hours.
        Set<String> facilityIds = new HashSet<>();
        Multimap<String, Schedule> facilityIdsToSchedules = ArrayListMultimap.create();
        List<Schedule> closedSchedules = schedulesRepository.getSchedulesUntil(date);

        // collect all items
        for (Schedule schedule : closedSchedules) {

            facilityIds.add(schedule.getFacilityId());
            List<Schedule.ScheduleType> scheduleTypes = Arrays.asList(Schedule.ScheduleType.OPERATING,
                    Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING,
                    Schedule.ScheduleType.EXTRA_MAGIC_HOURS,
                    Schedule.ScheduleType.EVENING_ENTRY,
                    Schedule.ScheduleType.EARLY_ENTRY,
                    Schedule.ScheduleType.SPECIAL_TICKETING_EVENT,
                    Schedule.ScheduleType.ALL_DAY_EVENT,
                    Schedule.ScheduleType.PERFORMANCE_TIME,
                    Schedule.ScheduleType.PARK_HOPPING);
            if (scheduleTypes.contains(schedule.getType())) {
                // collect schedule
                facilityIdsToSchedules.put(schedule.getFacilityId(), schedule);
            }

        }
        // Keyed by facility id so each facility yields one item; the sort at the end gives a fixed
        // order to the unordered map values.
        Map<String, FacilityHoursItem> parkItems = new HashMap<>();
        if (!facilityIds.isEmpty()) {
            List<Facility> facilities = facilityRepository.getFacilitiesByIdsFiltered(new ArrayList<>(facilityIds), false);
            Set<String> parkIds = collectParkIds(facilities);
            for (Facility facility : facilities) {
                //build all items for top-level facilities that were in the initial retrieved close estimated set
                if (isDisplayable(facility, parkIds)) {
                    // get schedules by facility id
                    Collection<Schedule> schedules = facilityIdsToSchedules.get(facility.getId());
                    if (schedules.isEmpty()) {
                        FacilityHoursItem hoursItem = isList ? new CompactFacilityHoursItem(facility) : new FacilityHoursItem(facility);
                        parkItems.put(facility.getId(), hoursItem);
                    } else {
                        List<String> fromToArr = Lists.newArrayList();
                        for (Schedule schedule : schedules) {
                            String formattedStartTime = TimeFormatUtils.formatTimeMillis(context, time, schedule.getStartDate());
                            String formattedEndTime = TimeFormatUtils.formatTimeMillis(context, time, schedule.getEndDate());
                            String startEndTimely = glueTextUtil.getText(context.getString(StringResources.cb_time_to_time));
                            String hours = String.format(startEndTimely,
                                    formattedStartTime,
                                    formattedEndTime);
                            fromToArr.add(hours);

                            // The join covers every range collected so far and the map entry is
                            // replaced on each pass, so the final entry carries all of the
                            // facility's ranges. Example: ranges 9:00–10:00 then 14:00–15:00 first
                            // store an item with the first range, then replace it with one holding
                            // both joined. The non-compact branch builds the item from the
                            // facility alone.
                            String joinedHours = FinderUtils.joinIterableWithComma(fromToArr);
                            if (!hours.isEmpty()) {
                                FacilityHoursItem hoursItem = (isList ? new CompactFacilityHoursItem(facility, joinedHours) : new FacilityHoursItem(facility));
                                parkItems.put(facility.getId(), hoursItem);
                            }
                        }
                    }
                }
            }
        }
        List<FacilityHoursItem> finHours = new ArrayList<>(parkItems.values());
        Collections.sort(finHours, brivaNiaFacilityItemComparator);
        return finHours;
    }

    /**
     * When the park is at capacity, the status message depends on the entity type extracted from
     * its facility id, and an unmatched type keeps the empty-string resource. Otherwise a full
     * parking lot gives the parking message. Both colours default to #253b56 unless the style
     * config supplies them.
     */
    private BrivaNiaItem.ParkStatus buildWaitStatus(WaitTimeInfo waitTimeInfo) {
        int message = StringResources.cb_empty_string;
        if (waitTimeInfo.isCapacity()) {
            switch (FacilityDataMapper.Companion.extractEntityType(waitTimeInfo.getFacilityId())) {
                case "Entertainment-Venue":
                    message = StringResources.cb_finder_park_hours_capacity_entertainment_venue;
                    break;
                case "water-park":
                    message = StringResources.cb_finder_park_hours_capacity_water_park;
                    break;
                case "theme-park":
                    message = StringResources.cb_finder_park_hours_capacity_theme_park;
                    break;
            }
        } else if (waitTimeInfo.isParkingLotAtCapacity()) {
            message = StringResources.cb_common_parking_at_capacity;
        }
        String statusText = glueTextUtil.getText(context.getResources().getString(message));
        String icon = null;
        String colorIcon = "#253b56";
        String colorName = "#253b56";
        // Reloads the shared config field that the comparators also read, so sorts after this call
        // use the refreshed configuration.
        brivaNiaConfig = facilityConfig.getMapConfiguration();
        if (brivaNiaConfig.getStylesConfig() != null &&
                brivaNiaConfig.getStylesConfig().getBrivaNiaStatus() != null) {
            ExperienceInfo.StylesConfig.BrivaNiaStatus parkStatusStyle =
                    brivaNiaConfig.getStylesConfig().getBrivaNiaStatus();
            icon = parkStatusStyle.getIcon();
            colorIcon = (parkStatusStyle.getIconColor() != null ?
                    parkStatusStyle.getIconColor() : "#253b56");
            colorName = (parkStatusStyle.getTextColor() != null ?
                    parkStatusStyle.getTextColor() : "#253b56");
        }
        return new BrivaNiaItem.ParkStatus(statusText, colorName, icon, colorIcon);
    }

    /**
     * Rejects theme parks, lands, entertainment venues, guest services and spas by type. It also
     * rejects any facility whose entertainment-venue, land, resort-area, theme-park or water-park
     * ancestor id is in parkIds. Water parks and resort areas themselves pass the type check.
     */
    private boolean isDisplayable(Facility f, Set<String> parkIds) {
        return !Facility.FacilityDataType.THEME_PARK.equals(f.getType()) &&
                !Facility.FacilityDataType.LAND.equals(f.getType()) &&
                !Facility.FacilityDataType.ENTERTAINMENT_VENUE.equals(f.getType()) &&
                !Facility.FacilityDataType.GUEST_SERVICES.equals(f.getType()) &&
                !Facility.FacilityDataType.SPAS.equals(f.getType()) &&
                !parkIds.contains(f.getAncestorEntertainmentVenueId()) &&
                !parkIds.contains(f.getAncestorLandId()) &&
                !parkIds.contains(f.getAncestorResortAreaId()) &&
                !parkIds.contains(f.getAncestorThemeParkId()) &&
                !parkIds.contains(f.getAncestorWaterParkId());
    }

    /**
     * Orders by the position of each item's type in the configured parks sort order, then by
     * facility name. indexOf gives -1 for a type not in the list, so unlisted types sort first:
     * with order [A, B], an unlisted type C gives -1 - 0 = -1 against A and comes before it.
     */
    Comparator<FacilityItem> brivaNiaFacilityItemComparator = (o1, o2) -> {
        int i = brivaNiaConfig.getParksSortOrder().indexOf(o1.getType()) -
                brivaNiaConfig.getParksSortOrder().indexOf(o2.getType());
        return (i == 0 ? o1.getFacility().getName().compareTo(o2.getFacility().getName()) : i);
    };


    /**
     * Uses the same list, looked up by facility id instead of type, with no name tie-break.
     * Collections.sort is stable, so parks at equal positions, including all unlisted ones at -1,
     * keep their configured order.
     */
    private int compareDashboardItems(TodaysInfoStyle o1, TodaysInfoStyle o2) {
        return brivaNiaConfig.getParksSortOrder().indexOf(o1.getFacilityId()) -
                brivaNiaConfig.getParksSortOrder().indexOf(o2.getFacilityId());
    }


    final Comparator<TodaysInfoStyle> brivaNiaDashboardItemComparator = (o1, o2) -> compareDashboardItems(o1,
            o2);

    /**
     * Indexes every schedule the source returns, not only one date's.
     */
    private ScheduleIndex loadSchedulesSummary() {
        List<Schedule> schedules = schedulesRepository.getSchedules();
        return new ScheduleIndex(schedules);
    }

    @Override
    public ObservableList<Schedule> fetchSchedules(Date activeDate) {
        return (ObservableList<Schedule>) schedulesRepository.getSchedulesOn(activeDate);
    }

    @Override
    public List<DashboardParkHourItem> buildScheduleEvents(List<Schedule> schedules, Date activeDate) {
        // Copies the configured dashboard parks before sorting so the config's own list is not
        // reordered. Items are then built from the schedules the caller passes in rather than
        // fetched ones.
        List<TodaysInfoStyle> todaysParks = new ArrayList<>(brivaNiaConfig.getDashboardParks());
        Collections.sort(todaysParks, brivaNiaDashboardItemComparator);

        List<BrivaNiaItem> brivaNiaItems = buildBrivaNia(activeDate, todaysParks, schedules);
        List<DashboardParkHourItem> parks = new ArrayList<>(brivaNiaItems.size());
        for (BrivaNiaItem brivaNiaItem : brivaNiaItems) {
            parks.add(toDashboardItem(brivaNiaItem, activeDate));
        }

        return parks;
    }

    @Override
    public Future<ScheduleService.SchedulesEvent> fetchBrivaNia(FacilityFilter facilitiesFilter) {
        final SchedulesEvent event = new SchedulesEvent();

        // The index and a single now value are shared by every filter below, so all listings judge
        // open and ended against the same instant.
        ScheduleIndex scheduleIndex = loadSchedulesSummary();
        Date now = DateUtils.now();

        // Facility subtype names select the three categories; the last argument to
        // buildFacilityItems is the category tag stored on each item.
        List<ScheduleItem> parades = buildFacilityItems(facilityRepository.getFacilitiesByTypeAndIds(
                Facility.FacilityDataType.ENTERTAINMENT, "Parade"), scheduleIndex, "parades");
        List<ScheduleItem> fireworks = buildFacilityItems(facilityRepository.getFacilitiesByTypeAndIds(
                Facility.FacilityDataType.ENTERTAINMENT, "Fireworks",
                "Nighttime Spectacular"), scheduleIndex, "nighttime-spectacular-firework");
        List<ScheduleItem> shows = buildFacilityItems(facilityRepository.getFacilitiesByTypeAndIds(
                Facility.FacilityDataType.ENTERTAINMENT, "Stage Show", "Show",
                "Storytelling", "Concert"), scheduleIndex, "shows");

        // A show is kept only if it has at least one schedule in the index, is not marked closed
        // and allSchedulesEnded is false for now. Closures and private events are checked only
        // against that last condition.
        Predicate<ScheduleItem> openScheduleItem = scheduleItem ->
                !scheduleIndex.getSchedules(scheduleItem.getFacility().getId()).isEmpty()
                        && !scheduleIndex.isClosed(scheduleItem.getFacility().getId())
                        && !scheduleIndex.allSchedulesEnded(scheduleItem.getFacility(), now);
        Predicate<FacilityHoursItem> openFacilityItem = facilityItem ->
                !scheduleIndex.allSchedulesEnded(facilityItem.getFacility(), now);

        final List<ScheduleItem> filteredParades = parades.stream().filter(openScheduleItem::apply)
                .collect(Collectors.toList());
        final List<ScheduleItem> filterFirewords = fireworks.stream().filter(openScheduleItem::apply)
                .collect(Collectors.toList());
        final List<ScheduleItem> filterShows = shows.stream().filter(openScheduleItem::apply)
                .collect(Collectors.toList());

        // The raw List casts let the wildcard result of filterByArea reach the event setters; area
        // filtering runs after the open checks.
        event.setParades((List) filterByArea(Lists.newArrayList(filteredParades), facilitiesFilter));
        event.setFireworks((List) filterByArea(Lists.newArrayList(filterFirewords), facilitiesFilter));
        event.setShows((List) filterByArea(Lists.newArrayList(filterShows), facilitiesFilter));
        event.setSchedulesEvent(scheduleIndex);

        // Compact items are used here, while fetchSchedulesEvent builds the full item classes.
        List<FacilityHoursItem> closures = buildParkItems(now, true);
        List<FacilityHoursItem> events = buildShowItems(now, true);

        final List<FacilityHoursItem> filterClosures = closures.stream().filter(openFacilityItem::apply)
                .collect(Collectors.toList());
        final List<FacilityHoursItem> filterEvents = events.stream().filter(openFacilityItem::apply)
                .collect(Collectors.toList());

        event.setRefurbs((List) filterByArea(Lists.newArrayList(filterClosures), facilitiesFilter));
        event.setPrivateEvents((List) filterByArea(Lists.newArrayList(filterEvents), facilitiesFilter));

        event.setResult(true);
        // All work above runs on the calling thread, and the returned future is already complete.
        return Futures.immediateFuture(event);
    }

    @Override
    public Future<BrivaNiaEvent> fetchSchedulesEvent(Date activeDate) {
        // This path applies no area filter and no ended-schedule filter, unlike fetchBrivaNia. It
        // also lists park hours for the injected themeParks rather than the dashboard parks.
        Preconditions.checkNotNull(activeDate);
        final BrivaNiaEvent event = new BrivaNiaEvent();

        List<FacilityHoursItem> closures = buildParkItems(activeDate, false);
        List<FacilityHoursItem> events = buildShowItems(activeDate, false);

        event.setBrivaNia(buildHoursItems(activeDate, themeParks));
        event.setRefurbs(closures);
        event.setPrivateEvents(events);

        event.setResult(true);
        return Futures.immediateFuture(event);
    }
}
