/*
 * Shared string keys, header names and values, and a fixed time zone, held as public static final
 * fields of a class that cannot be instantiated. Most values are request or payload keys; a few
 * are HTTP header names paired with their values.
 */
package com.evtetec.wdpro.service.utils;

import java.util.TimeZone;

/**
 * This class is responsible to expose all the constants that are
 * used in the service end to end
 * 
 */
public final class Constants {

    public static final String EMPTY_STRING = "";
    /**
     * TimeZone.getTimeZone falls back to GMT for an unknown ID, but this is a standard IANA zone,
     * so it follows US Eastern time, daylight saving included.
     */
    public static final TimeZone ORLANDO_TIME_ZONE = TimeZone.getTimeZone("America/New_York");
    public static final String SUBMIT = "submit";
    public static final String START_DATE = "start-date";
    public static final String END_DATE = "end-date";
    public static final String START_TIME = "start-time";
    public static final String GUEST_ROLE = "guest-role";
    public static final String ITEM_TYPES = "item-types";
    public static final String GUEST_LOCATORS = "guest-locators";
    public static final String ACTIVE_GUEST_XID = "active-guest-xid";

    public static final String SWID = "swid";
    public static final String XID = "xid";
    /**
     * Unlike the plain keys, this is a fragment beginning with a semicolon, the same shape as the
     * ";type=xid" suffix that Utility.cleanXid strips.
     */
    public static final String GUEST_LOCATOR_TYPE = ";type=";
    public static final String AGE = "age";
    public static final String IDENTIFIERS = "identifiers";
    public static final String VALUE = "value";
    public static final String DESTINATION = "destination";
    public static final String FIRST_NAME = "firstName";
    public static final String LAST_NAME = "lastName";
    public static final String GUID = "guid";
    public static final String PARTICIPANTS = "participants";
    public static final String MANAGED = "managed";
    public static final String RESERVATION_PRE_ORDER = "include-pre-order";
    public static final String OWNED = "owned";
    public static final String PARTICIPANT_ID = "participantId";
    /**
     * Header name, sent with the value on the next line to ask for an uncached response.
     */
    public static final String X_CACHE_CONTROL_TYPE = "X-Cache-Control";
    public static final String X_CACHE_CONTROL_TYPE_NO_CACHE = "no-cache";
    public static final String BOOKING_SERVICE = "booking-service";
    public static final String RESERVATION_SERVICE = "reservation-service";
    public static final String CANCEL = "cancel";
    public static final String PRODUCT_TYPE = "product-type";
    public static final String CONTENT_TYPE = "Content-Type";
    /**
     * Standard form encoding, in which name=value pairs are joined by the AMPERSAND below.
     */
    public static final String CONTENT_TYPE_APPLICATION_URLENCODED = "application/x-www-form-urlencoded";
    public static final String AMPERSAND = "&";
    public static final String GUEST_LOCATOR_GROUPS = "guest-locator-groups";
    public static final String UPDATE_DINING_ADD_ONS = "updateDiningAddOns";
    public static final String GET_DINING_ADD_ONS = "diningAddOns";
    public static final String UNIT_PRICE = "unitPrice";
    public static final String LOWEST_UNIT_PRICE = "lowestUnitPrice";
    public static final String HIGHEST_UNIT_PRICE = "highestUnitPrice";

    /**
     * Private constructor plus the final class keep this a holder of constants only.
     */
    private Constants() {
    }
}
