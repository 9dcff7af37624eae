/*
 * Builds the park-hours, today-calendar and dashboard data for a date by combining facility and
 * schedule repository lookups. fetchBrivaNiaInformation and mapToDashboardBrivaNia pass a park
 * list through buildListUsingWhiteListedParks and buildParkHour, which fold the matching schedules
 * into one ParkHourItem per park. The dashboard path then narrows each item's magic-hour schedules
 * to a single window. lookupTodayCalendar loads today's schedules once into a SchedulesEvent and
 * uses it both to build entertainment items and to drop items without a usable schedule.
 * Refurbishment and private-event lists share the ancestor-closure check and the config-driven
 * comparator.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.brivania.ClosedFacilityItem;
import com.evtetec.wdpro.facilityui.model.brivania.DashboardParkHourItem;
import com.evtetec.wdpro.facilityui.model.brivania.ParkHourItem;
import com.evtetec.wdpro.facilityui.model.brivania.BrivaNiaFacilityItem;
import com.evtetec.wdpro.facilityui.model.brivania.TodayClosedFacilityItem;
import com.evtetec.wdpro.facilityui.model.brivania.TodayItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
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

import javax.inject.Inject;

public class BrivaNiaManagerImpl implements BrivaNiaManager {

	private FacilityRepository facilityRepository;

	private SchedulesRepository schedulesRepository;

	private BrivaNiaConfig brivaNiaConfig;

	private Context context;

	/**
	 * Park list shown by fetchBrivaNiaInformation; its size is also passed as the total to every
	 * ParkHourItem, including on the dashboard path, which builds from a different list.
	 */
	private List<ParkHourEntry> themeParks;

	/**
	 * Used for 12/24-hour formatting only; lookupTodayCalendar reads the clock through the static
	 * Time.getNow() instead.
	 */
	private Time time;

	@Inject
	public BrivaNiaManagerImpl(Context context, FacilityRepository facilityRepository,
			SchedulesRepository schedulesRepository, Time time, List<ParkHourEntry> themeParks,
			FacilityConfig facilityConfig) {
		super();
		this.context = context;
		this.facilityRepository = facilityRepository;
		this.schedulesRepository = schedulesRepository;
		this.time = time;
		this.themeParks = themeParks;
		// Only the BrivaNia part of FacilityConfig is kept, and both comparators read it on every
		// compare.
		this.brivaNiaConfig = facilityConfig.getBrivaNiaConfig();
	}

	@Override
	public Future<BrivaNiaManager.BrivaNiaEvent> fetchBrivaNiaInformation(Date date) {
		// A null date throws NullPointerException here, before any repository query.
		Preconditions.checkNotNull(date);
		BrivaNiaManager.BrivaNiaEvent phInfoEvent = new BrivaNiaEvent();

		// false selects plain ClosedFacilityItem rather than the today-dashboard subtype.
		List<ClosedFacilityItem> closedForRefurbishmentFacilities = getClosedForRefurbishmentFacilities(date, false);
		List<ClosedFacilityItem> privateEventsFacilities = getPrivateEventsFacilities(date, false);

		phInfoEvent.setBrivaNia(buildListUsingWhiteListedParks(date, themeParks));
		phInfoEvent.setRefurbs(closedForRefurbishmentFacilities);
		phInfoEvent.setPrivateEvents(privateEventsFacilities);
		phInfoEvent.setResult(true);

		// All work has already run on the calling thread, so the returned future is complete and
		// get() does not block.
		return Futures.immediateFuture(phInfoEvent);
	}

	@Override
	public Future<TodayCalendarEvent> lookupTodayCalendar(FacilityFilter facilityFilter) {
		TodayCalendarEvent tcEvent = new TodayCalendarEvent();

		// Today's schedules are loaded once and shared by item building, the validity predicate
		// and the returned event.
		SchedulesEvent schedulesEvent = lookupSchedules();

		Date now = Time.getNow();

		// Subtype strings decide which entertainment facilities land in each list; the last
		// argument is the event-type tag given to each TodayItem.
		List<TodayItem> paradeTodayItems = convertEvents(facilityRepository.findWithTypeAndSubtypes(
				Facility.FacilityDataType.ENTERTAINMENT, "Parade"), schedulesEvent, "parades");

		List<TodayItem> fireworkTodayItems = convertEvents(facilityRepository.findWithTypeAndSubtypes(
				Facility.FacilityDataType.ENTERTAINMENT, "Fireworks", "Nighttime Spectacular"), schedulesEvent,
				"nighttime-spectacular-firework");

		List<TodayItem> showTodayItems = convertEvents(facilityRepository.findWithTypeAndSubtypes(
				Facility.FacilityDataType.ENTERTAINMENT, "Stage Show", "Show", "Storytelling", "Concert"),
				schedulesEvent, "shows");

		// An item survives only if its facility has at least one schedule today, is not marked
		// closed, and its park has not closed as of now.
		Predicate<TodayItem> hasValidSchedule = new Predicate<TodayItem>() {
			@Override
			public boolean apply(TodayItem input) {
				return !schedulesEvent.getSchedulesForFacility(input.getFacility().getId()).isEmpty() && !schedulesEvent.isFacilityClosed(input.getFacility().getId()) && !schedulesEvent.parkHasClosed(input.getFacility(), now);
			}
		};

		// Closed items need no schedule of their own; they are dropped only once their park has
		// closed for the day.
		Predicate<ClosedFacilityItem> closedFacilityPredicate = input -> !schedulesEvent
				.parkHasClosed(input.getFacility(), now);

		Iterable<TodayItem> fpFilteredTodayItems = Iterables.filter(paradeTodayItems, hasValidSchedule);
		Iterable<TodayItem> ffpFilteredTodayItems = Iterables.filter(fireworkTodayItems, hasValidSchedule);
		Iterable<TodayItem> spFilteredTodayItems = Iterables.filter(showTodayItems, hasValidSchedule);

		// The raw cast bridges the wildcard list returned by filterFacilities to the setter; the
		// elements keep the type passed in.
		tcEvent.setParades((List) filterFacilities(Lists.newArrayList(fpFilteredTodayItems), facilityFilter));
		tcEvent.setFireworks((List) filterFacilities(Lists.newArrayList(ffpFilteredTodayItems), facilityFilter));
		tcEvent.setShows((List) filterFacilities(Lists.newArrayList(spFilteredTodayItems), facilityFilter));
		tcEvent.setSchedulesEvent(schedulesEvent);

		// true builds TodayClosedFacilityItem instances for the today view.
		List<ClosedFacilityItem> closedForRefurbishmentFacilities = getClosedForRefurbishmentFacilities(now, true);

		List<ClosedFacilityItem> privateEventsFacilities = getPrivateEventsFacilities(now, true);

		Iterable<ClosedFacilityItem> closedForRefurbsFiltered = Iterables.filter(closedForRefurbishmentFacilities,
				closedFacilityPredicate);

		Iterable<ClosedFacilityItem> privateEventsFacilitiesFiltered = Iterables.filter(privateEventsFacilities,
				closedFacilityPredicate);

		tcEvent.setRefurbs((List) filterFacilities(Lists.newArrayList(closedForRefurbsFiltered), facilityFilter));
		tcEvent.setPrivateEvents((List) filterFacilities(Lists.newArrayList(privateEventsFacilitiesFiltered),
				facilityFilter));

		tcEvent.setResult(true);

		return Futures.immediateFuture(tcEvent);
	}

	/**
	 * Keeps an item when any of its five ancestor ids (resort area, resort, land, entertainment
	 * venue, theme park) is in the filter's location ids. A null filter or an empty id set returns
	 * the same list instance unfiltered; otherwise an immutable list comes back, so callers must
	 * not add to it.
	 */
	private List<? extends BrivaNiaFacilityItem> filterFacilities(List<? extends BrivaNiaFacilityItem> items,
			FacilityFilter facilityFilter) {
		if (facilityFilter == null || facilityFilter.getLocationIds().isEmpty()) {
			return items;
		}

		final Set<String> targetIds = facilityFilter.getLocationIds();

		return FluentIterable.from(items).filter(new Predicate<BrivaNiaFacilityItem>() {
			@Override
			public boolean apply(BrivaNiaFacilityItem input) {
				Facility f = input.getFacility();
				return targetIds.contains(f.getAncestorResortAreaId()) || targetIds.contains(f.getAncestorResortId())
						|| targetIds.contains(f.getAncestorLandId())
						|| targetIds.contains(f.getAncestorEntertainmentVenueId())
						|| targetIds.contains(f.getAncestorThemeParkId());
			}
		}).toList();
	}

	/**
	 * Collects the distinct facility ids from the date's refurbishment schedules, loads those
	 * facilities in one query, and keeps those passing isValidRefurbishOrPrivateEvent against
	 * closures in the same batch. Several schedules for one facility collapse to one id through
	 * the set. With no schedules, the facility query is skipped and an empty list is returned.
	 */
	private List<ClosedFacilityItem> getClosedForRefurbishmentFacilities(Date date, boolean isTodayDashboard) {
		Set<String> refurbFacilityIds = new HashSet<>();

		List<Schedule> refurbishments = schedulesRepository.findRefurbishments(date);

		for (Schedule schedule : refurbishments) {
			refurbFacilityIds.add(schedule.getFacilityId());
		}

		List<ClosedFacilityItem> refurbishmentFacilities = new ArrayList<>();
		if (!refurbFacilityIds.isEmpty()) {
			List<Facility> facilities = facilityRepository.findWithIdList(new ArrayList<>(refurbFacilityIds), false);
			Set<String> closedAncestorIds = getClosedAncestors(facilities);
			for (Facility facility : facilities) {
				if (isValidRefurbishOrPrivateEvent(facility, closedAncestorIds)) {
					ClosedFacilityItem closedFacilityItem = isTodayDashboard ? new TodayClosedFacilityItem(facility)
							: new ClosedFacilityItem(facility);
					refurbishmentFacilities.add(closedFacilityItem);
				}
			}
		}
		Collections.sort(refurbishmentFacilities, brivaNiaFacilityItemComparator);
		return refurbishmentFacilities;
	}

	/**
	 * Returns the ids of facilities in the batch that can act as ancestors (theme park, water
	 * park, entertainment venue, resort area, land). Because the batch is itself the closure list,
	 * an id here means that ancestor is closed, which lets its children be hidden.
	 */
	private Set<String> getClosedAncestors(List<Facility> allFacilities) {
		return FluentIterable.from(allFacilities).filter(new Predicate<Facility>() {
			@Override
			public boolean apply(Facility facility) {
				return FacilityDataType.THEME_PARK.equals(facility.getType())
						|| FacilityDataType.WATER_PARK.equals(facility.getType())
						|| FacilityDataType.ENTERTAINMENT_VENUE.equals(facility.getType())
						|| FacilityDataType.RESORT_AREA.equals(facility.getType())
						|| FacilityDataType.LAND.equals(facility.getType());
			}
		}).transform(new Function<Facility, String>() {
			@Override
			public String apply(Facility facility) {
				return facility.getId();
			}
		}).toSet();
	}

	/**
	 * Works like the refurbishment lookup, but keeps each facility's OPERATING schedules so its
	 * item can carry an hours string. Items are keyed by facility id, so each facility appears
	 * once; with several OPERATING schedules, the last one iterated wins. A facility with none
	 * gets an item without hours.
	 */
	private List<ClosedFacilityItem> getPrivateEventsFacilities(Date date, boolean isTodayDashboard) {
		Set<String> privateEventFacilityIds = new HashSet<>();
		Multimap<String, Schedule> schedulesByFacilityId = ArrayListMultimap.create();
		List<Schedule> privateEvents = schedulesRepository.findPrivateEvents(date);

		for (Schedule schedule : privateEvents) {
			privateEventFacilityIds.add(schedule.getFacilityId());
			// Non-OPERATING private-event schedules still mark the facility as closed but add no
			// hours.
			if (ScheduleType.OPERATING.equals(schedule.getType())) {
				schedulesByFacilityId.put(schedule.getFacilityId(), schedule);
			}
		}

		Map<String, ClosedFacilityItem> privateEventsFacilities = new HashMap<>();
		if (!privateEventFacilityIds.isEmpty()) {
			List<Facility> allFacilities = facilityRepository.findWithIdList(new ArrayList<>(privateEventFacilityIds),
					false);
			Set<String> closedAncestorIds = getClosedAncestors(allFacilities);
			for (Facility facility : allFacilities) {
				if (isValidRefurbishOrPrivateEvent(facility, closedAncestorIds)) {
					Collection<Schedule> schedulesForFacility = schedulesByFacilityId.get(facility.getId());
					if (schedulesForFacility.isEmpty()) {
						ClosedFacilityItem closedFacilityItem = isTodayDashboard ? new TodayClosedFacilityItem(facility)
								: new ClosedFacilityItem(facility);
						privateEventsFacilities.put(facility.getId(), closedFacilityItem);
					} else {
						for (Schedule schedule : schedulesForFacility) {

							String formattedStartTime = DateTimeUtil.formatDate12or24Hour(context, time,
									schedule.getStartDate());
							String formattedEndTime = DateTimeUtil.formatDate12or24Hour(context, time,
									schedule.getEndDate());

							String operatingHoursString = context.getString(R.string.time_dash_time, formattedStartTime,
									formattedEndTime);

							if (!operatingHoursString.isEmpty()) {
								ClosedFacilityItem closedFacilityItem = isTodayDashboard
										? new TodayClosedFacilityItem(facility, operatingHoursString)
										: new ClosedFacilityItem(facility, operatingHoursString);
								privateEventsFacilities.put(facility.getId(), closedFacilityItem);
							}
						}
					}
				}
			}
		}

		// The HashMap values have no useful order, so they are copied into a list and sorted
		// before being returned.
		List<ClosedFacilityItem> retval = new ArrayList<>(privateEventsFacilities.values());
		Collections.sort(retval, brivaNiaFacilityItemComparator);
		return retval;
	}

	/**
	 * Keeps only ENTERTAINMENT or EVENTS facilities that sit under a named theme park or
	 * entertainment venue. Each one is wrapped as a TodayItem bound to today's SchedulesEvent, and
	 * the result is sorted with the park-order comparator.
	 */
	private List<TodayItem> convertEvents(List<Facility> entertainmentFacilities, SchedulesEvent schedulesEvent,
			String eventType) {
		List<TodayItem> result = new ArrayList<>();
		for (Facility paradeFacility : entertainmentFacilities) {
			if ((paradeFacility.getType() == FacilityDataType.ENTERTAINMENT || paradeFacility
					.getType() == FacilityDataType.EVENTS)
					&& (!TextUtils.isEmpty(paradeFacility.getAncestorThemePark()) || !TextUtils
					.isEmpty(paradeFacility.getAncestorEntertainmentVenue()))) {
				result.add(new TodayItem.Builder(paradeFacility, context, time)
						.withSchedulesEvent(schedulesEvent)
						.withEventType(eventType)
						.build());
			}
		}
		Collections.sort(result, brivaNiaFacilityItemComparator);
		return result;
	}

	/**
	 * The sort order is read on each compare, not when this field is set. That matters because
	 * field initializers run before the constructor body assigns brivaNiaConfig. Ids missing from
	 * the list index as -1, so they sort ahead of every configured park. Ties, including two
	 * unlisted parks, fall back to facility name. With order [A, B], an item under B (1) against
	 * one under A (0) gives 1, so A comes first.
	 */
	Comparator<BrivaNiaFacilityItem> brivaNiaFacilityItemComparator = new Comparator<BrivaNiaFacilityItem>() {
		@Override
		public int compare(BrivaNiaFacilityItem lhs, BrivaNiaFacilityItem rhs) {
			int diff = brivaNiaConfig.getParksSortOrder().indexOf(lhs.getLevelThreeAncestorId())
					- brivaNiaConfig.getParksSortOrder().indexOf(rhs.getLevelThreeAncestorId());
			return diff == 0 ? lhs.getFacility().getName().compareTo(rhs.getFacility().getName()) : diff;
		}
	};

	/**
	 * Picks one magic-hour window to show: after sorting by start, the first schedule whose end
	 * plus two hours is at or after date. For windows ending at 09:00 and 22:00 with date 12:00,
	 * the first fails (11:00 < 12:00) and the second is chosen. If every window has passed, the
	 * loop leaves the last one selected. With no magic hours, the time text and the type are both
	 * null.
	 */
	private DashboardParkHourItem constructDashboardParkHourItem(ParkHourItem parkHourItem, Date date) {

		Schedule operatingSchedule = null;

		List<Schedule> magicHourSchedules = parkHourItem.getMagicHourSchedules();

		if (magicHourSchedules != null && !magicHourSchedules.isEmpty()) {
			Collections.sort(magicHourSchedules,
					(lhs, rhs) -> Long.valueOf(lhs.getStartDate()).compareTo(rhs.getStartDate()));

			for (Schedule schedule : magicHourSchedules) {
				operatingSchedule = schedule;
				if (date.getTime() <= (schedule.getEndDate() + Time.hours(2))) {
					break;
				}
			}
		}

		DashboardParkHourItem dashboardParkHourItem;
		dashboardParkHourItem = new DashboardParkHourItem(parkHourItem.getFacilityId(), parkHourItem.getParkName(),
				parkHourItem
						.getImageUrl(), parkHourItem.getOpenHours(),
				operatingSchedule != null ? context.getString(R.string.time_to_time,
						operatingSchedule.getStartTime(), operatingSchedule
								.getEndTime()) : null, operatingSchedule != null ? operatingSchedule.getType() : null);
		return dashboardParkHourItem;
	}

	@Override
	public Result<Schedule> getBrivaNiaUpdates(Date date) {
		// Raw cast that hands the repository's result back typed as Result<Schedule>.
		return (Result) schedulesRepository.findBrivaNia(date);
	}

	@Override
	public List<DashboardParkHourItem> mapToDashboardBrivaNia(List<Schedule> schedules, Date date) {

		// Copied before sorting so that the configured list keeps its own order.
		List<ParkHourEntry> parkHourEntries = new ArrayList<>(brivaNiaConfig.getDashboardParks());

		Collections.sort(parkHourEntries, brivaNiaDashboardItemComparator);
		// Uses the caller's schedules instead of querying the repository.
		List<ParkHourItem> parkHourItems = buildListUsingWhiteListedParks(date, parkHourEntries, schedules);

		// convert to dashboardparkHourItem
		List<DashboardParkHourItem> dashboardParkHourItems = new ArrayList<>(parkHourItems.size());
		for (ParkHourItem parkHourItem : parkHourItems) {
			dashboardParkHourItems.add(constructDashboardParkHourItem(parkHourItem, date));
		}
		return dashboardParkHourItems;
	}

	/**
	 * Orders entries by their position in the configured park order: with [A, B, C], C against A
	 * gives 2 - 0 = 2, so A comes first. Unlisted ids index as -1 and come first. There is no name
	 * tiebreak, and Collections.sort is stable, so tied entries keep their config order.
	 */
	Comparator<ParkHourEntry> brivaNiaDashboardItemComparator = new Comparator<ParkHourEntry>() {
		@Override
		public int compare(ParkHourEntry lhs, ParkHourEntry rhs) {
			return brivaNiaConfig.getParksSortOrder().indexOf(lhs.getFacilityId())
					- brivaNiaConfig.getParksSortOrder().indexOf(rhs.getFacilityId());
		}
	};

	/**
	 * it uses repository to fetch the list of schedules before building them.
	 */
	private List<ParkHourItem> buildListUsingWhiteListedParks(Date date, List<ParkHourEntry> brivaNia) {
		// Queries the repository for the date's schedules, then delegates to the overload that
		// takes a schedules list.
		return buildListUsingWhiteListedParks(date, brivaNia, schedulesRepository.findBrivaNia(date));
	}

	/**
	 * it accepts the schedules list to build
	 */
	private List<ParkHourItem> buildListUsingWhiteListedParks(Date date, List<ParkHourEntry> brivaNia,
			List<Schedule> schedules) {
		// A null date fails fast. Every schedule is scanned once per park, so the cost grows with
		// parks times schedules.
		Preconditions.checkNotNull(date);
		List<ParkHourItem> parkHourItems = Lists.newArrayList();
		for (ParkHourEntry park : brivaNia) {
			// total is always the size of themeParks, whatever list is being built.
			parkHourItems.add(buildParkHour(schedules, park, themeParks.size()));
		}
		return parkHourItems;
	}

	/**
	 * This method builds the schedules list for each park. To determine if the park has a OPERATING hour schedule or is
	 * CLOSED or REFURBISHMENT.
	 */
	private ParkHourItem buildParkHour(List<Schedule> schedules, ParkHourEntry parkHourEntry, int total) {

		// Default schedule if not available
		String schedule = context.getString(R.string.schedule_unavailable);

		List<String> mHours = Lists.newArrayList();
		List<String> mmHours = Lists.newArrayList();
		List<String> gmHours = Lists.newArrayList();
		List<String> stHours = Lists.newArrayList();
		List<Schedule> allMagicHours = Lists.newArrayList();

		// Only schedules whose facility id matches the entry, ignoring case, are used. OPERATING,
		// CLOSED and REFURBISHMENT each overwrite the single status string, so the last matching
		// one in list order wins. The two magic-hour kinds, GENIE_PLUS and special ticketing each
		// append a formatted range to their own list. The magic-hour kinds and GENIE_PLUS are also
		// copied, with formatted times, into allMagicHours. Other types leave everything
		// unchanged.
		for (Schedule s : schedules) {
			// Iterate over the found schedules to see if there is a schedule for the current park
			if (s.getFacilityId().equalsIgnoreCase(parkHourEntry.getFacilityId())) {
				String startTime = DateTimeUtil.formatDate12or24Hour(context, time, s.getStartDate());
				String endTime = DateTimeUtil.formatDate12or24Hour(context, time, s.getEndDate());

				// If there is a schedule, lets check which type it is
				switch (s.getType()) {
					case OPERATING:
						// If it is OPERATING then just change the value of schedule
						schedule = context.getString(R.string.time_to_time, startTime, endTime);
						break;
					case CLOSED:
						// Since the park is CLOSED just update the value of schedule.
						// Note: This value override the value of OPERATING if it exists
						schedule = context.getString(R.string.closed);
						break;
					case REFURBISHMENT:
						schedule = context.getString(R.string.closed_for_refurbishment);
						break;
					case EXTRA_MAGIC_HOURS:
						// If the schedule is MH then adds the time to the arraylist
						mHours.add(context.getString(R.string.time_to_time, startTime, endTime));
						allMagicHours.add(new Schedule.Builder(s).startTime(startTime).endTime(endTime).build());
						break;
					case EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING:
						// If the schedule is MMH then adds the time to the arraylist
						mmHours.add(context.getString(R.string.time_to_time, startTime, endTime));
						allMagicHours.add(new Schedule.Builder(s).startTime(startTime).endTime(endTime).build());
						break;
					case SPECIAL_TICKETING_EVENT:
						stHours.add(context.getString(R.string.time_to_time, startTime, endTime));
						break;
					case GENIE_PLUS:
						gmHours.add(context.getString(R.string.time_to_time, startTime, endTime));
						allMagicHours.add(new Schedule.Builder(s).startTime(startTime).endTime(endTime).build());
						break;
				}
			}
		}

		return new ParkHourItem(parkHourEntry.getFacilityId(), context.getString(parkHourEntry.getNameResourceId()),
				parkHourEntry.getIconResourceId(), schedule, mHours, mmHours, stHours, gmHours, total, allMagicHours);
	}

	/**
	 * Checks if a facility is valid refurbishment or if it is a private event
	 */
	private boolean isValidRefurbishOrPrivateEvent(Facility facility, Set<String> closedAncestorIds) {
		// Rejects theme parks, lands, entertainment venues, guest services and spas themselves. It
		// also rejects any facility whose venue, land, resort area, theme park or water park
		// ancestor is in closedAncestorIds. So a closed water park or resort area is listed itself
		// while its children are hidden.
		return !FacilityDataType.THEME_PARK.equals(facility.getType())
				&& !FacilityDataType.LAND.equals(facility.getType())
				&& !FacilityDataType.ENTERTAINMENT_VENUE.equals(facility.getType())
				&& !FacilityDataType.GUEST_SERVICES.equals(facility.getType())
				&& !FacilityDataType.SPAS.equals(facility.getType())
				&& !closedAncestorIds.contains(facility.getAncestorEntertainmentVenueId())
				&& !closedAncestorIds.contains(facility.getAncestorLandId())
				&& !closedAncestorIds.contains(facility.getAncestorResortAreaId())
				&& !closedAncestorIds.contains(facility.getAncestorThemeParkId())
				&& !closedAncestorIds.contains(facility.getAncestorWaterParkId());
	}

	/**
	 * Wraps today's schedules in a SchedulesEvent; lookupTodayCalendar calls this once per lookup.
	 */
	private SchedulesEvent lookupSchedules() {
		List<Schedule> schedules = schedulesRepository.findTodaySchedules();
		return new SchedulesEvent(schedules);
	}

}
