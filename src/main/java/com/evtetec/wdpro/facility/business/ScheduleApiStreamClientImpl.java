/*
 * Downloads schedules for an ancestor entity and streams them into a ScheduleParserHandler.
 * ScheduleDecoder reads the schedules response and passes each activity to the handler as it is
 * read. When block-out dates are requested, one month-mode calendar request is then made per month
 * in the range, and its locations go to the same handler. The handler is shared by both paths, and
 * each group of writes is bracketed by onStartParsing and onComplete.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.dto.BlockOutLocationDTO;
import com.evtetec.wdpro.facility.dto.ScheduleDTO;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Streaming implementation: the schedules payload is parsed while it is read
 * instead of being loaded whole into memory.
 */
public class ScheduleApiStreamClientImpl implements ScheduleApiClient {
	private OAuthApiClient httpApiClient;
	private FacilityEnvironment environment;
	private ScheduleParserHandler handler;
	private Time time;

	@Inject
	public ScheduleApiStreamClientImpl(OAuthApiClient httpApiClient,
			ScheduleParserHandler handler,
			FacilityEnvironment facilityEnvironment, Time time) {
		this.httpApiClient = Preconditions.checkNotNull(httpApiClient);
		this.environment = Preconditions.checkNotNull(facilityEnvironment);
		this.handler = Preconditions.checkNotNull(handler);
		this.time = time;
	}
	
	@Override
	public void retrieveSchedules(String ancestorId, String entityTypeId,
			String startDate, String endDate, boolean retrieveBlockOutDates)
			throws IOException {
		// Delegates with the given block out dates flag and no child schedules filter.
		retrieveSchedules(ancestorId, entityTypeId, startDate, endDate, retrieveBlockOutDates, null);
	}
	
	
	/**
	 * The six-argument form fixes removeFuture to false; true is reachable only through the
	 * seven-argument overload.
	 */
	public void retrieveSchedules(String ancestorId, String entityTypeId, String startDate, String endDate, boolean retrieveBlockOutDates, String childSchedules) throws IOException {
		retrieveSchedules(ancestorId, entityTypeId, startDate, endDate, retrieveBlockOutDates, childSchedules, false);
	}

	public void retrieveSchedules(String ancestorId, String entityTypeId,
			String startDate, String endDate, boolean retrieveBlockOutDates,
			String childSchedules, boolean removeFuture) throws IOException {
		// Start of the duration logged at the end; this local hides the injected time field, which
		// is reached below as this.time.
		long time = System.currentTimeMillis();
		
		// The ScheduleDecoder consumes the body, so the Void result carries nothing. startDate and
		// endDate go both into the query and to the decoder, which passes them to the handler
		// before parsing.
		HttpApiClient.RequestBuilder<Void> builder = httpApiClient.get(
				environment.getServiceBaseUrl(), Void.class)
				.withPublicAuthentication()
				.appendEncodedPath("mobile-service/public/ancestor-activities-schedules")
				.appendEncodedPath(ancestorId)
				.withParam("filters", entityTypeId)
				.withParam("startDate", startDate)
				.withParam("endDate", endDate)
				.withParam("region", environment.getSite())
				.acceptsJson()
				.withResponseDecoder(
						new ScheduleDecoder(handler, startDate, endDate,
								retrieveBlockOutDates, removeFuture));

		if (childSchedules != null) {
			builder.withParam("childSchedules", childSchedules);
		}

		builder.execute();

		if (retrieveBlockOutDates) {
			SimpleDateFormat formatter = this.time.getServiceDateFormatter();
			SimpleDateFormat monthFormatter = this.time
					.createFormatter("yyyy-MM");
			try {
				Date dStartDate = formatter.parse(startDate);
				Date dEndDate = formatter.parse(endDate);

				Calendar tmpStartCal = Calendar.getInstance();
				tmpStartCal.setTime(dStartDate);
				// The do-while always fetches the start month, then steps one month at a time
				// while the step's yyyy-MM is not past the end date's. Zero-padded yyyy-MM strings
				// compare in month order, so a range that ends two months after it starts makes
				// three requests. Each request keeps the start date's day of month, which Calendar
				// clamps at shorter months.
				do {
					fetchBlockOutDates(ancestorId,
							formatter.format(tmpStartCal.getTime()));
					tmpStartCal.add(Calendar.MONTH, 1);

				} while (monthFormatter.format(tmpStartCal.getTime())
						.compareTo(monthFormatter.format(dEndDate)) <= 0);
			} catch (ParseException e) {
				// An unparsable start or end date skips all block-out requests but keeps the
				// schedules already stored.
				DLog.e(e,
						"Error while parsing date to fetch the block out dates.");
			}
		}

		DLog.d("Schedule data modified for ancestor: %s from %s to %s. Took: %s seconds.",
				ancestorId, startDate, endDate, (System.currentTimeMillis() - time) / 1000);
	}

	private void fetchBlockOutDates(String ancestorId, String startDate)
			throws IOException {
		// Only JSON parse failures are logged and swallowed, so one bad month does not stop later
		// months; an IOException still reaches the caller.
		try {
			BlockOutCalendarDTO blockoutCalendar = httpApiClient
					.get(environment.getServiceBaseUrl(),
							BlockOutCalendarDTO.class)
					.withPublicAuthentication()
					.appendEncodedPath("mobile-service/public/finder/calendar")
					.appendEncodedPath(ancestorId)
					.withParam("date", startDate)
					.withParam("mode", "month")
					.withParam("region", environment.getSite())
					.acceptsJson().execute().getPayload();

			storeBlockoutsInSchedulesTable(blockoutCalendar);

		} catch (JsonParseException e) {
			DLog.e(e,
					"Error while fetching the block out dates for %s, ancestorId: %s",
					startDate, ancestorId);
		}
	}

	private void storeBlockoutsInSchedulesTable(
			BlockOutCalendarDTO blockoutCalendar) {
		if (blockoutCalendar != null && blockoutCalendar.locations != null) {
			// The block-outs of one month share one transaction, opened here and closed by
			// onComplete; a missing payload or location list opens none.
			handler.onStartParsing();
			for (BlockOutLocationDTO blockoutLocation : blockoutCalendar.locations) {
				handler.onBlockout(blockoutLocation);
			}

			handler.onComplete();
		}
	}

	/**
	 * Reads the response as a stream and hands each element of the top-level activities array to
	 * the handler as a ScheduleDTO. Other top-level fields are skipped, and the method always
	 * returns null.
	 */
	private static final class ScheduleDecoder implements Decoder {
		private ScheduleParserHandler handler;
		private Gson gson;
		private String startDate;
		private String endDate;
		private boolean removeFuture;
		private boolean retrieveBlockOutDates;

		public ScheduleDecoder(ScheduleParserHandler handler,
				String startDate, String endDate, boolean retrieveBlockOutDates, boolean removeFuture) {
			this.handler = handler;
			this.gson = new Gson();
			this.startDate = startDate;
			this.endDate = endDate;
			this.removeFuture = removeFuture;
			this.retrieveBlockOutDates = retrieveBlockOutDates;
		}

		@Override
		public Object decode(InputStream inputStream, Type type)
				throws IOException {
			long time = System.currentTimeMillis();
			boolean started = false;
			try {
				// onPreParsing runs before the transaction that onStartParsing opens; started
				// records that this transaction is still open.
				handler.onPreParsing(startDate, endDate, retrieveBlockOutDates, removeFuture);
				handler.onStartParsing();
				started = true;
				JsonReader reader = new JsonReader(new InputStreamReader(
						inputStream, "UTF-8"));
				reader.beginObject();
				while (reader.hasNext()) {

					String name = reader.nextName();

					if ("activities".equals(name)) {
						reader.beginArray();
						while (reader.hasNext()) {
							ScheduleDTO scheduledDTO = gson.fromJson(reader,
									ScheduleDTO.class);
							handler.onSchedule(scheduledDTO);
						}
						reader.endArray();
					} else {
						reader.skipValue();
					}
				}
				handler.onComplete();
				// Cleared before endObject, so a failure after onComplete does not make the
				// finally block close the transaction a second time.
				started = false;
				reader.endObject();
			} catch (IOException e) {
				DLog.e(e, "Unable to parse schedules");
				throw e;
			} finally {
				// The stream is closed whether parsing succeeded or not, and close errors are
				// swallowed.
				Closeables.close(inputStream, true);
				if (started) {
					// Ends the transaction opened above; schedules stored so far are kept.
					handler.onComplete();
				}
			}
			time = (System.currentTimeMillis() - time);
			DLog.i("Time to parse schedules: " + time);
			return null;
		}
	}

	/**
	 * For a schedules response the calls come as onPreParsing, onStartParsing, onSchedule per
	 * activity, then onComplete. For each month of block-outs they come as onStartParsing,
	 * onBlockout per location, then onComplete.
	 */
	public interface ScheduleParserHandler {

		void onPreParsing(String startDate, String endDate, boolean retrieveBlockOutDates, boolean removeFuture);

		void onStartParsing();

		void onSchedule(ScheduleDTO scheduledDTO);

		void onBlockout(BlockOutLocationDTO blockoutLocation);

		void onComplete();

	}

	// Payload of the block out dates calendar response.
	private static class BlockOutCalendarDTO {
		private List<BlockOutLocationDTO> locations;
	}
}
