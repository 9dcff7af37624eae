package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "finder"

/**
 * Contains deep links to facility items and navigation into predefined sections of the app.
 */
enum class FinderLink(override val link: String) : DeepLinkTarget {
    /**
     * FINDER and FINDER_PATH are both "finder", and HOME and HOME_PATH are both "home". Either
     * constant resolves to the same registered path, and a second registration of that path
     * replaces the first.
     */
    FINDER("finder"),
    HOME("home"),
    SEARCH("search"),
    /**
     * This yields "finder/myplans". The entries built with joinPath all sit under the "finder"
     * root.
     */
    MY_PLANS(joinPath(ROOT, "myplans")),
    ADD_PLAN(joinPath(ROOT, "addplan")),
    DIRECTIONS(joinPath(ROOT, "directions")),
    HELP(joinPath(ROOT, "help")),
    PRIVACY(joinPath(ROOT, "privacy")),
    DETAIL(joinPath(ROOT, "detail")),
    NBE(joinPath(ROOT, "nbe")),
    LINK_TO_ACCOUNT(joinPath(ROOT, "linktoaccount")),
    MOBILE_DEVICE_NOTIFICATIONS(joinPath(ROOT, "mobiledevicenotifications")),
    VIEW_MENU(joinPath(ROOT, "viewmenu")),
    /**
     * DASHBOARD equals HomescreenLink.DASHBOARD ("homescreen"). The entries from here to
     * CHECK_LIST are top-level, not under "finder".
     */
    DASHBOARD("homescreen"),
    FINDER_PATH("finder"),
    HOME_PATH("home"),
    MORE_SCREEN("menu"),
    CHECK_LIST("checklist"),
    FIND_ON_MAP(joinPath(ROOT, "findonmap")),
    CALL_TO_BOOK(joinPath(ROOT, "calltobook"));

    companion object {

        // predefined parameters

        // Query parameter for the search result style.
        const val RESULT_STYLE_PARAMETER = "resultStyle"
        // List value for the search result style.
        const val FINDER_LIST_RESULT_STYLE = "list"

        // Query parameter for the search term.
        const val SEARCH_TERM_PARAMETER = "term"

        // Query parameter for section on home page
        const val HOME_SECTION_PARAMETER = "section"
        // Query parameter for the id
        const val PARAM_ID = "id"
        // Tab position to be focussed
        const val PARAM_TAB = "tab"

        const val PARAM_LINK_CAMERA = "camera"
        const val PARAM_LINK_SCAN = "scan"
        const val PARAM_LINK_MANUAL_ENTRY = "manual_entry"
        const val PARAM_ENTITLEMENT_ID = "entitlementId"
        const val PARAM_ENTITLEMENT_ID_ENITIY_TYPE = "entitlementIdEntityType"
        const val PARAM_VID = "vid"
        const val PARAM_HIDE_CTA = "hideCTA"
        // Query parameter for List of comma separated Ids
        const val FILTER_ID_PARAMETER = "filter-ids"
        // Query parameter for List of comma separated Names
        const val FILTER_NAME_PARAMETER = "filter-names"
        // Query parameter for navigation context
        const val PARAM_CONTEXT = "context"
        // facilityId query param passed to the finder deep link
        const val FACILITY_ID = "facilityId"
        // Location query param passed to finder deep link
        const val LOCATION_PARAMETER = "location"
    }
}
