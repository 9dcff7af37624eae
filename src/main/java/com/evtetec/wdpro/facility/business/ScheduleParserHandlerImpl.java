/*
 * Writes streamed schedules, meal period schedules and block-out dates through the DAOs in batches
 * of transactions. onPreParsing clears stale rows in a transaction of its own. onStartParsing
 * opens the transaction that onSchedule and onBlockout write into, and onComplete commits it.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.dao.MealPeriodUpdateDAO;
import com.evtetec.wdpro.facility.dao.ScheduleUpdateDAO;
import com.evtetec.wdpro.facility.dto.BlockOutLocationDTO;
import com.evtetec.wdpro.facility.dto.ScheduleDTO;
import com.evtetec.wdpro.facility.dto.ScheduleEntryDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

public class ScheduleParserHandlerImpl implements ScheduleApiStreamClientImpl.ScheduleParserHandler {
	private final ScheduleUpdateDAO dao;
	private final MealPeriodUpdateDAO mealPeriodDAO;
	private final Time time;
	/**
	 * Counts the schedule entries written over this instance's life and is never reset, so the
	 * commit every hundred entries follows the running total rather than each request.
	 */
	private int count;

	@Inject
	public ScheduleParserHandlerImpl(ScheduleUpdateDAO dao,
			MealPeriodUpdateDAO mealPeriodDAO, Time time) {
		this.dao = dao;
		this.time = time;
		this.mealPeriodDAO = mealPeriodDAO;
	}

	@Override
	public void onPreParsing(String startDate, String endDate, boolean retrieveBlockOutDates, boolean removeFuture) {
		dao.startTransaction();
		dao.deleteOldSchedules();
		if(retrieveBlockOutDates) {
			dao.deleteBlockOutDates(startDate, endDate, time);
		}
		dao.deleteRangeSchedules(startDate, removeFuture ? null : endDate);
		dao.commit();
	}

	@Override
	public void onStartParsing() {
		dao.startTransaction();
	}

	@Override
	public void onSchedule(ScheduleDTO scheduledDTO) {
		ScheduleDTO.Schedule aSchedule = scheduledDTO.getSchedule();
		if (aSchedule != null) {
			for (ScheduleEntryDTO aScheduleEntry : aSchedule.getSchedules()) {
				count++;
				dao.updateSchedule(scheduledDTO.getId(), aScheduleEntry,
						aSchedule.getTimeZone());
				// Commits and reopens the transaction every hundred entries. With 250 entries,
				// commits follow the 100th and 200th, and onComplete commits the last 50.
				if (count % 100 == 0) {
					dao.commit();
					dao.startTransaction();
				}
			}
		}

		List<ScheduleDTO> childSchedules = scheduledDTO.getChildSchedules();
		if (childSchedules != null) {
			for (ScheduleDTO childSchedule : childSchedules) {
				// Only child schedules that the meal period DAO recognises are stored, and these
				// writes do not add to the count.
				if (mealPeriodDAO.isMealPeriodSchedule(childSchedule.getId())) {
					ScheduleDTO.Schedule aMealSchedule = childSchedule
							.getSchedule();
					if (aMealSchedule != null) {
						mealPeriodDAO.updateSchedules(childSchedule.getId(),
								aMealSchedule.getSchedules());
					}
				}
			}
		}
	}

	@Override
	public void onComplete() {
		dao.commit();
	}

	@Override
	public void onBlockout(BlockOutLocationDTO blockoutLocation) {
		for (BlockOutLocationDTO.BlockOutDTO blockout : blockoutLocation.getBlockouts()) {
			for (String aDate : blockout.getDates()) {
				SimpleDateFormat aFormat = this.time.getServiceDateFormatter();
				try {
					// Start and end time are both the parsed instant of the date; an unparsable
					// date is logged and skipped while the other dates go on.
					long startTime = aFormat.parse(aDate).getTime();
					dao.updateSchedule(blockoutLocation.getId(),
							blockout.getType(), aDate, startTime, startTime);
				} catch (ParseException e) {
					DLog.e(e,
							"Error Parsing block out date: %s, for %s.", aDate,
							blockoutLocation.getId());
				}
			}
		}
	}

}
