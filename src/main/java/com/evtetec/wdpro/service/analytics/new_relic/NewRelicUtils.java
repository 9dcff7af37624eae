/*
 * Holds the event names and attribute keys for itinerary analytics, plus helpers that fill
 * attribute maps and count plans per type. Counting starts from getDefaultPlanTypesMap, which keys
 * the item string of every ItineraryType at zero. getAllPlanTypes and getPlanTypeSuccess increment
 * the keys that match, and getPlanTypeErrors subtracts one map from the other key by key.
 * Attribute values go through addStringToBeTracked, which drops null or empty strings.
 */
package com.evtetec.wdpro.service.analytics.new_relic;

import com.evtetec.wdpro.service.business.ItineraryType;
import com.evtetec.wdpro.service.dto.ItineraryDTO;
import com.evtetec.wdpro.service.model.itinerary.ItineraryItem;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * New Relic utility class.
 *
 */
public final class NewRelicUtils {

    public static final String EVENT_TYPE_MY_PLANS = "Mobile_Itinerary";
    public static final String EVENT_NAME_SERVICE_CALL = "Itinerary Service Call Completed";
    public static final String EVENT_NAME_SERVICE_CALL_RESPONSE_CODE = "Itinerary Service Response Code";

    public static final String ACTION_TYPE_SYSTEM_LOG = "systemLog";
    public static final String ACTION_TYPE_SYSTEM_ERROR = "systemError";
    public static final String ACTION_TYPE_USER = "systemUser";
    public static final String ACTION_TYPE_SYSTEM_WARNING = "systemWarning";

    public static final String ATTRIBUTE_STATUS_CODE = "statusCode";
    public static final String ATTRIBUTE_PROCESS_DURATION = "processDuration";
    public static final String ATTRIBUTE_TOTAL_PLANS_SERVICES = "totalPlansFromService";
    public static final String ATTRIBUTE_TOTAL_PLANS = "totalPlans";
    public static final String ATTRIBUTE_ENTITY_TYPE = "entityType";
    public static final String ATTRIBUTE_SUCCESSFUL_ENTITIES = "entitiesSuccessful";
    public static final String ATTRIBUTE_FAILED_ENTITIES = "entitiesFailed";
    public static final String ATTRIBUTE_SOURCE_FUNCTION = "sourceFunction";
    public static final String ATTRIBUTE_TOTAL_FRIENDS_AND_FAMILY = "totalFriendsAndFamily";
    public static final String ATTRIBUTE_COMPONENT_VERSION = "componentVersion";
    public static final String ATTRIBUTE_COMPONENT_NAME_VALUE = "component";
    public static final String ATTRIBUTE_ENVIRONMENT = "servicesEnvironment";

    public static final String ATTRIBUTE_FACILITY_ID = "facilityId";
    public static final String ATTRIBUTE_SWID = "swid";
    public static final String ATTRIBUTE_ITINERARY_ID = "itineraryId";
    public static final String ATTRIBUTE_DESTINATION_CODE = "destinationCode";
    public static final String ATTRIBUTE_ACTION_TYPE = "actionType";

    /**
     * Value used to indicate the component name.
     */
    public static final String COMPONENT_NAME = "bookingServices";

    /**
     * Add information to the new relic
     */
    public static void addStringToBeTracked(Map<String, Object> attributes, String tag, String value) {
        // A null or empty value leaves the map unchanged, so an earlier value under the same tag
        // is kept rather than cleared.
        if (!Strings.isNullOrEmpty(value)) {
            attributes.put(tag, value);
        }
    }

    /**
     * Add item to Map
     */
    public static void addToMapItems(String type, Map<String, Integer> mapItems) {
        // Only keys already in the map are incremented, so a type with no ItineraryType match,
        // including a null type, is ignored rather than added; matching is an exact,
        // case-sensitive map lookup.
        if (mapItems.get(type) != null) {
            mapItems.put(type, mapItems.get(type) + 1);
        }
    }

    /**
     * Get all plans types
     */
    public static Map<String, Integer> getAllPlanTypes(List<ItineraryDTO.ItemDTO> rawPlans) {
        // Counts raw service items per type, e.g. items typed DINING, DINING and RESORT give
        // DINING 2, RESORT 1 and zero for every other type.
        Map<String, Integer> counters = getDefaultPlanTypesMap();
        for (ItineraryDTO.ItemDTO plan : rawPlans) {
            addToMapItems(plan.getType(), counters);
        }
        return counters;
    }

    /**
     * Get a map of plans with values set to zero
     */
    public static Map<String, Integer> getDefaultPlanTypesMap() {
        Map<String, Integer> map = new HashMap<>();
        for (ItineraryType type : ItineraryType.values()) {
            // Every type is present at zero, so later lookups and the subtraction in
            // getPlanTypeErrors find a value for each key.
            map.put(type.getItemType(), 0);
        }
        return map;
    }

    /**
     * Get default values used for new relic.
     */
    public static HashMap getDefaultValues(String serviceEnvironment, String actionType) {

        // Each call returns a new map, so callers can add attributes without affecting other
        // events; the environment entry is left out when serviceEnvironment is null or empty.
        Map<String, Object> attributes = new HashMap<>();
        NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_ENVIRONMENT, serviceEnvironment);
        NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_ACTION_TYPE, actionType);
        NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_COMPONENT_VERSION, "5.37.0");
        NewRelicUtils.addStringToBeTracked(attributes, NewRelicUtils.ATTRIBUTE_COMPONENT_NAME_VALUE, NewRelicUtils.COMPONENT_NAME);

        // The cast holds because the map was created as a HashMap; the raw return type lets
        // callers assign it to Map<String, Object> directly.
        return (HashMap)attributes;
    }

    /**
     * Get error types
     */
    public static Map<String, Integer> getPlanTypeErrors(Map<String, Integer> planTypesCount,
                                                         Map<String, Integer> errorsTypeCount) {
        // Iterates over a fresh zero map rather than the inputs, so the result has exactly one
        // entry per ItineraryType; both inputs must hold every such key, or unboxing throws
        // NullPointerException.
        Map<String, Integer> map = getDefaultPlanTypesMap();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            // Result is the first map's count minus the second's, e.g. 5 minus 3 gives 2; it goes
            // negative if the second count is larger.
            int valueMap = planTypesCount.get(entry.getKey()) - errorsTypeCount.get(entry.getKey());
            map.put(entry.getKey(), valueMap);
        }
        return map;
    }

    /**
     * Get success type
     */
    public static Map<String, Integer> getPlanTypeSuccess(FluentIterable<ItineraryItem> plans) {
        Map<String, Integer> counters = getDefaultPlanTypesMap();
        // Counts built items by their ItineraryItem type, the same way getAllPlanTypes counts raw
        // items.
        for (ItineraryItem plan : plans) {
            addToMapItems(plan.getType(), counters);
        }
        return counters;
    }

}
