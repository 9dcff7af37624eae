/*
 * Groups string constants shared by the service layer into nested objects by use: JSON field
 * names, URL query parameter names and values, analytics keys, an HTTP header name and destination
 * identifiers. The interface declares no members of its own; callers reach each value through its
 * object, as UserMinimumProfileProvider does with UrlParams.REGION, UrlParams.SITE and the
 * Analytics keys. The values are the strings sent or matched on the wire, so their exact spelling
 * and case are what count.
 */
package com.evtetec.wdpro.service.business

interface APIConstants {
    /**
     * Keys used in JSON bodies; most are camelCase, but ACCOMMODATION and DINING_RESERVATION are
     * capitalized and XPASS_ITEM is lower-case, so case matters when matching.
     */
    object JsonKeys {
        const val START_DATE_TIME = "startDateTime"
        const val END_DATE_TIME = "endDateTime"
        const val ENTERPRISE_CONTENT_TYPE = "enterpriseContentType"
        const val ENTERPRISE_CONTENT_NAME = "enterpriseContentName"
        const val ENTERPRISE_CONTENT_DESCRIPTION = "enterpriseContentDescription"
        const val ENTERPRISE_CONTENT_ID = "enterpriseContentId"
        const val HREF = "href"
        const val LINK_SELF = "self"
        const val DETAILS = "details"
        const val ACCOMMODATION = "Accommodation"
        const val SCHEDULED_ITEM_NAME = "scheduledItemName"
        const val SCHEDULED_ITEM_DESCRIPTION = "scheduledItemDescription"
        const val GUEST_ENTERED_ITEM = "guestEnteredItem"
        const val XPASS_ITEM = "xpass"
        const val DINING_RESERVATION = "DiningReservation"
        const val NON_BOOKABLE_ITEM = "nonBookableItem"
        const val ENTRIES = "entries"
        const val ORDER_ITEMS = "orderItems"
        const val PRIMARY_GUEST = "primaryGuest"
        const val NAME = "name"
        const val TYPE = "type"
        const val LOCATION = "location"
        const val ACCOUNT = "account"
        const val CONFIRMATION_NUMBER = "confirmationNumber"
        const val AVATAR_ID = "avatarId"
        const val FAVORITE_CHARACTER_ID = "favoriteCharacterId"
        const val XPASS_TYPE = "xpassType"
        const val PHONES = "phones"
        const val ADDRESS = "address"
        const val ADDRESSES = "addresses"
        const val EMAIL = "email"
        const val DESCRIPTION = "description"
        const val GUESTS = "guests"
    }

    /**
     * Query parameter names and values; spellings mix kebab-case (guest-id-type), snake_case
     * (grant_type) and camelCase (agentEmail), so each must be used exactly as written.
     */
    object UrlParams {
        const val GRANT_TYPE = "grant_type"
        const val ASSERTION_TYPE = "assertion_type"
        const val SWID = "swid"
        const val CLIENT_ID = "client_id"
        const val MOBILE = "mobile"
        const val COUNTRY_CODE = "country-code"
        const val GID = "gid"
        const val EMAIL = "email"
        const val PREF = "pref"
        const val GUEST_ID_TYPE = "guest-id-type"
        const val FILTERS = "filters"
        const val GUEST_ID_VALUES = "guest-id-values"
        const val AGENT_EMAIL = "agentEmail"
        const val AGENT_CONFIRM_EMAIL = "agentConfirmEmail"
        const val EFFORT_CODE = "effortCode"
        const val CONTACT_ME = "contactMe"
        const val DLR = "DLR"
        const val WDW = "WDW"
        const val DCL = "DCL"
        const val ALL = "ALL"
        const val ITEM_LIMIT = "item-limit"
        const val LOCAL_START_DATE = "local-start-date"
        const val LOCAL_END_DATE = "local-end-date"
        const val ITINERARY_TYPE = "itinerary-item-type"
        const val GUEST_ROLE = "guest-role"
        const val FIELDS = "fields"
        const val ATTRIBUTES = "attributes"
        const val URL = "url"
        const val EXPAND = "expand"
        const val EXPAND_ALLOW_PARTICIAL_SUCCESS = "expandAllowPartialSuccess"
        const val IGNORE_MISSING_LINKS = "ignoreMissingLinks"
        const val SITE = "site"
        const val GUEST_ID_VALUE = "guest-id-value"
        const val REGION = "region"
        const val DO_ASYNC = "doAsync"
        const val XID = "xid"
        /**
         * The value charge-account-Id keeps an upper-case I, unlike the other kebab-case names
         * here.
         */
        const val CHARGE_ACCOUNT_ID = "charge-account-Id"
        const val DATE = "date"
        const val PARK = "park"
        const val OFFER = "offer"
        const val PAYMENT = "payment"
        const val ALLERGIES = "allergies"
        const val ACCESSIBILITY_REQUESTS = "accessibilityRequests"
        const val OFFER_SET_ID = "offerSetId"
        const val CHARGE_ACCOUNTS = "charge-accounts"
        const val ACCEPTED_TERMS_AND_CONDITIONS_ID = "acceptedTermsAndConditionsId"
        const val CONFIRM_EMAIL = "confirmEmail"
        /**
         * The value is the capitalized Avatar, unlike the other parameter names in this object.
         */
        const val AVATAR = "Avatar"
        const val START_DATE = "start-date"
        const val END_DATE = "end-date"
        const val DESTINATION_ID = "destinationId"
        const val DESTINATION = "destination"
        const val RESERVATION_ID = "reservationId"
        const val XPID = "xpid"
        const val STATE_PROVINCE = "state-province"
        const val POSTAL_CODE = "postal-code"
        const val CITY = "city"
        const val LINE1 = "line1"
        const val LINE2 = "line2"
    }

    /**
     * Keys and values for the affiliations action tracked by UserMinimumProfileProvider:
     * ACTION_AFFILIATIONS names the action, LINK_CATEGORY maps to LINK_CATEGORY_GLOBAL and
     * AFFILIATIONS maps to the bracketed affiliation string.
     */
    object Analytics {
        const val ACTION_AFFILIATIONS = "Affiliations"
        const val LINK_CATEGORY = "link.category"
        const val LINK_CATEGORY_GLOBAL = "Global"
        const val AFFILIATIONS = "affiliations"
    }

    /**
     * Holds only the name of a custom request header; no value for it is defined here.
     */
    object Header {
        const val ONE_VIEW_ENV = "X-Disney-Internal-Oneview-Env"
    }

    /**
     * Each identifier is a full string that includes the ;entityType=destination suffix, not just
     * the numeric part.
     */
    object Parks {
        const val DESTINATION_ID_WDW = "80007798;entityType=destination"
        const val DESTINATION_ID_DLR = "80008297;entityType=destination"
    }
}
