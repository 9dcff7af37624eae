package com.evtetec.wdpro.mmdp.partyselection.analytics

/**
 * Class Holding Page names related to Party Selection
 */
object MmdpPartySelectionAnalyticsPageName {

    /**
     * These match the PAGE_NAME constants kept inside the manage and enrollment helpers.
     */
    const val ADD_FLOW = "tools/digitalpass/modify/selectguests"
    const val ENROLLMENT_PAGE = "tools/digitalpass/enrollment/selectguests"
}
