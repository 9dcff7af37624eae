/*
 * Builds the More screen's sections from configured items. Tile items become one action-item
 * section, and row items become a menu section plus an optional logout section. Every item passes
 * the same filter: an appVersionUtils version check, plus a check that title, icon and, for
 * non-local ids, url are present. Each item that passes becomes an ActionItemWithStringIcon whose
 * navigation entry wraps the intent a subclass supplies. The authentication manager must be set
 * before building tiles that contain a chat_with_us item. Building tiles may store a chat
 * analytics event that sendAnalyticsEvent later sends once and clears.
 */
package com.evtetec.wdpro.park.morescreen

import android.content.Context
import android.content.Intent

import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.facility.model.TeldeRiaHeader
import com.evtetec.wdpro.facility.model.TeldeRiaItem
import com.evtetec.wdpro.facility.model.TeldeRiaModule
import com.evtetec.wdpro.facility.model.TeldeRiaSignOut
import com.evtetec.wdpro.facility.repository.TeldeRiaRepository
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon
import com.evtetec.wdpro.park.morescreen.interfaces.MoreFeatureItemsProvider
import com.evtetec.wdpro.park.morescreen.interfaces.MoreSection
import com.evtetec.wdpro.park.morescreen.model.TeldeRiaSection
import com.evtetec.wdpro.park.morescreen.model.LogoutSection
import com.evtetec.wdpro.park.morescreen.model.MoreMenuSection
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel

/**
 * Subclasses supply the intent for each item id and decide whether the chat tile shows. They may
 * also override the chat hooks, which by default do nothing or return null.
 */
abstract class GenericMoreFeatureItemsProvider(
    private val context: Context,
    private val appVersionUtils: AppVersionUtils,
    private val moreTeldeRiaRepository: TeldeRiaRepository,
    private val crashHelper: CrashHelper
) : MoreFeatureItemsProvider {

    /**
     * Null until setBadgeCounterViewModel is called; while null, the chat tile shows a message
     * count of 0.
     */
    private var badgeCounterViewModel: BadgeCounterViewModel? = null
    /**
     * Null until setAuthenticationManager is called; while null, getMoreFeatureItemsRows adds no
     * logout section.
     */
    private var authenticationManager: AuthenticationManager? = null
    /**
     * Written by getMoreFeatureItemsTiles for an authenticated user with a chat_with_us item, then
     * read and cleared by sendAnalyticsEvent.
     */
    private var lastEvent: MutableMap<String, Any>? = null

    companion object {
        /**
         * Badge key passed to getMessages to get the chat tile's count.
         */
        private const val BADGE_IN_ASYNC_MESSAGES = "BADGE_IN_ASYNC_MESSAGES"
    }

    fun setAuthenticationManager(authenticationManager: AuthenticationManager) {
        this.authenticationManager = authenticationManager
    }

    fun setBadgeCounterViewModel(badgeCounterViewModel: BadgeCounterViewModel) {
        this.badgeCounterViewModel = badgeCounterViewModel
    }

    override val teldeRiaResult: Result<TeldeRiaModule>
        get() = moreTeldeRiaRepository.teldeRiaModule

    /**
     * Items are handled in list order, so tiles appear in the order given, and ids are matched
     * exactly. A null tiles argument falls back to the tiles of the repository's first module, but
     * an empty non-null list does not. When no tiles are found, the single returned section is
     * empty.
     */
    override fun getMoreFeatureItemsTiles(tiles: List<TeldeRiaItem>?): List<MoreSection> {
        val teldeRiaSection = TeldeRiaSection()
        val tileItems = tiles ?: moreTeldeRiaRepository.teldeRiaModule.firstOrNull()?.tiles
        tileItems?.forEach {
            // resort_hotel is added only here, because the general branch below excludes it, so it
            // is never added twice.
            if (it.id == "resort_hotel") {
                if (appVersionUtils.lowerThanAppVersion(it.minAppVersion, false) && hasDataToShow(it)) {
                    teldeRiaSection.actionItems.add(
                        createMoreActionItemTile(
                            it.title,
                            getIconById(it.id, it.icon), getNavigationIntentById(it.id, it.url),
                            it.accessibilityTitle, it.isNeedsLogin, context,
                            checkAnalyticsNameForNullElseReturnEmptyString(it.analyticsActionName)
                        )
                    )
                }
            }
            if (it.id == "chat_with_us" && hasDataToShow(it)) {
                // The count feeds both the plural subtitle and the icon label; for example, 3
                // messages selects the plural form for 3 and shows 3 on the icon.
                val messages = badgeCounterViewModel?.getMessages(BADGE_IN_ASYNC_MESSAGES) ?: 0
                val showErrorCallButton = shouldDisplayChatWithUsTile(it)
                if (showErrorCallButton) {
                    // The icon is a hex code point: "e900" parses to 59648 and becomes the single
                    // character U+E900, while a non-hex value gives a null icon.
                    teldeRiaSection.actionItems.add(
                        ActionItemWithStringIcon(
                            it.title,
                            context.resources.getQuantityString(R.plurals.more_messages_text, messages),
                            it.accessibilityTitle,
                            icon = it.icon.toIntOrNull(16)?.toChar()?.toString(),
                            iconLabel = messages,
                            navigationEntry = getChatWithUsNavigationEntry(),
                            analyticsActionName = checkAnalyticsNameForNullElseReturnEmptyString(it.analyticsActionName),
                            shouldApplyAddOn = SharedPreferenceUtility.getInt(context, getChatWithUsAnalyticsConstant(), 0),
                            showErrorCallButton = showErrorCallButton
                        )
                    )
                }
                // Throws NullPointerException when no authentication manager has been set, even if
                // the tile was not shown. For an unauthenticated user no event is recorded, and
                // any earlier lastEvent stays in place.
                if (authenticationManager?.isUserAuthenticated ?: throw NullPointerException()) {
                    // Replaces rather than merges, so with several chat_with_us items only the
                    // last one's event is kept.
                    lastEvent = hashMapOf(
                        "chatTileDisplayed" to showErrorCallButton,
                        "vendomatic.isMoreChatWithUsEnabled" to it.minAppVersion
                    )
                    appendAnalyticsForChatWithUsTiles(lastEvent)
                }
            }
            // Items with any other id, including unknown ones, are added when the version check
            // passes. Despite its name, shouldSkip being true means the tile is added.
            if (hasDataToShow(it)) {
                val shouldSkip = appVersionUtils.lowerThanAppVersion(it.minAppVersion, false)
                        && it.id != "resort_hotel"
                        && it.id != "chat_with_us"
                if (shouldSkip) {
                    teldeRiaSection.actionItems.add(
                        createMoreActionItemTile(
                            it.title,
                            getIconById(
                                it.id,
                                it.icon
                            ),
                            getNavigationIntentById(it.id, it.url),
                            it.accessibilityTitle,
                            it.isNeedsLogin, context,
                            checkAnalyticsNameForNullElseReturnEmptyString(it.analyticsActionName)
                        )
                    )
                }
            }
        }
        return mutableListOf(teldeRiaSection)
    }

    open fun appendAnalyticsForChatWithUsTiles(event: MutableMap<String, Any>?) {
        // For implementation if required within subclass
    }

    /**
     * Local ids navigate without a url, so they need only a title and an icon. For example,
     * "photos" with an empty url still shows, while any other id with an empty url does not.
     */
    private fun hasDataToShow(
        it: TeldeRiaItem
    ): Boolean {
        val isLocalItem = isLocalIntent(it.id)
        return if (isLocalItem) {
            !it.title.isNullOrEmpty() && !it.icon.isNullOrEmpty()
        } else {
            !it.title.isNullOrEmpty() && !it.url.isNullOrEmpty() && !it.icon.isNullOrEmpty()
        }
    }

    private fun isLocalIntent(teldeRiaItemId: String) = teldeRiaItemId == "link_to_account" ||
            teldeRiaItemId == "photos" ||
            teldeRiaItemId == "mobile_food_orders" ||
            teldeRiaItemId == "tickets_and_passes" ||
            teldeRiaItemId == "resort_hotel" ||
            teldeRiaItemId == "magic_ar"

    /**
     * Called for every shown tile and row except chat_with_us, whose entry comes from
     * getChatWithUsNavigationEntry instead.
     */
    abstract fun getNavigationIntentById(id: String, url: String?): Intent

    open fun getChatWithUsNavigationEntry(): IntentNavigationEntry? {
        // For implementation if required within subclass
        return null
    }

    abstract fun shouldDisplayChatWithUsTile(teldeRiaItem: TeldeRiaItem): Boolean

    open fun getChatWithUsAnalyticsConstant(): String? {
        // For implementation if required within subclass
        return null
    }

    /**
     * Rows go through the same version and data checks as tiles but always get the shared element
     * transition. The list holds the menu section first, then a LogoutSection built from the
     * authentication manager only when one has been set.
     */
    override fun getMoreFeatureItemsRows(rows: List<TeldeRiaItem>?): List<MoreSection> {
        val moreMenuSection = MoreMenuSection()
        val rowItems = rows ?: moreTeldeRiaRepository.teldeRiaModule.firstOrNull()?.rows
        rowItems?.forEach {
            if (appVersionUtils.lowerThanAppVersion(it.minAppVersion, false)
                && hasDataToShow(it)
            ) {
                moreMenuSection.menuItems.add(
                    createMoreActionItemRow(
                        it.title,
                        getIconById(
                            it.id,
                            it.icon
                        ),
                        it.accessibilityTitle,
                        IntentNavigationEntry.Builder(
                            getNavigationIntentById(
                                it.id,
                                it.url
                            )
                        ), it.isNeedsLogin, context,
                        checkAnalyticsNameForNullElseReturnEmptyString(it.analyticsActionName)
                    )
                )
            }
        }

        val moreMenuList = mutableListOf<MoreSection>()
        moreMenuList.add(moreMenuSection)
        authenticationManager?.let { LogoutSection(it) }?.let { moreMenuList.add(it) }
        return moreMenuList
    }

    /**
     * Falls back to the built-in English text when the header or its title is null.
     */
    override fun getMoreTeldeRiaHeaderTitle(header: TeldeRiaHeader?) =
        header?.title ?: "Welcome"

    override fun getSignOutButtonTitle(signOut: TeldeRiaSignOut?) =
        signOut?.title ?: "Sign Out"

    /**
     * play_disney_parks takes its icon from a string resource. Other ids parse icon as hex, and
     * non-hex text yields an empty string.
     */
    private fun getIconById(id: String, icon: String): String =
        when (id) {
            "play_disney_parks" -> context.getString(R.string.more_play_app_icon)
            else -> icon.toIntOrNull(16)?.toChar()?.toString().orEmpty()
        }

    /**
     * Tiles default to the shared element transition into tabContainer, and the login check is
     * added only when loginCheck is true.
     */
    private fun createMoreActionItemTile(
        title: String,
        icon: String,
        intent: Intent,
        contentDescription: String,
        loginCheck: Boolean,
        context: Context,
        analyticsText: String,
        withSharedElementTransition: Boolean = true
    ) = ActionItemWithStringIcon(
        title, contentDescription = contentDescription, icon = icon,
        navigationEntry = getMoreNavigationEntry(
            intent,
            context,
            loginCheck,
            withSharedElementTransition
        ), analyticsActionName = analyticsText
    )

    private fun createMoreActionItemRow(
        title: String,
        icon: String,
        contentDescription: String,
        builderIntent: IntentNavigationEntry.Builder, loginCheck: Boolean,
        context: Context,
        analyticsText: String
    ) = ActionItemWithStringIcon(
        title, contentDescription = contentDescription, icon = icon,
        navigationEntry = builderIntent.apply {
            // Applied to the caller's builder in place before build is called.
            withSharedElementTransition(
                R.id.tabContainer,
                context.getString(R.string.foundationTransitionName)
            )
            if (loginCheck) withLoginCheck()
        }.build(),
        analyticsActionName = analyticsText
    )

    /**
     * Offers the same transition and login options as rows, except that the transition can be
     * turned off.
     */
    fun getMoreNavigationEntry(
        intent: Intent,
        context: Context,
        loginCheck: Boolean,
        withSharedElementTransition: Boolean
    ): IntentNavigationEntry {
        val builder = IntentNavigationEntry.Builder(intent)
        return if (withSharedElementTransition) {
            builder
                .withSharedElementTransition(
                    R.id.tabContainer,
                    context.getString(R.string.foundationTransitionName)
                )
                .apply { if (loginCheck) withLoginCheck() }
                .build()
        } else {
            builder
                .apply { if (loginCheck) withLoginCheck() }
                .build()
        }
    }

    /**
     * Sends the stored chat event at most once. It is cleared afterwards whether or not recording
     * succeeded, so a second call with no new tile build sends nothing.
     */
    override fun sendAnalyticsEvent() {
        var sendAnalyticsMap: MutableMap<String, Any>? = null
        lastEvent?.let { event ->
            sendAnalyticsMap = event
        }
        sendAnalyticsMap?.let {
            if (!crashHelper.recordCustomEvent(
                    "ChatTileTracking",
                    "EnterMoreScreen",
                    it
                )
            ) {
                // A failure is only logged; the event is not kept for a retry.
                DLog.e("Failed to send ChatTileTracking analytics")
            }
        }
        lastEvent = null
    }

    private fun checkAnalyticsNameForNullElseReturnEmptyString(title: String?): String =
        title ?: ""
}
