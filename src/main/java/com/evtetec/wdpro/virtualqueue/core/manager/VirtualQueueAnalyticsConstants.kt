/*
 * Holds the string constants used to tag virtual queue analytics: event categories, page-name
 * prefixes, full page names, context-data keys, link types and action values. All of them sit in
 * the companion object of an interface that declares no members, so the interface only serves as a
 * namespace. Every value is a compile-time const, so callers get the literal inlined and must be
 * recompiled to pick up a changed string. Several values are built from others or repeat them, so
 * changing one string can change or split values that other code compares.
 */
package com.evtetec.wdpro.virtualqueue.core.manager

interface VirtualQueueAnalyticsConstants {

    companion object {
        /**
         * CATEGORY_MYQUEUES is "MyQueues" and CATEGORY_MY_QUEUES is "VQMyQueues", so these two
         * near-identical names are not interchangeable.
         */
        const val CATEGORY_VQ = "VQ"
        const val CATEGORY_VQ_HUB = "VQHub"
        const val CATEGORY_DASHBOARD = "Dashboard"
        const val CATEGORY_MYQUEUES = "MyQueues"
        const val CATEGORY_DETAIL = "Detail"
        const val CATEGORY_CONFIRMATION = "Confirmation"
        const val CATEGORY_MY_QUEUES = "VQMyQueues"
        const val CATEGORY_REDEEM = "VQRedemption"
        const val CATEGORY_LEAVE_QUEUE = "VQLeaveQueue"
        const val CATEGORY_REVIEW_DETAILS = "VQReviewDetails"

        // Page Names
        const val SELECT_QUEUE = "SelectQueue_"
        /**
         * These prefixes end in an underscore, and some action values below are a prefix plus a
         * suffix. For example, DETAIL "Detail_" followed by "ViewDetails" gives
         * "Detail_ViewDetails", which is ACTION_DETAIL_VIEW_DETAILS.
         */
        const val CREATE_PARTY = "CreateParty_"
        const val CONFIRM_PARTY = "ConfirmParty_"
        const val REVIEW_DETAILS = "ReviewDetails_"
        const val DETAIL = "Detail_"
        const val LEAVE_QUEUE = "LeaveQueue_"
        const val CONFIRMATION = "Confirmation_"
        const val MY_QUEUES = "MyQueues_"
        const val MODIFY_PARTY = "ModifyParty_"

        // Page Name Parts
        const val PAGE_NAME_BASE_VQ = "tools/virtualqueue/"

        // Page Names
        const val SELECT_QUEUE_PAGE_NAME = PAGE_NAME_BASE_VQ + "selectexperience"
        /**
         * Each name is PAGE_NAME_BASE_VQ plus a suffix, joined at compile time, so
         * SELECT_QUEUE_PAGE_NAME is "tools/virtualqueue/selectexperience". Editing the base path
         * renames every page below, and only this hub variant ends in a slash.
         */
        const val SELECT_QUEUE_PAGE_NAME_WITH_HUB = PAGE_NAME_BASE_VQ + "selectexperience/hub/"
        const val OVERVIEW_PAGE_NAME = PAGE_NAME_BASE_VQ + "landing"
        const val CREATE_PARTY_PAGE_NAME = PAGE_NAME_BASE_VQ + "createparty"
        const val CONFIRM_PARTY_PAGE_NAME = PAGE_NAME_BASE_VQ + "confirmparty"
        const val CONFLICT_PAGE_NAME = PAGE_NAME_BASE_VQ + "book/notsofast"
        const val DETAIL_PAGE_NAME = PAGE_NAME_BASE_VQ + "detail"
        const val REVIEW_DETAILS_PAGE_NAME = PAGE_NAME_BASE_VQ + "reviewdetails"
        const val LEAVE_QUEUE_PAGE_NAME = PAGE_NAME_BASE_VQ + "leavequeue"
        const val PEEK_VIEW_PAGE_NAME = PAGE_NAME_BASE_VQ + "secretcode"
        const val CONFIRMATION_PAGE_NAME = PAGE_NAME_BASE_VQ + "confirmation"
        const val MY_QUEUES_PAGE_NAME = PAGE_NAME_BASE_VQ + "myqueues"
        const val MODIFY_PARTY_PAGE_NAME = PAGE_NAME_BASE_VQ + "modifyparty"
        const val REDEEM_PAGE_NAME = PAGE_NAME_BASE_VQ + "digitalredemption"

        // Page View Type
        const val MY_QUEUES_PAGE = "MyQueues"
        /**
         * MY_QUEUES_PAGE has the same value as CATEGORY_MYQUEUES, and SELECT_QUEUE_PAGE is the
         * SELECT_QUEUE prefix without its trailing underscore.
         */
        const val DETAIL_PAGE = "VQDetails"
        const val SELECT_QUEUE_PAGE = "SelectQueue"

        // Props
        const val KEY_ENTITY_SUBTYPE = "entitysubtype"
        /**
         * These property keys are all lower case, unlike the camel-case keys further down such as
         * currentEntitlement.
         */
        const val KEY_STATUS = "status"
        const val KEY_ONE_SOURCE_ID = "onesourceid"
        const val KEY_LOCATION = "location"

        //Events (passed with event tracked)
        const val KEY_EVENTS = "&&events"
        /**
         * Both keys begin with "&&", which sets them apart from every other key in this object.
         */
        const val KEY_PRODUCT_STRING = "&&products"

        /**
         * The keys below mix dotted lower-case names with camel-case names, and each value is a
         * literal string that is unrelated to the Kotlin name's spelling.
         */
        const val KEY_SCREEN_VARIANT = "screen.variant"
        const val KEY_FILTER_EXPERIENCE = "filter.experience"
        const val KEY_BOOKING_WINDOW = "booking.window"
        const val KEY_BOOKING_PARTY_SIZE = "booking.partysize"
        const val KEY_STORE = "store"
        const val KEY_SEARCH_RESULTS = "search.results"
        const val KEY_SEARCH_PARTY_SIZE = "search.partysize"
        const val KEY_CONFLICT_MESSAGE = "conflict.message"
        const val KEY_QUEUE_TYPE = "queue.type"
        const val KEY_TOTAL_PARTY_SIZE = "total.partysize"
        const val KEY_GROUP = "group"
        const val KEY_QUEUE_LIST = "queue.list"
        const val KEY_PAGE_DETAIL_NAME = "page.detailname"
        const val KEY_GUESTS_REMOVED = "guests.removed"
        const val KEY_PARTY_REMOVE = "party.remove"
        const val KEY_NOT_ELIGIBLE = "noteligible"
        const val KEY_USER_ALERT = "user.alert"
        const val KEY_SUMMONTIME = "summontime"
        const val KEY_ALERT_TITLE = "alert.title"
        const val KEY_ALERT_MESSAGE = "alert.message"
        const val KEY_RENLATIX_PARK = "renlatix.park"
        const val KEY_RENLATIX_ERRORS = "renlatix.errors"
        const val KEY_CURRENT_ENTITLEMENT = "currentEntitlement"
        const val KEY_CURRENT_BOARDING_GROUP_START = "currentBoardingGroup_start"
        const val KEY_CURRENT_BOARDING_GROUP_END = "currentBoardingGroup_end"
        const val KEY_PRODUCT_ORDER = "productOrder"
        const val KEY_PLAN_RESULTS = "plan.results"
        /**
         * This has the same string as NUMBER_OF_QUEUES_INSIDE_HUB, so under one map of context
         * data, the two names write to a single entry and the later write wins.
         */
        const val KEY_NUMBER_OF_QUEUES = "numberOfQueues"
        const val KEY_LINK_CATEGORY = "link.category"
        const val KEY_EVENT42 = "event42"
        const val KEY_EVENT140 = "event140"
        const val KEY_NUMBER_HUBS = "numberOfHubs"
        const val KEY_ALL_GUESTS_SELECTED = "allGuestsSelected"
        const val KEY_LINK_TYPE = "link.type"
        const val KEY_QUEUE_TYPE_AMOUNT = "queueTypeAmount"
        const val KEY_VIEW_TYPE = "view.type"
        const val KEY_VQ_ELIGIBILITY = "vq.eligibility"

        const val NUMBER_OF_QUEUES_INSIDE_HUB = "numberOfQueues"

        // Link Type
        const val LINK_TYPE_DASHBOARD_BUTTON_CTA = "Button | Content"
        const val LINK_TYPE_DASHBOARD_CONTENT_CTA = "Content"

        // Values
        const val ACTION_GET_IN_LINE = "GetInLine"
        const val ACTION_TAP_REFRESH = "RefreshCTA"
        const val ACTION_VIEW_CODE = "ViewEntryCode"
        const val ACTION_SHARE_LOCATION = "ShareLocation"
        const val ACTION_GET_DIRECTIONS = "GetDirections"
        const val ACTION_CLOSE = "Close"
        const val ACTION_DONE = "Done"
        const val ACTION_BACKUP = "Backup"
        const val ACTION_REMOVE_CONFIRMATION = "RemoveConfirmation"
        const val ACTION_REMOVE_GUEST = "RemoveGuest"
        const val ACTION_REMOVE_GUESTS = "RemoveGuests"
        const val ACTION_CHANGE_PARTY = "ChangeParty"
        const val ACTION_CONFIRM_PARTY = "ConfirmParty"
        const val ACTION_SAVE = "Save"
        const val ACTION_IN_APP_CLOSE = "InAppMsgClose"
        const val ACTION_IN_APP_DIRECTIONS = "InAppMsgGetDirections"
        const val ACTION_ALERT = "Alert"
        const val ACTION_DETAIL_VIEW_DETAILS = "Detail_ViewDetails"
        /**
         * This is the MY_QUEUES prefix followed by "ViewDetails", and the next line is
         * CONFIRMATION followed by "ViewDetails".
         */
        const val ACTION_MY_QUEUES_VIEW_DETAILS = "MyQueues_ViewDetails"
        const val ACTION_CONFIRMATION_VIEW_DETAILS = "Confirmation_ViewDetails"
        const val ACTION_VIEW_PARTY_OPEN = "ViewPartyOpen"
        const val ACTION_VIEW_PARTY_CLOSE = "ViewPartyClose"
        const val ACTION_CONTINUE = "Continue"
        const val ACTION_BACK = "Back"
        const val ACTION_PULL_DOWN_REFRESH = "PullDownRefresh"
        const val ACTION_SELECT = "Select"
        const val ACTION_SWIPE = "Swipe"
        const val ACTION_SELECT_ALL = "SelectAll"
        const val ACTION_DESELECT = "DeSelect"
        const val ACTION_DESELECT_ALL = "DeSelectAll"
        /**
         * The three NSF values share the "NSF_" prefix, which has no constant of its own in this
         * object.
         */
        const val ACTION_NSF_CONTINUE = "NSF_Continue"
        const val ACTION_NSF_REMOVE_ALL = "NSF_RemoveAll"
        const val ACTION_NSF_REMOVE_GUEST = "NSF_RemoveGuest"
        /**
         * The value "UserMessage_Click" does not follow the constant's name, so search by value
         * when matching tracked data.
         */
        const val ACTION_MY_QUEUE_ALERT_MESSAGE = "UserMessage_Click"
        /**
         * These values begin with "SelectQueue_", the same string as the SELECT_QUEUE prefix.
         */
        const val ACTION_SELECT_QUEUE_SETUP = "SelectQueue_SetupParty"
        const val ACTION_SELECT_QUEUE_JOIN = "SelectQueue_Start"
        const val ACTION_SELECT_QUEUE_VIEW_DETAILS = "SelectQueue_ViewDetails"
        const val ACTION_SELECT_QUEUE_MY_QUEUES = "SelectQueue_MyQueues"
        const val ACTION_SELECT_ANONYMOUS_QUEUE_JOIN = "SelectQueue_JoinAnonQueue"
        const val ACTION_ADD_QUEUE = "AddQueue"
        const val ACTION_LINK_TICKET_OR_PASS = "LinkTicketOrPass"
        const val ACTION_PAUSED = "PausedQueue"
        const val ACTION_NOT_IN_REGION = "NotInRegion"
        const val ACTION_RELEASED = "Released"

        const val ANONYMOUS = "Anonymous"
        /**
         * ANONYMOUS is capitalised, while ANONYMOUS_PARTY is lower case with an underscore.
         */
        const val ANONYMOUS_PARTY = "anonymous_party"
        const val SELECT_HUB_VIEW_QUEUES = "SelectHub_ViewQueues"

        /**
         * Queue type values are lower case, unlike the action values above.
         */
        const val QUEUE_TYPE_STANDARD = "standard"
        const val QUEUE_TYPE_CAST = "cast"
        const val QUEUE_TYPE_MIXED = "mixed"
        const val QUEUE_TYPE_DIGITAL = "digital"
    }
}
