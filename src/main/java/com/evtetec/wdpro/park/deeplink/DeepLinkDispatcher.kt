/*
 * Routes deep links from activities to navigation entries and launches them with transitions
 * chosen by screen type. The forceHandle entry point asks DynamicLinkHandler for a URI; on success
 * it wraps the URI in fresh DeepLinkData, and on failure it falls back to the stored deepLinkData.
 * It then observes the manager's LiveData through a weakly held observer, while the other handle
 * overload navigates at once. Both paths end in navigate or navigateWithIntentNavigationEntry,
 * which may rebuild intent entries with flags, animations or a detour through FinderActivity.
 * deepLinkData is shared state, cleared after each navigation or when nothing resolves.
 */
package com.evtetec.wdpro.park.deeplink

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.provider.Settings.ACTION_SETTINGS
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigation
import com.evtetec.wdpro.commons.deeplink.manager.DeepLinkManager
import com.evtetec.wdpro.commons.livedata.LiveDataFuture
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.activities.FinderActivity
import com.evtetec.wdpro.park.activities.SplashActivity
import com.evtetec.wdpro.park.tutorial.TutorialActivity
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry
import com.evtetec.wdpro.support.activities.FoundationActivityType
import com.evtetec.wdpro.support.activities.FoundationStackActivity
import com.evtetec.wdpro.support.activities.StackActivityType
import com.evtetec.wdpro.support.anim.SlideInOutFromRightAnimation
import com.evtetec.wdpro.support.anim.SlidingUpAnimation
import com.google.common.collect.Maps
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per injector scope, so the pending deepLinkData outlives individual activities.
 */
@Singleton
class DeepLinkDispatcher @Inject constructor(
    private val context: Context,
    private val deepLinkManager: DeepLinkManager,
    private val analyticsHelper: AnalyticsHelper,
    private val crashHelper: CrashHelper,
    private val deepLinkConfig: DeepLinkConfig,
    private val dynamicLinkHandler: DynamicLinkHandler) {

    /**
     * Pending link, settable only within the module; the failure branch of handle replays it, and
     * navigate or navigateIfEntryIsValid reset it to null.
     */
    var deepLinkData: DeepLinkData? = null
        internal set

    /**
     * JvmOverloads gives Java callers a variant without forceHandle, defaulting to false.
     */
    @JvmOverloads
    fun handle(activity: Activity, forceHandle: Boolean = false) {
        // Splash, finder and tutorial screens defer deep links unless the caller forces handling.
        if (!forceHandle && (activity is SplashActivity || activity is FinderActivity || activity is TutorialActivity)) {
            return
        }

        // processDeepLink casts to both interfaces, so an activity lacking either returns early
        // instead of failing the cast.
        if (activity !is NavigationExecutor || activity !is LifecycleOwner) {
            return
        }

        // A resolved dynamic link gets a bundle flagged with EXTRA_IS_DEEPLINK; on failure with no
        // stored link, nothing happens.
        dynamicLinkHandler.handle(activity, success = { uri ->
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_IS_DEEPLINK, true)
            processDeepLink(activity, DeepLinkData(uri, bundle))
        }, failure = {
            deepLinkData?.let {
                processDeepLink(activity, it)
            }
        })
    }

    private fun processDeepLink(activity: Activity, deepLinkData: DeepLinkData) {
        // The observer keeps only a weak reference to the activity.
        val observer = LiveDataObserver(activity as NavigationExecutor, deepLinkData)
        val liveData = deepLinkManager.getDeepLinkNavigation(deepLinkData)
        // Observation starts only if the manager's LiveData yields an entry through get() right
        // now; the entry itself is ignored here, since the observer navigates.
        navigateIfEntryIsValid(deepLinkData) {
            object : LiveDataFuture<NavigationEntry<*>>(liveData) {
                /**
                 * Removes the observer when the wrapper becomes inactive.
                 */
                override fun onInactive() {
                    removeObserver(observer)
                }
            }.observe((activity as LifecycleOwner), observer)
        }
    }

    /**
     * Navigates at once without dynamic link resolution, and needs only NavigationExecutor.
     */
    fun handle(activity: Activity, deepLinkData: DeepLinkData) {
        if (activity !is NavigationExecutor) {
            return
        }

        // A BACK link pops the current screen, but never closes the task's root activity.
        if (deepLinkData.uri.path == DeepLinkNavigation.BACK.link) {
            if (!activity.isTaskRoot) {
                activity.onBackPressed()
            }
            return
        }

        navigateIfEntryIsValid(deepLinkData) {
            when (it) {
                is IntentNavigationEntry -> navigateWithIntentNavigationEntry(deepLinkData, activity, it)
                else -> navigate(deepLinkData, activity, it)
            }
        }
    }

    /**
     * Resolves the entry synchronously; when none resolves, the pending link is dropped but its
     * campaign is still tracked.
     */
    private fun navigateIfEntryIsValid(deepLinkData: DeepLinkData, action: (NavigationEntry<*>) -> Unit) {
        val navigationEntry = deepLinkManager.getDeepLinkNavigation(deepLinkData)?.get()
        if (navigationEntry != null) {
            return action(navigationEntry)
        }
        this.deepLinkData = null
        trackCampaign(deepLinkData.uri)
    }

    private fun trackCampaign(uri: Uri) {
        // For example, a URI with CMP=summer tracks "Campaign App Launch" with Campaign=summer; a
        // missing or blank value tracks nothing.
        val cpm = uri.getQueryParameter("CMP")
        if (!cpm.isNullOrBlank()) {
            analyticsHelper.trackAction("Campaign App Launch", Maps.immutableEntry("Campaign", cpm))
        }
    }

    private fun navigate(data: DeepLinkData, activity: NavigationExecutor, navigationEntry: NavigationEntry<*>) {
        // Light box entries take the link's extras before launch.
        if (navigationEntry is LightBoxNavigationEntry) {
            navigationEntry.applyBundle(data.bundle)
        }
        // If this throws, neither campaign tracking nor clearing of deepLinkData runs.
        activity.navigate(null, navigationEntry)
        trackCampaign(data.uri)
        deepLinkData = null
    }

    private fun navigateWithIntentNavigationEntry(data: DeepLinkData, activity: NavigationExecutor, navigationEntry: IntentNavigationEntry) {
        // Intents with no internal target that are URLs or settings actions launch unchanged; a
        // missing handler is logged and swallowed.
        if (navigationEntry.internalTargetClass == null) {
            if (isActive(navigationEntry.target)) {
                try {
                    navigate(data, activity, navigationEntry)
                } catch (e: ActivityNotFoundException) {
                    DLog.e(e, "No application can handle the Url provided please review url format")
                }
                return
            }
        }

        // Extras from the link's bundle and the link URI are attached to the rebuilt entry's
        // target intent before transitions are chosen.
        val updatedNavigationEntry = IntentNavigationEntry.Builder(navigationEntry)
            .build()
        data.bundle?.let { bundle ->
            updatedNavigationEntry.target.putExtras(bundle)
        }
        updatedNavigationEntry.target.data = data.uri
        navigate(data, activity, getNavigationWithTransitions(activity, updatedNavigationEntry))
    }

    // External intents (urls and system settings) that are launched as they are
    private fun isActive(intent: Intent): Boolean {
        // True for any intent carrying a Uri or using VIEW or one of the listed settings actions.
        return intent.data is Uri
                || intent.action == ACTION_VIEW
                || intent.action == ACTION_SETTINGS
                || intent.action == ACTION_APPLICATION_DETAILS_SETTINGS
                || intent.action == ACTION_LOCATION_SOURCE_SETTINGS
                || intent.action == ACTION_APP_NOTIFICATION_SETTINGS
    }

    /**
     * Stack checks come before foundation checks, so an activity matching both is treated as
     * STACK.
     */
    private fun getScreenType(activity: NavigationExecutor): ScreenType? {
        return when {
            activity is StackActivityType -> ScreenType.STACK
            activity is FoundationStackActivity && activity.type == ScreenType.STACK -> ScreenType.STACK
            activity is FoundationActivityType -> ScreenType.FOUNDATION
            activity is FoundationStackActivity && activity.type == ScreenType.FOUNDATION -> ScreenType.FOUNDATION
            else -> {
                val exception = Exception("Unable to determine screen type is: ${DeepLinkDispatcher.javaClass.simpleName}" +
                        "for activity: ${activity.javaClass.simpleName}")
                DLog.e("Error in :${DeepLinkDispatcher.javaClass.simpleName}getScreenType(NavigationExecutor)", exception)
                // An activity of unknown type is logged and reported, and the null result leaves
                // the screen type undetermined.
                crashHelper.recordHandledException(exception)
                return null
            }
        }
    }

    /**
     * An internal target class decides first, foundation before stack; otherwise the intent's
     * ScreenType extra is used, or null if absent or of another type.
     */
    private fun getTargetScreenType(navigationEntry: IntentNavigationEntry): ScreenType? {
        return when {
            navigationEntry.internalTargetClass?.let { FoundationActivityType::class.java.isAssignableFrom(it) } == true -> ScreenType.FOUNDATION
            navigationEntry.internalTargetClass?.let { StackActivityType::class.java.isAssignableFrom(it) } == true -> ScreenType.STACK
            else -> {
                navigationEntry.target?.getSerializableExtra(EXTRA_ACTIVITY_TYPE) as? ScreenType
            }
        }
    }

    /**
     * For example, current STACK and target FOUNDATION turns the entry into a FinderActivity
     * intent that carries the real entry.
     */
    private fun getNavigationWithTransitions(activity: NavigationExecutor, navigationEntry: IntentNavigationEntry): IntentNavigationEntry {
        val builder = IntentNavigationEntry.Builder(navigationEntry)
        val murmId = context.getString(R.string.foundationTransitionName)
        val currentScreenType = getScreenType(activity)
        var targetScreenType = getTargetScreenType(navigationEntry)

        // An unknown target inherits the current screen type, on the builder as well.
        if (targetScreenType == null) {
            builder.withScreenType(currentScreenType)
            targetScreenType = currentScreenType
        }

        // Reaching a stack screen slides in from the right when already on a stack, and slides up
        // otherwise.
        return if (targetScreenType == ScreenType.STACK) {
            val screenTypeStack = ScreenType.STACK
            val browseCustomAnimations =
                if (currentScreenType == screenTypeStack) SlideInOutFromRightAnimation() else SlidingUpAnimation()
            builder.withAnimations(browseCustomAnimations).build()
        } else if (currentScreenType == ScreenType.STACK && targetScreenType == ScreenType.FOUNDATION) {
            // A foundation screen is reached from a stack screen through the finder, which handles the pending deep link
            val intent = Intent(context, FinderActivity::class.java)
            // The built entry travels as a Parcelable extra; CLEAR_TOP with SINGLE_TOP reuses an
            // existing finder instance rather than stacking a new one.
            intent.putExtra(PENDING_DEEPLINK_EXTRA, builder.build() as Parcelable)
            IntentNavigationEntry.Builder(intent)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).build()
        } else {
            val targetClassName = navigationEntry.internalTargetClass?.name
            // Going to the finder itself clears the stack above it, with do-nothing animations.
            if (targetClassName != null && targetClassName == FinderActivity::class.java.name) {
                builder
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withAnimations(NavigationEntry.CustomAnimations(R.anim.do_nothing, R.anim.do_nothing))
                    .build()
            } else if (currentScreenType == ScreenType.FOUNDATION && targetScreenType == ScreenType.FOUNDATION) {
                // Foundation-to-foundation moves share the tab container using the transition name
                // from resources.
                builder.withSharedElementTransition(R.id.tabContainer, murmId).build()
            } else {
                // Returns the entry as received; the builder's changes, including any screen type
                // set above, are not applied.
                navigationEntry
            }
        }
    }

    /**
     * Declared inner so it can call the dispatcher's private navigation methods.
     */
    inner class LiveDataObserver(activity: NavigationExecutor, private val deepLinkData: DeepLinkData) : Observer<ResponseEvent<NavigationEntry<*>>> {

        private val activityRef = WeakReference(activity)

        override fun onChanged(responseEvent: ResponseEvent<NavigationEntry<*>>?) {
            responseEvent?.let {
                // Failed events and events arriving after the activity was collected are ignored.
                if (it.isSuccess && activityRef.get() != null) {
                    val navigationEntry = it.payload
                    when(navigationEntry) {
                        is IntentNavigationEntry -> navigateWithIntentNavigationEntry(deepLinkData, activityRef.get()!!, navigationEntry)
                        else -> navigate(deepLinkData, activityRef.get()!!, navigationEntry)
                    }

                }
            }
        }

    }

    companion object {
        /**
         * Bundle key marking data that came from a resolved dynamic link.
         */
        private const val EXTRA_IS_DEEPLINK = "is_deep_link_flag"
        /**
         * Intent extra read as the target's ScreenType when no internal class decides it.
         */
        private const val EXTRA_ACTIVITY_TYPE = "valdelio_extra_activity_type"
        /**
         * Key under which FinderActivity receives the deferred entry.
         */
        private const val PENDING_DEEPLINK_EXTRA = "pending_deeplink"
    }
}
