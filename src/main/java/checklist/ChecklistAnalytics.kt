/*
 * Turns checklist UI events into analytics calls on the helper. Each click handler finds its item
 * or group in the tab's list from the LiveData model. It builds a tag map by copying that entry's
 * analytics data and filling %s templates with the tab label, toggle state, item index, image ref
 * or group name. trackEvent then sends the action only when one is present. Visible items are
 * buffered per tab in visibleItemsTrackData by trackVisibleItems and flushed by sendImpressions,
 * which also runs on a tab change and always clears the buffer.
 */
package checklist

import androidx.lifecycle.MutableLiveData
import app.checklist.ContentDto
import app.seldavel.WeldeRelException
import checklist3.Group as ChecklistGroup
import checklist3.Item as ChecklistItem
import checklist3.ChecklistModel
import checklist3.countItems
import checklist3.countMatchingItems
import checklist3.findGroupByItemId
import checklist3.findItemById
import checklist3.indexOfItem
import com.evtetec.wdpro.analytics.AnalyticsHelper

/**
 * Checklist analytics engine.
 *
 * Takes analytics action/data from API items and appropriated format strings from UI
 * content and formats the result into analytics tags.
 */
class ChecklistAnalytics(
    private val analyticsHelper: AnalyticsHelper,
    private val checklist: MutableLiveData<Pair<ChecklistModel?, ChecklistError?>>
) {
    /**
     * Buffered impressions as the tab id paired with a comma-joined list of formatted item values;
     * null when nothing is buffered.
     */
    private var visibleItemsTrackData: Pair<String, String>? = null

    /**
     * Uses the item's checkbox analytics, so link.type becomes the On or Off state and s.list1
     * becomes the item's index.
     */
    fun onCheckboxClick(tabId: String, itemId: String, toggle: Boolean) {
        val items = getItems(tabId)
        val item = items?.findItemById(itemId)

        val data = item?.checkboxAnalytics
        val action = data?.action.orEmpty()
        val content = buildItemAnalytics(tabId, itemId, data?.data, toggle)

        trackEvent("onCheckboxClick: $tabId: $itemId", action, content)
    }

    /**
     * Tags come from the tab content's analytics data, with view.type filled by the tab label.
     */
    fun onTabClick(tabId: String) {
        val analytics = loadContent(tabId)?.analytics
        val content = copyWithTabView(tabId, analytics?.data)

        trackEvent("onClickTab: $tabId", getTabAction(tabId), content)
    }

    /**
     * Reads the item's moduleCta, and the action comes from the "action" entry of that CTA's
     * analytics map.
     */
    fun onContentClick(tabId: String, itemId: String) {
        val items = getItems(tabId)
        val cta = items?.findItemById(itemId)?.moduleCta

        val action = cta?.analytics?.get("action").orEmpty()
        val content = buildContentAnalytics(tabId, itemId, cta?.analytics)

        trackEvent("onContentClick: $tabId: $itemId", action, content)
    }

    /**
     * Same as onContentClick but reads the item's cta instead of its moduleCta; a missing action
     * means nothing is sent.
     */
    fun onCtaClick(tabId: String, itemId: String) {
        val items = getItems(tabId)
        val cta = items?.findItemById(itemId)?.cta

        val content = buildContentAnalytics(tabId, itemId, cta?.analytics)

        trackEvent("onCtaClick: $tabId: $itemId", cta?.analytics?.get("action"), content)
    }

    /**
     * Finds the group at the top level of the tab's group list by id, not by item id.
     */
    fun onHeaderToggle(tabId: String, groupId: String, expand: Boolean) {
        val group = getItems(tabId)?.find { it.id == groupId }
        val analyticsDto = group?.analytics

        val rawAction = analyticsDto?.action.orEmpty()
        if (rawAction.isEmpty()) WeldeRelException("analytics content")
        // The group's action template gets "Expand" or "Collapse", e.g. "Header %s" with expand
        // true gives "Header Expand".
        val action = String.format(rawAction, if (expand) "Expand" else "Collapse")
        val content = copyWithTabView(tabId, group?.analytics?.data)

        trackEvent("onHeader: $tabId: $groupId action: $rawAction", action, content)
    }

    /**
     * No accumulated list value is passed, so any s.list1 template is filled with an empty string.
     */
    fun trackScreenView(tabId: String) {
        val content = buildVisibleData(tabId)
        val state = formatStateForTab(tabId)
        if (state.isEmpty()) {
            WeldeRelException("analytics content")
            return
        }

        analyticsHelper.trackState(state, ChecklistAnalytics::class.simpleName, content)
    }

    /**
     * Sends only when something is buffered and the UI model has an impression action.
     */
    fun sendImpressions() {
        val data = getVisibleItemsData()
        if (data != null) {
            val impressionAction = checklist.value?.first?.ui?.analytics?.impressionAction
            if (impressionAction != null) {
                analyticsHelper.trackAction(impressionAction, data)
            }
        }

        // Cleared even when nothing was sent, so buffered items are not sent twice.
        visibleItemsTrackData = null
    }

    /**
     * Accumulates visible items for one tab; callers call sendImpressions later to flush them.
     */
    fun trackVisibleItems(tabId: String, visibleItems: List<ChecklistItem>) {
        // When nothing is buffered, first is null and differs from any tab id, so this call only
        // clears the empty buffer.
        if (tabId != visibleItemsTrackData?.first) sendImpressions()

        visibleItems.forEach { item ->
            val actionValue = item.analyticsListValue ?: "%s:unknown:unknown:All"

            // The item's position in the tab's groups fills the template, e.g. index 3 with the
            // default gives "3:unknown:unknown:All".
            val indexOfItem = getItems(tabId)?.indexOfItem(item.id)
            val act = String.format(actionValue, indexOfItem)
            // Formatting with "" gives the template without its index, e.g.
            // ":unknown:unknown:All", which is used as the dedup key.
            val key = String.format(actionValue, "")

            val oldAnalyticsValue = visibleItemsTrackData?.second

            // Append the item only if an entry with the same template is not tracked yet
            val newAnalyticsValue = if (oldAnalyticsValue != null) {
                // A second item sharing the first's template already has its key in the list, so
                // only the first such item is kept.
                if (key !in oldAnalyticsValue) "$oldAnalyticsValue,$act"
                else oldAnalyticsValue
            } else {
                "" + act
            }

            // Rewritten on every item, so the buffer always carries the tab of the latest call.
            visibleItemsTrackData = Pair(tabId, newAnalyticsValue)
        }
    }

    /**
     * Builds the full visible-data map using the buffered tab and list value, or returns null when
     * the buffer is empty.
     */
    private fun getVisibleItemsData() =
        visibleItemsTrackData?.let {
            buildVisibleData(it.first, it.second)
        }

    /**
     * Copies every entry of the map and formats only view.type; a null map gives an empty result.
     */
    private fun copyWithTabView(tabId: String, data: Map<String, String>?): Map<String, String> {
        val result = mutableMapOf<String, String>()

        if (data == null) {
            WeldeRelException("analytics content")
        } else {
            for ((key, value) in data) {
                when (key) {
                    "view.type" -> if (value != null) result["view.type"] = formatTabText(tabId, value)
                    else -> if (value != null) result[key] = value
                }
            }
        }

        return result
    }

    /**
     * Starts from buildItemData, then overwrites link.type and s.list1, so these two keys end up
     * holding their formatted values.
     */
    private fun buildItemAnalytics(
        tabId: String,
        itemId: String,
        data: Map<String, String>?,
        checked: Boolean
    ): Map<String, String> {
        val content = buildItemData(tabId, itemId, data)

        data?.forEach { (key, value) ->
            when (key) {
                "link.type" -> if (value != null)
                    content["link.type"] = formatToggleState(value, checked)
                "s.list1" -> if (value != null) {
                    // Index of the item within the tab's groups fills the s.list1 template.
                    val index = getTabItems(tabId)?.indexOfItem(itemId)
                    val indexValue = String.format(value, index)
                    content["s.list1"] = indexValue
                }
                else -> {} // ignore
            }
        }

        return content
    }

    /**
     * Starts from buildItemData; link.type is rewritten with the same raw value, so the result
     * equals the copied map.
     */
    private fun buildContentAnalytics(
        tabId: String,
        itemId: String,
        data: Map<String, String>?
    ): Map<String, String> {
        val content = buildItemData(tabId, itemId, data)

        data?.forEach { (key, value) ->
            when (key) {
                "link.type" -> if (value != null) content["link.type"] = value
                else -> {} // ignored
            }
        }

        return content
    }

    /**
     * Copies the data map and fills three templates: view.type with the tab label, assetid with
     * the item's image ref, and filter.experience with the name of the group that holds the item.
     */
    private fun buildItemData(
        tabId: String,
        itemId: String,
        data: Map<String, String>?
    ): MutableMap<String, String> {
        val items = getTabItems(tabId)
        val item = items?.findItemById(itemId)
        val result = mutableMapOf<String, String>()

        if (data == null) {
            WeldeRelException("analytics content")
        } else {
            for ((key, value) in data) {
                when (key) {
                    "view.type" -> if (value != null) result["view.type"] = formatTabText(tabId, value)
                    "assetid" -> if (value != null)
                        result["assetid"] = String.format(value, item?.media?.imageRef)
                    "filter.experience" -> if (value != null) {
                        val group = getTabItems(tabId)?.findGroupByItemId(itemId)
                        result["filter.experience"] = String.format(value, group?.name?.text)
                    }
                    else -> if (value != null) result[key] = value
                }
            }
        }
        return result
    }

    /**
     * Uses the model-wide UI analytics data rather than item data, filling tab label, item count,
     * list value and active-item count.
     */
    private fun buildVisibleData(tabId: String, analyticsValue: String? = null): Map<String, String> {
        val data = checklist.value?.first?.ui?.analytics?.data
        val result = mutableMapOf<String, String>()

        if (data == null) {
            WeldeRelException("analytics content")
        } else {
            for ((key, value) in data) {
                when (key) {
                    "view.type" -> if (value != null) result["view.type"] = formatTabText(tabId, value)
                    "checklisttotal" -> if (value != null)
                        result["checklisttotal"] = formatChecklistCount(value, tabId)
                    "s.list1" -> if (value != null) {
                        // A null analyticsValue is replaced by "", so the template's %s becomes
                        // empty.
                        val stringValue = String.format(value, analyticsValue.orEmpty())
                        result["s.list1"] = stringValue
                    }
                    "search.results" -> if (value != null)
                        result["search.results"] = formatSearchResults(value, tabId)
                    else -> if (value != null) result[key] = value
                }
            }
        }

        return result
    }

    private fun loadContent(tabId: String): ContentDto? {
        checklist.value?.first?.ui?.tabData
        return null
    }

    private fun formatSearchResults(text: String, tabId: String): String {
        val items = getItems(tabId)
        // Counts only items whose isActive is exactly true; a missing list counts 0.
        val count = items?.countMatchingItems { it.isActive == true } ?: 0
        return String.format(text, count.toString())
    }

    /**
     * A missing tab list counts 0, e.g. "%s items" gives "0 items".
     */
    private fun formatChecklistCount(text: String, tabId: String): String {
        val pair = getItems(tabId)
        val count = pair?.countItems() ?: 0
        return String.format(text, count.toString())
    }

    /**
     * E.g. "Checkbox %s" with checked true gives "Checkbox On".
     */
    private fun formatToggleState(text: String, checked: Boolean): String {
        val toggleState = if (checked) "On" else "Off"
        return String.format(text, toggleState)
    }

    /**
     * Fills the first %s of the template with the tab label from getTabLabel.
     */
    private fun formatTabText(tabId: String, text: String): String {
        val tabText = getTabLabel(tabId)
        return String.format(text, tabText)
    }

    private fun getTabAction(tabId: String): String {
        val action = loadContent(tabId)?.analytics?.action.orEmpty()
        if (action.isEmpty()) WeldeRelException("analytics content")
        return action
    }

    private fun getTabLabel(tabId: String): String {
        val label = loadContent(tabId)?.text?.text.orEmpty()
        if (label.isEmpty()) WeldeRelException("analytics content")
        return label
    }

    /**
     * Lowercases the tab label and strips all whitespace, e.g. "My Plans" becomes "myplans".
     */
    private fun normalizeTabId(tabId: String) =
        getTabLabel(tabId).lowercase().filterNot { it.isWhitespace() }

    /**
     * Any tab id other than "explore" selects the completed list.
     */
    private fun getTabItems(tabId: String): List<ChecklistGroup>? =
        if (tabId == "explore")
            checklist.value?.first?.exploreItems
        else
            checklist.value?.first?.completedItems

    /**
     * Selects the same list as getTabItems: explore for "explore" and completed for every other
     * id.
     */
    private fun getItems(tabId: String): List<ChecklistGroup>? =
        if (tabId == "explore")
            checklist.value?.first?.exploreItems
        else
            checklist.value?.first?.completedItems

    /**
     * Fills the UI state template with the normalized tab label; an empty template stays empty,
     * and trackScreenView then skips tracking.
     */
    private fun formatStateForTab(tabId: String): String {
        val rawState = checklist.value?.first?.ui?.analytics?.state.orEmpty()
        if (rawState.isEmpty()) WeldeRelException("analytics content")
        return String.format(rawState, normalizeTabId(tabId))
    }

    /**
     * The trace id is not passed on; only a non-empty action reaches the helper.
     */
    private fun trackEvent(traceId: String, action: String?, content: Map<String, String>) {
        if (action.isNullOrEmpty()) {
            WeldeRelException("analytics content")
        } else {
            analyticsHelper.trackAction(action, content)
        }
    }

    companion object
}
