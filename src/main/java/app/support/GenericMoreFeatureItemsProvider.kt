/*
 * Builds the sections of a menu screen from a configured menu model and serves them as a flow.
 * buildSections first reads four badge counts on the background dispatcher into fields, then walks
 * each configured section. Its tiles go through addTileToSection into one section, its rows
 * through buildFeatureSections, and the order of each section's valid items is recorded. Certain
 * ids get special handling (badges, feature flags, chat visibility decided by the subclass), and
 * other ids become plain navigation items. The access-service tile is held back until an
 * eligibility call succeeds, then inserted at its configured position; setAuthenticationManager
 * and setBadgeCounterViewModel should be called before building.
 */
package app.support

import android.content.Context
import android.content.Intent
import app.badging.BadgeCounterViewModel
import app.di4.StringResources
import app.di4.ViewResources
import app.facility.data.ExperienceSource
import app.facility.data.TeldeRiaSource
import featureflags.FeatureFlagDataHandler
import app.telderia.TeldeRiaContract
import app.telderia.TeldeRiaSectionItems
import app.glue.AppVersionChecker
import app.glue.PrefsStore
import dagger.Lazy
import app.menu2.TeldeRiaHeader2
import app.menu2.TeldeRiaSection2
import app.menu2.MoreMenuHeader
import app.menu2.MoreMenuSection
import app.tracking.CrashHelper
import app.ui.list2.ObservableList
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.facility.model.FeatureBadgeConfig
import com.evtetec.wdpro.facility.model.TeldeRiaHeader
import com.evtetec.wdpro.facility.model.TeldeRiaItem
import com.evtetec.wdpro.facility.model.TeldeRiaModule
import com.evtetec.wdpro.facility.model.TeldeRiaSection
import com.evtetec.wdpro.facility.model.TeldeRiaSignOut
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.das.api.DasApi
import com.evtetec.wdpro.ma.das.api.model.DasResult
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import plugin.registry.ItineraryCacheApiClient
import javax.inject.Inject

/**
 * Provides the sections of the more screen. Menu items are read from the feature menu repository on the
 * async dispatcher, together with the badge counts shown on the chat, photo and notification tiles.
 */
abstract class MoreFeatureItemsProvider(
    private val context: Context,
    private val appVersionUtils: AppVersionChecker,
    private val moreTeldeRiaRepository: TeldeRiaSource,
    private val crashHelper: CrashHelper,
    private val dasApi: DasApi,
    private val itineraryCacheApiClient: Lazy<ItineraryCacheApiClient>,
    private val experienceRepository: ExperienceSource,
    private val asyncCoroutineDispatcher: CoroutineDispatcher
) : TeldeRiaContract {

    /**
     * The four counts are overwritten at the start of every buildSections run and read while items
     * are built, so they stay 0 until the first run.
     */
    private var chatWithUsMessageCount: Int = 0
    private var photoPassMessageCount: Int = 0
    private var brazeNotificationCount: Int = 0
    private var notificationCenterMessageCount: Int = 0
    /**
     * Set from the experience configuration on each build; while null, formatBadgeCount returns an
     * empty string for every count.
     */
    private var badgeConfig: FeatureBadgeConfig? = null
    /**
     * Must be set through setAuthenticationManager before a chat item is built, because the
     * authentication check applies !! to this possibly-null call.
     */
    private var authenticationManager: AuthenticationManager? = null
    /**
     * The first module from the repository, stored on each build and used for its sections when
     * buildSections gets no explicit list.
     */
    private var teldeRia: TeldeRiaModule? = null
    /**
     * When never set, every badge count read in buildSections falls back to 0.
     */
    private var badgeCounterViewModel: BadgeCounterViewModel? = null
    /**
     * Latest chat-tile event waiting for refresh to report it; a later chat item in the same build
     * overwrites an earlier one.
     */
    private var lastEvent: Map<String, Any>? = null

    /**
     * Must be injected before buildSections or buildFeatureSections runs, or reading this lateinit
     * property throws.
     */
    @Inject
    lateinit var featureFlagDataHandler: FeatureFlagDataHandler

    /**
     * Suspends on the eligibility request; only a Success result can return true, and any other
     * result counts as not eligible, which keeps the access tile hidden.
     */
    private suspend fun getUserFDSEligibility(): Boolean =
        dasApi.getEligibility().let { result ->
            if (result is DasResult.Success) {
                result.data.isEligible
            } else {
                false
            }
        }

    /**
     * Configured icons hold a hexadecimal code point turned into a single character, so "41"
     * becomes "A" and a non-hex value becomes "". The one listed id ignores its icon and uses a
     * string resource instead.
     */
    private fun resolveIconText(id: String, icon: String): String {
        return if (id == "play_disney_parks") {
            context.getString(StringResources.more_play_app_icon)
        } else {
            icon.toIntOrNull(16)?.toChar()?.toString().orEmpty()
        }
    }

    /**
     * Each branch handles one id and the final catch-all excludes all of them, so a tile is added
     * at most once. An excluded id whose own branch fails (unsupported version, flag off, chat
     * hidden) is dropped rather than added as a plain tile.
     */
    private fun addTileToSection(tileItem: TeldeRiaItem, featureTileSection: TeldeRiaSectionItems, asyncTiles: MutableList<TeldeRiaItem>, notificationFeatureFlag: Boolean) {

        if (tileItem.id == "resort_hotel" && isVersionSupported(tileItem.minAppVersion, tileItem.maxAppVersion)) {
            featureTileSection.items.add(
                createMoreActionItemTile(
                    tileItem.title,
                    tileItem.id,
                    resolveIconText(tileItem.id, tileItem.icon),
                    buildIntent(tileItem.id, tileItem.deeplink),
                    tileItem.accessibilityTitle,
                    tileItem.isNeedsLogin,
                    context,
                    tileItem.analyticsActionName.orEmpty(),
                    true,
                    tileItem.analyticsActionData ?: emptyMap()
                )
            )
        }

        // With the notification flag off, a notifications tile is dropped entirely, since the
        // catch-all also excludes this id.
        if (notificationFeatureFlag && tileItem.id == "notifications" && isVersionSupported(tileItem.minAppVersion, tileItem.maxAppVersion)) {
            // The badge takes the first non-zero count: async 0 and center 3 gives 3; async 2 and
            // center 3 gives 2; both 0 gives 0.
            val displayMessagesCount =
                when {
                    brazeNotificationCount != 0 -> {
                        brazeNotificationCount
                    }
                    notificationCenterMessageCount != 0 -> {
                        notificationCenterMessageCount
                    }
                    else -> 0
                }
            // Unlike resolveIconText, this icon conversion yields null for a non-hex value and has
            // no special id. Navigation here opens without the shared element transition.
            featureTileSection.items.add(
                ActionItemWithStringIcon(
                    title = tileItem.title,
                    contentDescription = tileItem.accessibilityTitle,
                    stringIcon = tileItem.icon.toIntOrNull(16)?.toChar()?.toString(),
                    messages = displayMessagesCount,
                    navigationEntry = buildNavigationEntry(buildIntent(tileItem.id, tileItem.deeplink), context, tileItem.isNeedsLogin, false),
                    analyticsText = tileItem.analyticsActionName.orEmpty(),
                    tileId = tileItem.id,
                    badgingEnabled = true,
                    actionAnalytics = tileItem.analyticsActionData ?: emptyMap(),
                    subTitle = formatBadgeCount(displayMessagesCount)
                )
            )
        }
        // The photos tile shows the photo badge count read in buildSections and overflow text from
        // formatBadgeCount.
        if (tileItem.id == "photos" && isVersionSupported(tileItem.minAppVersion, tileItem.maxAppVersion)) {
            featureTileSection.items.add(
                ActionItemWithStringIcon(
                    title = tileItem.title,
                    contentDescription = tileItem.accessibilityTitle,
                    stringIcon = tileItem.icon.toIntOrNull(16)?.toChar()?.toString(),
                    messages = photoPassMessageCount,
                    navigationEntry = buildNavigationEntry(buildIntent(tileItem.id, tileItem.deeplink), context, tileItem.isNeedsLogin, false),
                    analyticsText = tileItem.analyticsActionName.orEmpty(),
                    tileId = tileItem.id,
                    badgingEnabled = true,
                    actionAnalytics = tileItem.analyticsActionData ?: emptyMap(),
                    subTitle = formatBadgeCount(photoPassMessageCount)
                )
            )
        }
        // The subclass decides visibility. Navigation comes from getChatWithUsNavigation, which is
        // null unless overridden, and the icon is read from preferences under getBadgeIconKey,
        // defaulting to 0.
        if (tileItem.id == "chat_with_us") {
            val isChatWithUsDisplayed = shouldShowChatWithUs(tileItem)

            if (isChatWithUsDisplayed) {
                featureTileSection.items.add(
                    ActionItemWithStringIcon(
                        title = tileItem.title,
                        contentDescription = tileItem.accessibilityTitle,
                        stringIcon = tileItem.icon.toIntOrNull(16)?.toChar()?.toString(),
                        messages = chatWithUsMessageCount,
                        navigationEntry = getChatWithUsNavigation(),
                        analyticsText = tileItem.analyticsActionName.orEmpty(),
                        tileId = tileItem.id,
                        icon = PrefsStore.getInt(context, getBadgeIconKey(), 0),
                        badgingEnabled = true,
                        actionAnalytics = tileItem.analyticsActionData ?: emptyMap(),
                        subTitle = formatBadgeCount(chatWithUsMessageCount)
                    )
                )
            }
            // The event is built only for signed-in users and records the visibility decision
            // whether or not the tile was shown. It is stored for refresh and passed to
            // onChatTileEvent right away.
            if (authenticationManager?.isUserAuthenticated()!!) {
                val event = mapOf(
                    "chatTileDisplayed" to isChatWithUsDisplayed,
                    "vendomatic.isMoreChatWithUsEnabled" to tileItem.minAppVersion
                )
                lastEvent = event
                onChatTileEvent(event)
            }
        }
        // The access tile is only queued here with no version check; buildSections checks version
        // and eligibility later and inserts it if both pass.
        if (tileItem.id == "disability_access_service_tile") {
            asyncTiles.add(tileItem)
        }

        // collectible-ui is not in this exclusion list, so in tile sections it becomes a plain
        // tile without the feature-flag check that rows apply.
        if (isVersionSupported(tileItem.minAppVersion, tileItem.maxAppVersion) && tileItem.id != "resort_hotel" && tileItem.id != "chat_with_us" && tileItem.id != "photos" && tileItem.id != "disability_access_service_tile" && tileItem.id != "notifications"
        ) {
            addActionItem(featureTileSection.items, tileItem)
        }
    }

    /**
     * Inserts one late item into whichever section's recorded order contains its id, then places
     * the item at its configured position. Section i is matched with order list i, so
     * buildSections must keep the two lists aligned index by index.
     */
    private fun updateSectionsWithItem(
        featuresFlow: MutableStateFlow<List<TeldeRiaSectionItems>>,
        items: List<List<TeldeRiaItem>>,
        item: TeldeRiaItem
    ) {
        // withOrder maps each recorded id to its position in that section. A section with no order
        // list gets an empty map and is returned unchanged.
        val updated = featuresFlow.value.mapIndexed { index, section ->
            val withOrder = items.getOrNull(index)?.mapIndexed { i, v -> v.id to i }?.toMap() ?: emptyMap()
            when {
                // Only a section whose recorded items include this id is changed; all other
                // sections pass through as the same objects.
                section is TeldeRiaSection2 && item.id in withOrder -> {
                    val actionItems = section.items
                    addActionItem(actionItems, item)
                    // The item is appended to the section's live list, then filtered and sorted by
                    // recorded position. For example, order [a, access, b] with items [a, b]
                    // becomes [a, b, access] and then [a, access, b]. Items whose id is not
                    // recorded are removed.
                    val newOrder = actionItems.filter { withOrder[it.tileId] != null }
                        .sortedBy { withOrder[it.tileId] ?: items.size }
                        .toMutableList()
                    // The reordered list goes into a new section object that keeps the old header.
                    TeldeRiaSection2(newOrder, section.header)
                }
                section is MoreMenuSection && item.id in withOrder -> {
                    val actionItems = section.items
                    addActionItem(actionItems, item)
                    val newOrder = actionItems.filter { withOrder[it.tileId] != null }
                        .sortedBy { withOrder[it.tileId] ?: items.size }
                        .toMutableList()
                    MoreMenuSection(newOrder, section.header)
                }
                else -> section
            }
        }
        // Assigning the whole list at once gives collectors one update per inserted item.
        featuresFlow.value = updated
    }

    /**
     * Plain action items built here always use the shared element transition.
     */
    private fun addActionItem(actionItems: MutableList<ActionItemWithStringIcon>, tileItem: TeldeRiaItem) {
        actionItems.add(
            createMoreActionItemTile(
                tileItem.title,
                tileItem.id,
                resolveIconText(tileItem.id, tileItem.icon),
                buildIntent(tileItem.id, tileItem.deeplink),
                tileItem.accessibilityTitle,
                tileItem.isNeedsLogin,
                context,
                tileItem.analyticsActionName.orEmpty(),
                true,
                tileItem.analyticsActionData ?: emptyMap()
            )
        )
    }

    /**
     * Required before buildSections reaches any chat item.
     */
    fun setAuthenticationManager(authenticationManager: AuthenticationManager) {
        this.authenticationManager = authenticationManager
    }

    /**
     * Without this, buildSections reads every badge count as 0.
     */
    fun setBadgeCounterViewModel(badgeCounterViewModel: BadgeCounterViewModel) {
        this.badgeCounterViewModel = badgeCounterViewModel
    }

    /**
     * Returns the repository's observable list as-is, so callers see its changes.
     */
    override fun getMenuModules(): ObservableList<TeldeRiaModule> {
        return moreTeldeRiaRepository.teldeRia
    }

    /**
     * Falls back to fixed text when the header or its title is null.
     */
    override fun getHeaderText(header: TeldeRiaHeader?): String {
        return header?.title ?: "Welcome"
    }

    /**
     * Falls back to fixed text when the sign-out model or its title is null.
     */
    override fun getSignOutText(signOut: TeldeRiaSignOut?): String {
        return signOut?.title ?: "Sign Out"
    }

    /**
     * Reports the pending chat event once and then clears it, so a second refresh without a new
     * build records nothing.
     */
    override fun refresh() {
        lastEvent?.let {
            crashHelper.recordCustomEvent(
                "ChatTileTracking",
                "EnterMoreScreen",
                it
            )
        }
        lastEvent = null
    }

    /**
     * The returned flow does all of its work on the async dispatcher, which flowOn sets below.
     */
    override fun buildSections(sections: List<TeldeRiaSection>?): Flow<List<TeldeRiaSectionItems>> {
        return flow {
            // Counts are read before any item is built, so badges and overflow text use values
            // from this run.
            withContext(asyncCoroutineDispatcher) {
                // run on background
                chatWithUsMessageCount = badgeCounterViewModel?.getMessages("BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON") ?: 0
                photoPassMessageCount = badgeCounterViewModel?.getMessages("BADGE_IN_VPW") ?: 0
                brazeNotificationCount = badgeCounterViewModel?.getMessages("BADGE_IN_ASYNC_MESSAGES") ?: 0
                notificationCenterMessageCount = badgeCounterViewModel?.getMessages("BADGE_IN_NOTIFICATION_CENTER") ?: 0
            }

            val retainedSections = mutableListOf<TeldeRiaSectionItems>()
            val asyncTiles = mutableListOf<TeldeRiaItem>()
            val allMenuItemsOrder = mutableListOf<List<TeldeRiaItem>>()

            // The flag is read once per build and passed down, so every notifications item in one
            // build sees the same value.
            val notificationFeatureFlag = featureFlagDataHandler.isFeatureEnabled("notifications")
            // The module is also stored in a field; only its sections are used in this method.
            teldeRia = moreTeldeRiaRepository.teldeRia.first()
            badgeConfig = experienceRepository.getConfiguration()?.badgeConfig

            // Feature menu model has sections of features which has tiles and rows.
            // Both of those functions similarly.
            val menuSections = sections ?: teldeRia?.sections
            // An explicit sections argument wins over the module's sections. Only when both are
            // null does the result hold a single empty section, because the let block otherwise
            // returns Unit.
            menuSections?.filterNotNull()?.let { teldeRiaSections ->
                features@ for (section in teldeRiaSections) {
                    // All tiles of a section go into one section whose header repeats the title in
                    // both header fields.
                    section.tiles?.let { tiles ->
                        val sectionAllMenuItems = mutableListOf<TeldeRiaItem>()
                        val teldeRiaTileSection: TeldeRiaSectionItems = section.title?.let { title ->
                            TeldeRiaSection2(header = TeldeRiaHeader2(title, title))
                        } ?: TeldeRiaSection2()
                        tileloop@ for (tileItem in tiles) {
                            // Incomplete tiles are skipped before being recorded, so they never
                            // take a position in the order map.
                            if (isIncompleteItem(tileItem)) continue@tileloop

                            // Tiles are recorded before id handling, so hidden tiles still hold
                            // positions; the list serves only as a position map.
                            sectionAllMenuItems.add(tileItem)

                            addTileToSection(tileItem, teldeRiaTileSection, asyncTiles, notificationFeatureFlag)
                        }
                        // The order list and the section are appended together to keep their
                        // indices aligned for updateSectionsWithItem.
                        allMenuItemsOrder.add(sectionAllMenuItems)
                        retainedSections.add(teldeRiaTileSection)
                    }
                    section.rows?.let { rows ->
                        val sectionAllMenuItems = mutableListOf<TeldeRiaItem>()
                        // Rows get the section title only when the section has no tiles, so a
                        // title shown over tiles is not repeated over rows.
                        val header = section.title.takeIf { section.tiles.isNullOrEmpty() }
                        val rowSections = buildFeatureSections(rows, header, asyncTiles, sectionAllMenuItems, notificationFeatureFlag)
                        // One order list is added for the rows, which matches the single section
                        // the default buildFeatureSections returns.
                        allMenuItemsOrder.add(sectionAllMenuItems)
                        rowSections.forEach { retainedSections.add(it) }
                    }
                }
            } ?: retainedSections.add(TeldeRiaSection2())

            // The state flow starts with the sections built so far; late items are inserted into
            // it.
            val featuresFlow = MutableStateFlow<List<TeldeRiaSectionItems>>(retainedSections)
            // withContext waits for every coroutine launched inside it, so all eligibility checks
            // finish before emitAll. The first emitted list therefore already holds the access
            // tile when the user is eligible.
            withContext(asyncCoroutineDispatcher) {
                asyncTiles.forEach { tileItem ->
                    launch {
                        // Queued items are checked again for id and version, so only a supported
                        // access tile triggers the eligibility request.
                        if (tileItem.id != "disability_access_service_tile") return@launch
                        if (!isVersionSupported(tileItem.minAppVersion, tileItem.maxAppVersion)) return@launch
                        if (getUserFDSEligibility()) {
                            updateSectionsWithItem(featuresFlow, allMenuItemsOrder.toList(), tileItem)
                        }
                    }
                }
            }
            // Collecting a state flow never completes on its own, so collectors keep receiving the
            // current list until they cancel.
            emitAll(featuresFlow)
        }.flowOn(asyncCoroutineDispatcher)
    }

    /**
     * Returns only overflow text: with maxCount 99 and maxText "99+", a count of 120 gives "99+"
     * and a count of 5 gives "". A missing config or missing maxText always gives "".
     */
    private fun formatBadgeCount(messageCount: Int): String {
        val count = when {
            badgeConfig != null -> {
                val maxText = badgeConfig?.maxText
                if (maxText != null) {
                    // A missing maxCount is treated as 0, so any positive count shows the overflow
                    // text.
                    val maxCount = badgeConfig?.maxCount ?: 0
                    if (messageCount > maxCount) {
                        maxText
                    } else null
                } else {
                    null
                }
            }
            else -> null
        }
        return count ?: ""
    }

    /**
     * Turns one section's rows into menu sections, recording each complete row in allMenuItems and
     * queueing the access row in asyncRows. Badge fields are read as the last buildSections run
     * left them.
     */
    open fun buildFeatureSections(
        rows: List<TeldeRiaItem>?,
        headerTitle: String?,
        asyncRows: MutableList<TeldeRiaItem>?,
        allMenuItems: MutableList<TeldeRiaItem>?,
        notificationFeatureFlag: Boolean
    ): List<TeldeRiaSectionItems> {

        // A null or blank title gives a section without a header.
        val featureTileSection: TeldeRiaSectionItems = if (headerTitle.isNullOrBlank()) {
            MoreMenuSection()
        } else {
            MoreMenuSection(header = MoreMenuHeader(headerTitle, headerTitle))
        }
        rows?.let {
            loop@ for (item in it) {
                item.let { rowItem ->
                    if (isIncompleteItem(rowItem)) continue@loop
                    // Rows are recorded after the completeness check, matching the tile path, so
                    // buildSections gets positions for valid rows only.
                    allMenuItems?.add(rowItem)
                    if (rowItem.id == "resort_hotel") {
                        if (isVersionSupported(rowItem.minAppVersion, rowItem.maxAppVersion)) {
                            featureTileSection.items.add(
                                createMoreActionItemTile(
                                    rowItem.title,
                                    rowItem.id,
                                    resolveIconText(rowItem.id, rowItem.icon),
                                    buildIntent(rowItem.id, rowItem.deeplink),
                                    rowItem.accessibilityTitle,
                                    rowItem.isNeedsLogin,
                                    context,
                                    rowItem.analyticsActionName.orEmpty(),
                                    true,
                                    rowItem.analyticsActionData ?: emptyMap()
                                )
                            )
                        }
                    }
                    // collectible-ui rows need both the feature flag and a supported version;
                    // otherwise they are dropped, because the catch-all excludes this id.
                    if (rowItem.id == "collectible-ui" && featureFlagDataHandler.isFeatureEnabled("collectible-ui")) {
                        if (isVersionSupported(rowItem.minAppVersion, rowItem.maxAppVersion)) {
                            featureTileSection.items.add(
                                createMoreActionItemTile(
                                    rowItem.title,
                                    rowItem.id,
                                    resolveIconText(rowItem.id, rowItem.icon),
                                    buildIntent(rowItem.id, rowItem.deeplink),
                                    rowItem.accessibilityTitle,
                                    rowItem.isNeedsLogin,
                                    context,
                                    rowItem.analyticsActionName.orEmpty(),
                                    true,
                                    rowItem.analyticsActionData ?: emptyMap()
                                )
                            )
                        }
                    }
                    // Unlike the tile path, notification rows use only the notification-center
                    // count and open with the shared element transition.
                    if (notificationFeatureFlag && rowItem.id == "notifications" && isVersionSupported(rowItem.minAppVersion, rowItem.maxAppVersion)) {
                        featureTileSection.items.add(
                            ActionItemWithStringIcon(
                                title = rowItem.title,
                                contentDescription = rowItem.accessibilityTitle,
                                stringIcon = rowItem.icon.toIntOrNull(16)?.toChar()?.toString(),
                                messages = notificationCenterMessageCount,
                                navigationEntry = buildNavigationEntry(buildIntent(rowItem.id, rowItem.deeplink), context, rowItem.isNeedsLogin, true),
                                analyticsText = rowItem.analyticsActionName.orEmpty(),
                                tileId = rowItem.id,
                                badgingEnabled = true,
                                actionAnalytics =
                                    rowItem.analyticsActionData?.let { map ->
                                        if (notificationCenterMessageCount > 0) {
                                            // With analytics data {a: b} and a count of 4, the map
                                            // gains the count key with value "4". A zero count
                                            // keeps the map unchanged, and missing data gives an
                                            // empty map without the key.
                                            map + (BADGE_COUNT_ANALYTICS_KEY to notificationCenterMessageCount.toString())
                                        } else {
                                            map
                                        }
                                    } ?: emptyMap(),
                                subTitle = formatBadgeCount(notificationCenterMessageCount)
                            )
                        )
                    }
                    // Same as the photos tile: photo badge count, no shared element transition.
                    if (rowItem.id == "photos" && isVersionSupported(rowItem.minAppVersion, rowItem.maxAppVersion)) {
                        featureTileSection.items.add(
                            ActionItemWithStringIcon(
                                title = rowItem.title,
                                contentDescription = rowItem.accessibilityTitle,
                                stringIcon = rowItem.icon.toIntOrNull(16)?.toChar()?.toString(),
                                messages = photoPassMessageCount,
                                navigationEntry = buildNavigationEntry(buildIntent(rowItem.id, rowItem.deeplink), context, rowItem.isNeedsLogin, false),
                                analyticsText = rowItem.analyticsActionName.orEmpty(),
                                tileId = rowItem.id,
                                badgingEnabled = true,
                                actionAnalytics = rowItem.analyticsActionData ?: emptyMap(),
                                subTitle = formatBadgeCount(photoPassMessageCount)
                            )
                        )
                    }
                    // Same visibility check and event recording as the chat tile, so a build with
                    // chat in both tiles and rows keeps only the later event in lastEvent.
                    if (rowItem.id == "chat_with_us") {
                        val isChatWithUsDisplayed = shouldShowChatWithUs(rowItem)

                        if (isChatWithUsDisplayed) {
                            featureTileSection.items.add(
                                ActionItemWithStringIcon(
                                    title = rowItem.title,
                                    contentDescription = rowItem.accessibilityTitle,
                                    stringIcon = rowItem.icon.toIntOrNull(16)?.toChar()?.toString(),
                                    messages = chatWithUsMessageCount,
                                    navigationEntry = getChatWithUsNavigation(),
                                    analyticsText = rowItem.analyticsActionName.orEmpty(),
                                    tileId = rowItem.id,
                                    icon = PrefsStore.getInt(context, getBadgeIconKey(), 0),
                                    badgingEnabled = true,
                                    actionAnalytics = rowItem.analyticsActionData ?: emptyMap(),
                                    subTitle = formatBadgeCount(chatWithUsMessageCount)
                                )
                            )
                        }
                        if (authenticationManager?.isUserAuthenticated()!!) {
                            val event = mapOf(
                                "chatTileDisplayed" to isChatWithUsDisplayed,
                                "vendomatic.isMoreChatWithUsEnabled" to rowItem.minAppVersion
                            )
                            lastEvent = event
                            onChatTileEvent(event)
                        }
                    }
                    // The access row is queued only when the caller passes a list; with null, the
                    // row is not shown, because the catch-all excludes it.
                    if (rowItem.id == "disability_access_service_tile" && asyncRows != null) {
                        asyncRows.add(rowItem)
                    }

                    // Plain rows are built with buildNavigationItem, which always applies the
                    // shared element transition.
                    if (isVersionSupported(rowItem.minAppVersion, rowItem.maxAppVersion) && rowItem.id != "resort_hotel" && rowItem.id != "chat_with_us" && rowItem.id != "photos" && rowItem.id != "disability_access_service_tile" && rowItem.id != "collectible-ui" && rowItem.id != "notifications"
                    ) {
                        featureTileSection.items.add(
                            buildNavigationItem(
                                rowItem.title,
                                rowItem.id,
                                resolveIconText(rowItem.id, rowItem.icon),
                                rowItem.accessibilityTitle,
                                IntentNavigationEntry.Builder(buildIntent(rowItem.id, rowItem.deeplink)),
                                rowItem.isNeedsLogin,
                                context,
                                rowItem.analyticsActionName.orEmpty(),
                                rowItem.analyticsActionData ?: emptyMap()
                            )
                        )
                    }
                }
            }
        }

        // Create section
        return mutableListOf(featureTileSection)
    }

    /**
     * Builds an action item that always opens with the shared element transition.
     */
    private fun buildNavigationItem(
        title: String,
        rowId: String,
        icon: String,
        contentDescription: String,
        builderIntentNavigationEntry: IntentNavigationEntry.Builder,
        loginCheck: Boolean,
        context: Context,
        analyticsText: String,
        actionAnalytics: Map<String, String>
    ): ActionItemWithStringIcon {
        // The transition is applied to the caller's builder, so that builder should not be reused
        // for another item.
        builderIntentNavigationEntry.withSharedElementTransition(
            ViewResources.tabContainer, context.getString(StringResources.foundationTransitionName)
        )
        // Adds a login check only for items that need login.
        if (loginCheck) builderIntentNavigationEntry.withLoginCheck()
        return ActionItemWithStringIcon(
            title,
            null,
            contentDescription,
            stringIcon = icon,
            navigationEntry = builderIntentNavigationEntry.build(),
            analyticsText = analyticsText,
            tileId = rowId,
            actionAnalytics = actionAnalytics
        )
    }

    /**
     * Builds an action item whose navigation entry opens the given intent.
     */
    private fun createMoreActionItemTile(
        title: String,
        tileId: String,
        icon: String,
        intent: Intent,
        contentDescription: String,
        loginCheck: Boolean,
        context: Context,
        analyticsText: String,
        withSharedElementTransition: Boolean,
        actionAnalytics: Map<String, String>
    ): ActionItemWithStringIcon =
        ActionItemWithStringIcon(
            title = title,
            stringIcon = icon,
            contentDescription = contentDescription,
            navigationEntry = buildNavigationEntry(intent, context, loginCheck, withSharedElementTransition),
            analyticsText = analyticsText,
            tileId = tileId,
            actionAnalytics = actionAnalytics
        )

    /**
     * Builds a fresh intent entry; the shared element transition and login check are each added
     * only when requested.
     */
    fun buildNavigationEntry(intent: Intent, context: Context, loginCheck: Boolean, withSharedElementTransition: Boolean): NavigationEntry<*> {
        val builderNavigationEntry = IntentNavigationEntry.Builder(intent)
        if (withSharedElementTransition) {
            builderNavigationEntry.withSharedElementTransition(
                ViewResources.tabContainer, context.getString(StringResources.foundationTransitionName)
            )
        }

        if (loginCheck) builderNavigationEntry.withLoginCheck()
        return builderNavigationEntry.build()
    }

    /**
     * Defines if chat with us is to be displayed or not.
     */
    abstract fun shouldShowChatWithUs(teldeRiaItem: TeldeRiaItem): Boolean

    /**
     * Every item's intent comes from the subclass, given the item id and its configured deeplink.
     */
    abstract fun buildIntent(id: String, url: String?): Intent
    /**
     * The default null key is passed unchanged to the preference lookup for the chat badge icon.
     */
    open fun getBadgeIconKey(): String? = null
    /**
     * The default null navigation leaves the chat item without a navigation entry.
     */
    open fun getChatWithUsNavigation(): NavigationEntry<*>? = null

    /**
     * Called with each chat event as it is built; does nothing unless overridden.
     */
    open fun onChatTileEvent(event: Map<String, Any>) {
    }

    /**
     * An item counts as incomplete when it is null or when its id, title, deeplink, icon or
     * minimum version is blank.
     */
    private fun isIncompleteItem(item: TeldeRiaItem?) = item?.id.isNullOrBlank() || item?.title.isNullOrBlank() ||
        item?.deeplink.isNullOrBlank() || item?.icon.isNullOrBlank() || item?.minAppVersion.isNullOrBlank()

    /**
     * Both checks must pass; a null maximum version is passed through to the version checker
     * unchanged.
     */
    protected fun isVersionSupported(minAppVersion: String, maxAppVersion: String?): Boolean =
        appVersionUtils.isRequiredBelowAppVersion(minAppVersion, false) && appVersionUtils.matchesRequiredVersion(maxAppVersion, true)

    companion object {
        // Analytics key under which notification rows report a positive notification-center count.
        private const val BADGE_COUNT_ANALYTICS_KEY = "notification.count"
    }
}
