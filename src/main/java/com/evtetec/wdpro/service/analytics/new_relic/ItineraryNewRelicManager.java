/*
 * Builds attribute maps and records itinerary service analytics events through a CrashHelper.
 * recordRetrieveItineraryItems derives totals from the raw service items and the built plans, then
 * uses NewRelicUtils to count each plan type and record one event per ItineraryType.
 * recordStatusCode records a single event that holds the HTTP status code. Both start from
 * NewRelicUtils.getDefaultValues and skip recording while isTestingPurpose is true.
 */
package com.evtetec.wdpro.service.analytics.new_relic;

import com.evtetec.wdpro.service.business.ItineraryServiceCallSource;
import com.evtetec.wdpro.service.business.ItineraryType;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;

import java.util.List;
import java.util.Map;

import app.tracking.CrashHelper;

/**
 * Manager to handle with the itinerary service new relic tracking
 *
 */
public class ItineraryNewRelicManager {

	/**
	 * When true, both methods still build their attribute maps but never call recordCustomEvent;
	 * it is package-private and not final, so code in the same package can set it.
	 */
	static boolean isTestingPurpose = false;

	/**
	 * Method to track the times of the calls made to itinerary service
	 */
	public static void recordRetrieveItineraryItems(CrashHelper crashHelper, String serviceEnvironment, double processDuration, List<ItineraryDTO.ItemDTO> rawPlans,
	                                          FluentIterable<ItineraryItem> plans, ItineraryServiceCallSource sourceFunction) {

		// transform gives a lazy view, so this function runs only as the loop below iterates; a
		// null item or an item without a guest list counts as zero.
		FluentIterable<Integer> guestsFromPlans = plans.transform(new Function<ItineraryItem, Integer>() {
			@Override
			public Integer apply(ItineraryItem itineraryItem) {
				if (itineraryItem != null && itineraryItem.getGuests() != null) {
					return itineraryItem.getGuests().size();
				}
				return 0;
			}
		});

		// Sum of guest list sizes across plans, e.g. plans with 2 guests, no list and 4 guests
		// give 6.
		Integer totalFriendsAndFamily = 0;
		for (Integer count : guestsFromPlans) {
			totalFriendsAndFamily += count;
		}

		Map<String, Object> attributes = NewRelicUtils.getDefaultValues(serviceEnvironment, NewRelicUtils.ACTION_TYPE_SYSTEM_LOG);

		NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_TOTAL_PLANS_SERVICES,
		                                   String.valueOf(rawPlans.size()));

		NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_TOTAL_PLANS, String.valueOf(plans.size()));

		NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_PROCESS_DURATION,
		                                   String.valueOf(processDuration));

		NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_TOTAL_FRIENDS_AND_FAMILY,
		                                   String.valueOf(totalFriendsAndFamily));

		NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_SOURCE_FUNCTION, sourceFunction.getName());

		// calculating the success and errors for each type of plan
		Map<String, Integer> allPlanTypesCount = NewRelicUtils.getAllPlanTypes(rawPlans);
		// Built plans are counted by their own type, and subtracting these from the raw counts
		// gives the failed count per type, e.g. 5 raw DINING items with 3 built gives 2 failed.
		Map<String, Integer> successPlanTypesCount = NewRelicUtils.getPlanTypeSuccess(plans);
		Map<String, Integer> errorsPlanTypesCount = NewRelicUtils.getPlanTypeErrors(allPlanTypesCount, successPlanTypesCount);

		// getting the information for each type of plans
		for (ItineraryType type : ItineraryType.values()) {
			String entityType = type.getItemType();
			NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_ENTITY_TYPE, entityType);
			NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_FAILED_ENTITIES,
			                                   errorsPlanTypesCount.get(entityType).toString());
			NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_SUCCESSFUL_ENTITIES,
			                                   successPlanTypesCount.get(entityType).toString());

			if (!isTestingPurpose) {
				crashHelper.recordCustomEvent(NewRelicUtils.EVENT_TYPE_MY_PLANS, NewRelicUtils.EVENT_NAME_SERVICE_CALL, attributes);
			}

		}

	}

	/**
	 * Method to track the status code of itinerary service
	 */
	public static void recordStatusCode(CrashHelper crashHelper, String serviceEnvironment, int statusCode) {

		Map<String, Object> attributes = NewRelicUtils.getDefaultValues(serviceEnvironment, NewRelicUtils.ACTION_TYPE_SYSTEM_LOG);

		NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_STATUS_CODE, String.valueOf(statusCode));

		if (!isTestingPurpose) {
			crashHelper.recordCustomEvent(NewRelicUtils.EVENT_TYPE_MY_PLANS, NewRelicUtils.EVENT_NAME_SERVICE_CALL_RESPONSE_CODE, attributes);
		}

	}
}
