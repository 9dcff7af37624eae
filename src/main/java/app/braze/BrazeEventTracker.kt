/*
 * Turns in-app analytics event names and their attribute maps into Braze custom event names, and
 * logs them through BrazeService. trackEvent matches the incoming name to an EventType and maps it
 * through eventMapper to a BrazeEventName. It then refines that name for each case from the
 * attributes, using the two private resolvers for content and queue-status cases. A case that
 * resolves to null or an empty string logs nothing; otherwise one custom event is logged with no
 * properties.
 */
package app.braze

import analytics3.BrazeService
import javax.inject.Inject

class BrazeEventTracker @Inject constructor(private val brazeHelper: BrazeService) {

    /**
     * The rawValue strings are what callers pass as eventName; trackEvent matches them exactly, so
     * an unmatched name logs nothing.
     */
    enum class EventType(val rawValue: String) {
        BUY_DPA("BuyDisneyPremierAccess"),
        GET_STANDBY_PASS("GetStandbyPass"),
        DINING("Dining"),
        MODULE_CLICK("ModuleClick"),
        FINDER_DROP_DOWN_SELECT("FinderDropDownSelect"),
        AR_EXPERIENCE("GlobalNavMenu:ARcamera"),
        QUEUE_STATUS_TAP("QueueStatus"),
    }

    /**
     * DASHBOARD_TODAYS_SHOWTIME, LUISA_HUB_CTA, both queue-status variants and VIEWED_MAP are not
     * keys of eventMapper's values; they come only from the resolution steps, and VIEWED_MAP is a
     * prefix completed with an entity type.
     */
    enum class BrazeEventName(val rawValue: String) {
        ACTION_SHEET_DPA("TAPPED_PLUS_MENU_BUY_DPA"),
        ACTION_SHEET_STANDBY_PASS("TAPPED_PLUS_MENU_GET_DSP"),
        ACTION_SHEET_RESERVE_DINING("TAPPED_PLUS_MENU_RESERVE_DINING"),
        DASHBOARD_TODAYS_SHOWTIME("TAPPED_HOME_TODAY_SHOWTIMES"),
        FEATURE_MENU_AP_EXPERIENCE("TAPPED_FEATURE_MENU_AR_EXPERIENCE"),
        MODULE_CLICK("GENERIC_EVENT_MODULE_CLICK"),
        FINDER_DROP_DOWN_SELECT("GENERIC_FINDER_DROP_DOWN_SELECT"),
        VIEWED_MAP("VIEWED_MAP_"),
        QUEUE_STATUS_TAP("GENERIC_QUEUE_STATUS_TAP"),
        MAP_PIN_QUEUE_STATUS("TAPPED_MAP_PIN_QUEUE_STATUS"),
        ENTITY_DETAIL_QUEUE_STATUS("TAPPED_ENTITY_DETAIL_QUEUE_STATUS"),
        LUISA_HUB_CTA("TAPPED_LUISA")
    }

    /**
     * Every EventType has an entry, so a recognised event name always yields a BrazeEventName
     * before the per-case refinement.
     */
    private val eventMapper = mapOf(
            EventType.BUY_DPA to BrazeEventName.ACTION_SHEET_DPA,
            EventType.GET_STANDBY_PASS to BrazeEventName.ACTION_SHEET_STANDBY_PASS,
            EventType.DINING to BrazeEventName.ACTION_SHEET_RESERVE_DINING,
            EventType.MODULE_CLICK to BrazeEventName.MODULE_CLICK,
            EventType.FINDER_DROP_DOWN_SELECT to BrazeEventName.FINDER_DROP_DOWN_SELECT,
            EventType.AR_EXPERIENCE to BrazeEventName.FEATURE_MENU_AP_EXPERIENCE,
            EventType.QUEUE_STATUS_TAP to BrazeEventName.QUEUE_STATUS_TAP
    )

    enum class PageType(val rawValue: String) {
        TODAYS_SHOWTIME("com.evtetec.dashboard.module.todayInfo"),
        LUISA_HUB_CTA_CONTEXTUAL("com.evtetec.template.contextual"),
        DETAIL_PAGE("content/finder/detail"),
        FINDER_PAGE("content/finder"),
    }

    private fun resolveContentEvent(data: Map<String, Any>): String? {
        var contentId = data["contentid"] as? String
        // Only a TODAYS_SHOWTIME contentid returns early; any other or missing contentid falls
        // through to the templateType check.
        when (PageType.values().firstOrNull { it.rawValue == contentId }) {
            PageType.TODAYS_SHOWTIME -> return BrazeEventName.DASHBOARD_TODAYS_SHOWTIME.rawValue
            else -> {}
        }
        contentId = data["templateType"] as? String
        // A missing templateType, or any value other than the contextual template, yields null,
        // which trackEvent turns into no event.
        return contentId?.let {
            when (PageType.values().firstOrNull { it.rawValue == contentId }) {
                PageType.LUISA_HUB_CTA_CONTEXTUAL -> BrazeEventName.LUISA_HUB_CTA.rawValue
                else -> null
            }
        }
    }

    /**
     * Reached only for HOTELS or DINING. For example, HOTELS with previous.page
     * content/finder/detail and previous.action ExpandPin misses the detail branch and returns
     * TAPPED_MAP_PIN_QUEUE_STATUS.
     */
    private fun resolveQueueStatusEvent(data: Map<String, Any>, strEntityType: String): String? {
        val previousPage = data["previous.page"] as? String
        val previousAction = data["previous.action"] as? String

        // Dining and other entities open the detail page through different previous actions
        if (strEntityType == "DINING") {
            if (previousPage == PageType.DETAIL_PAGE.rawValue && (previousAction == "Choose_DINING" || previousAction == "QueueStatus"))
                return BrazeEventName.ENTITY_DETAIL_QUEUE_STATUS.rawValue
        } else if (previousPage == PageType.DETAIL_PAGE.rawValue && previousAction == "List_OpenDetail") {
            return BrazeEventName.ENTITY_DETAIL_QUEUE_STATUS.rawValue
        }

        // A map pin interaction is detected by the previous action alone, whatever the page
        return if (previousAction == "ExpandPin")
            BrazeEventName.MAP_PIN_QUEUE_STATUS.rawValue
        else null

    }

    fun trackEvent(eventName: String, data: Map<String, Any>) {

        // An unrecognised eventName leaves both values null, and the whole block is skipped.
        val eventType = EventType.values().firstOrNull { it.rawValue == eventName }
        val brazeEvent = eventType?.let { eventMapper[it] }

        brazeEvent?.let {
            val brazeEventName: String? = when (it) {

                // Purchase and dining shortcuts are logged only when the previous action was Plus;
                // otherwise the empty string suppresses logging below.
                BrazeEventName.ACTION_SHEET_DPA,
                BrazeEventName.ACTION_SHEET_STANDBY_PASS,
                BrazeEventName.ACTION_SHEET_RESERVE_DINING -> if (data["previous.action"] as? String == "Plus") it.rawValue else ""

                //Different events (TAPPED_MAP_PIN_QUEUE_STATUS,TAPPED_ENTITY_DETAIL_QUEUE_STATUS) will be returned if entity type is HOTELS/DINING
                //Nothing is logged for other entities
                BrazeEventName.QUEUE_STATUS_TAP -> {
                    // Requires entity.type to be a String; this is a plain cast, so a missing or
                    // non-String value throws.
                    val strEntityType = data["entity.type"] as String
                    if (strEntityType == "HOTELS" || strEntityType == "DINING")
                        resolveQueueStatusEvent(data, strEntityType) ?: ""
                    else ""
                }

                // With entity.type DINING this logs VIEWED_MAP_DINING; without an entity type it
                // logs GENERIC_FINDER_DROP_DOWN_SELECT.
                BrazeEventName.FINDER_DROP_DOWN_SELECT -> {
                    val type = data["entity.type"] as? String
                    type?.let {
                        BrazeEventName.VIEWED_MAP.rawValue + it
                    } ?: it.rawValue
                }
                BrazeEventName.MODULE_CLICK -> {
                    resolveContentEvent(data)?.let { event ->
                        if (event == BrazeEventName.LUISA_HUB_CTA.rawValue) {
                            // Requires link.type to be a String. For example, "Deep Link: Home"
                            // becomes DeepLinkHome, giving
                            // TAPPED_LUISA_<category>_<contentid>_DeepLinkHome; a null category or
                            // contentid is written as the text null.
                            val link = (data["link.type"] as String).replace(" ", "").replace(":", "")
                            val categoryValue = data["link.category"]
                            val contentId = data["contentid"]
                            "${event}_${categoryValue}_${contentId}_${link}"
                        } else event
                    } ?: ""
                }
                else -> it.rawValue
            }
            // Empty and null both mean the case chose not to log.
            if (brazeEventName.isNullOrEmpty()) return
            brazeHelper.logCustomEvent(brazeEventName, null)
        }
    }

    companion object

}
