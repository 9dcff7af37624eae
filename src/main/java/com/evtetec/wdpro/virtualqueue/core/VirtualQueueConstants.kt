/*
 * Holds shared compile-time constants for the virtual queue feature: string keys for intent extras
 * and deep-link parameters, integer ids for list view types and flows, default content ids per
 * destination, and the destination codes. Because they are const vals in a companion object, they
 * are inlined at each use site, so no instance of the class is needed.
 */
package com.evtetec.wdpro.virtualqueue.core

class VirtualQueueConstants {

    companion object {

        /**
         * Same string as IS_ANONYMOUS_QUEUE_PARAM and JOIN_DEEPLINK_IS_ANONYMOUS_PARAM, so all
         * three name one key; changing one alone would split them apart.
         */
        const val IS_ANONYMOUS = "isAnonymous"
        const val COMMA = ","
        const val EMPTY_STRING = ""
        const val SPACE = " "

        /**
         * Default content id for DLR; the WDW id below differs only in its prefix, and the two
         * suffix constants after it are kept alongside these ids.
         */
        const val DEFAULT_QUEUE_CONTENT_ID_DLR = "dlr.virtual-queue_content-page.1_0.en_us.vq_default"

        const val DEFAULT_QUEUE_CONTENT_ID_WDW = "wdw.virtual-queue_content-page.1_0.en_us.vq_default"

        const val DEFAULT_QUEUE_CONTENT_LATEST_SUFFIX = "-latest"

        const val DEFAULT_QUEUE_CONTENT_STAGE_SUFFIX = "-stage"

        /**
         * View type ids fall into blocks: 10000 to 10007 here, 10010 to 10037 for the conflict,
         * leave and party rows, and 11000 to 15000 for the position, barcode and selection rows;
         * no two of them share a value.
         */
        const val LOADING_VIEW_TYPE = 10000

        const val SELECT_LINKED_GUEST_VIEW_TYPE = 10001

        const val SELECT_ALL_VIEW_TYPE = 10002

        const val PUSH_ALERT_VIEW_TYPE = 10003

        const val BLUETOOTH_REQUEST_VIEW_TYPE = 10004

        const val LOCATION_REQUEST_VIEW_TYPE = 10005

        const val ANONYMOUS_PARTY_SIZE_VIEW_TYPE = 10006

        const val VIRTUAL_QUEUE_SECRET_TAP_VIEW_TYPE = 10007

        const val VQ_HIDDEN_QUEUE_SECRET = "vq_debug_key"

        const val POSITION_VIEW_TYPE = 11000

        const val PARTY_GUEST_VIEW_TYPE = 11001

        const val SELECT_QUEUE_VIEW_TYPE = 13000

        const val SELECT_QUEUE_CARD_VIEW_TYPE = 13001

        const val SELECT_QUEUE_EMPTY_VIEW_TYPE = 13002

        const val SELECT_QUEUE_DISCLAIMER_VIEW_TYPE = 13003

        const val SELECT_HUB_VIEW_TYPE = 13004

        const val SELECT_HUB_QUEUE_EMPTY_VIEW_TYPE = 13005

        const val SELECT_QUEUE_CATEGORY_VIEW_TYPE = 14000

        const val SELECT_HUB_CATEGORY_VIEW_TYPE = 15000

        const val BARCODE_VIEW_TYPE = 12000

        const val LEAVE_QUEUE_DETAIL_TYPE = 10020

        const val LEAVE_QUEUE_CANCEL_HEADER = 10021

        const val LEAVE_QUEUE_KEEP_HEADER = 10022

        const val CONFLICT_BUCKET_TYPE = 10010

        const val CONFLICT_READY_TO_GO_TYPE = 10012

        const val CONFLICT_ALMOST_DONE_TYPE = 10013

        const val CONFLICT_GUEST_VIEW_TYPE = 10014

        const val ANYONE_ELSE_VIEW_TYPE = 10033

        const val EMPTY_LIST_VIEW_TYPE = 10031

        const val LINK_TICKET_VIEW_TYPE = 10032

        const val YOUR_PARTY_VIEW_TYPE = 10030

        const val NOT_ELIGIBLE_VIEW_TYPE = 10035

        const val INELIGIBLE_GUEST_VIEW_TYPE = 10036

        const val MAX_PARTY_ALERT_VIEW_TYPE = 10037

        const val QUEUENAME_VIEW_TYPE = 10034

        // Flow Constants
        const val FLOW_PARAM = "FlowStart"

        /**
         * Flow ids run from 20001 to 20009, with 20005 and 20006 unassigned; the two join-queue
         * error codes continue the same numbering at 20010 and 20011, so a new flow id must avoid
         * them.
         */
        const val FLOW_JOIN_QUEUE = 20001

        const val FLOW_MY_QUEUES = 20002

        const val FLOW_REDEEM = 20003

        const val FLOW_LEAVE_PARTY = 20004

        const val FLOW_DETAIL = 20007

        const val FLOW_CONFIRMATION = 20008

        const val FLOW_HUB_LANDING = 20009

        const val FLOW_JOIN_QUEUE_ERROR_REQUEST_CODE = 20010

        const val FLOW_JOIN_QUEUE_ERROR_RESULT_CODE = 20011

        // ENTRY POINTS
        const val HUB_LANDING = "HubLanding"

        // INTENT PARAMETERS
        const val PARK_ID_PARAM = "parkId"

        /**
         * Intent keys mix snake_case and camelCase, so each must be copied exactly as written
         * here.
         */
        const val QUEUE_CONTENT_ID_PARAM = "queue_content_id"

        const val QUEUE_PARAM = "queue"

        const val QUEUE_ID_PARAM = "queueId"

        const val NO_HEIGHT = "no-height"

        const val GUEST_SWID_PARAM = "guestSwid"

        const val GUEST_IDS_PARAM = "guest_ids"

        const val IS_ANONYMOUS_QUEUE_PARAM = "isAnonymous"

        const val GROUP_NAME_PARAM = "groupName"

        const val HUB_ID_PARAM = "hubId"

        /**
         * Same string as JOIN_DEEPLINK_PLANNING_PARTY_PARAM, just as COMPLETION_DEEP_LINK_PARAM
         * matches JOIN_DEEPLINK_COMPLETION_DEEPLINK_PARAM, so the intent key and the deep-link key
         * coincide.
         */
        const val IS_PLANNING_PARTY_PRESELECTION_PARAM = "isPlanningPartyPreselectionEnabled"

        const val POSITION_ID_HASH_PARAM = "positionIdHash"

        const val COMPLETION_DEEP_LINK_PARAM = "completionDeepLink"

        const val VQ_PAGE_TYPE = "vqPageType"

        const val VQ_QUEUES_MODE = "queuesMode"

        const val IS_LINKED_FROM_MY_QUEUES = "is_linked_from_my_queues"

        const val LINKED_GUESTS_IN_PARTY = "linked_guests_in_party"

        const val HAS_REMOVED_GUESTS = "vqHasRemovedGuests"

        const val REQUEST_FROM_MY_QUEUES = 100

        const val SUPPRESS_CLOSE_ON_CONFIRMATION = "suppressCloseOnConfirmation"

        const val SELECT_GUEST_IN_PARTY = "selectGuestInParty"

        const val POSITION_PARAM = "position"

        const val PEEK_VIEW_INSTRUCTIONS_PARAM = "peekViewInstructions"

        const val SUPPRESS_OVERVIEW_PARAM = "suppressOverview"

        const val HAS_SHOWN_OVERVIEW_PAGE = "has_shown_overview_page"

        const val SUPPRESS_HOW_TO_ENTER = "suppressHowToEnter"

        // For deep links
        const val JOIN_QUEUE_RESPONSE_JSON = "joinQueueResponseJson"

        const val JOIN_DEEPLINK_MULTIPLE = "MULTIPLE"

        const val JOIN_DEEPLINK_HUB = "HUB"

        const val JOIN_DEEPLINK_PLANNING_PARTY_PARAM = "isPlanningPartyPreselectionEnabled"

        const val JOIN_DEEPLINK_IS_ANONYMOUS_PARAM = "isAnonymous"

        const val JOIN_DEEPLINK_COMPLETION_DEEPLINK_PARAM = "completionDeepLink"

        const val JOIN_DEEPLINK_GROUPING_IDENTIFIER_PARAM = "primaryGroupingIdentifier"

        const val CONFLICTS_PARAM = "conflicts"

        const val PARTY_GUESTS_PARAM = "party_guests"

        const val ORIGINATED_FROM_DEEPLINK_PARAM = "originatedFromDeeplink"

        const val CONTENT_ID = "contentId"

        const val QUEUE_NAME_PARAM = "queue_name"

        const val SELECTED_HUB = "selectedHub"

        const val QUEUE_POSITION_PARAM = "queue_position"

        const val GUEST_NAME_PARAM = "guestName"

        const val ALERT_MESSAGE = "alertMessage"

        /**
         * Matched exactly, case included, against the app's destination code by
         * VirtualQueueDestinationProviderImpl.
         */
        const val WDW = "WDW"

        const val DLR = "DLR"

        /**
         * The only numeric constant here that is a size rather than an id.
         */
        const val REDEEM_CARD_MAX_WIDTH_DP = 420
    }
}
