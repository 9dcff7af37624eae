/*
 * Turns deep-link URIs into navigation inside the current activity. Links enter through
 * handleDeepLink, or through applyPendingDeepLink. applyPendingDeepLink copies the stored
 * deepLinkData URI onto the activity intent and posts dynamic-link resolution to the main handler.
 * Resolution runs in the IO-backed scope through DeepLinkHandler, and navigation switches to
 * mainDispatcher. Intent-based entries go through navigateWithPresentation, which sets screen
 * type, flags and animations before navigateToEntry. The deepLinkData field holds the pending link
 * and is cleared after navigation, after the custom handler consumes it, or when resolution yields
 * nothing.
 */
package app.deeplink

import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.deeplink.di.DeepLinkHandler
import app.di4.AnimationResources
import app.di4.StringResources
import app.di4.ViewResources
import app.livedata.FutureLiveData
import app.taltato.SlideInAnimation
import app.taltato.SlideOutAnimation
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.commons.BaseEvent
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.evtetec.wdpro.commons.deeplink.NavigationDeepLink
import com.evtetec.wdpro.park.activities.FinderActivity
import com.evtetec.wdpro.park.activities.SplashActivity
import com.evtetec.wdpro.park.tutorial.TutorialActivity
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry
import com.evtetec.wdpro.support.activities.FoundationHost
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import com.evtetec.wdpro.support.activities.StackActivityType
import com.google.common.collect.ImmutableMap
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Custom Handler for deep link
 */
@Singleton
class DeepLinkDispatcher @Inject constructor(
    private val context: Context,
    private val deepLinkManager: DeepLinkHandler,
    private val analyticsHelper: AnalyticsHelper,
    private val crashHelper: CrashHelper,
    private val customDeepLinkHandler: DeepLinkConsumer,
    private val dynamicDeepLinkProcessor: DynamicDeepLinkProcessor,
    @param:Named("MainThreadHandler") private val handler: Handler,
    @param:Named("ioDispatcher") private val coroutineDispatcher: CoroutineDispatcher,
    @param:Named("mainDispatcher") private val mainDispatcher: CoroutineDispatcher
) {

    /**
     * Pending link whose URI applyPendingDeepLink writes onto the activity intent; this class only
     * reads it and sets it back to null.
     */
    var deepLinkData: DeepLinkData? = null
    /**
     * Coroutine scope on the IO dispatcher; blocking resolution runs here, and UI work is
     * relaunched on mainDispatcher.
     */
    val scope = CoroutineScope(coroutineDispatcher)

    companion object

    /**
     * Adapts an intent entry to the transition between the current activity's screen type and the
     * target's. For example, a stack activity opening a foundation target gets a FinderActivity
     * intent that carries the built entry in "pending_deeplink".
     */
    private fun buildNavigationEntry(
        activity: NavigationExecutor,
        navigationEntry: IntentNavigationEntry
    ): IntentNavigationEntry {
        val builder = IntentNavigationEntry.Builder(navigationEntry)

        val transitSharedElement = context.getString(StringResources.foundationTransitionName)
        val activityScreenType = getScreenType(activity)
        var entryScreenType = getEntryScreenType(navigationEntry)
        // When the target declares no type it inherits the activity's; if both are null, only the
        // FinderActivity case below can still match.
        if (entryScreenType == null) {
            builder.withScreenType(activityScreenType)
            entryScreenType = activityScreenType
        }

        // Cases are tried in order, so a stack target never reaches the FinderActivity check; the
        // final else returns the original entry, not the builder's output.
        return when {
            // Slides in when pushed from a stack activity and slides out otherwise.
            entryScreenType == ScreenType.STACK -> {
                builder.withAnimations(
                    if (activityScreenType == ScreenType.STACK) SlideInAnimation() else SlideOutAnimation()
                ).build()
            }
            // A foundation screen is not opened on top of a stack; SINGLE_TOP with CLEAR_TOP
            // brings FinderActivity forward to run the wrapped entry.
            activityScreenType == ScreenType.STACK && entryScreenType == ScreenType.FOUNDATION -> {
                val intent = Intent(context, FinderActivity::class.java)
                intent.putExtra("pending_deeplink", builder.build())
                return IntentNavigationEntry.Builder(intent)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .build()
            }
            // Reuses an existing FinderActivity with no visible animation.
            navigationEntry.internalTargetClass?.name == FinderActivity::class.java.name -> {
                builder.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withAnimations(
                        NavigationEntry.CustomAnimations(AnimationResources.do_nothing, AnimationResources.do_nothing)
                    ).build()
            }
            // Foundation-to-foundation moves animate the tab container as a shared element under
            // the configured transition name.
            activityScreenType == ScreenType.FOUNDATION && entryScreenType == ScreenType.FOUNDATION -> {
                builder.withSharedElementTransition(
                    ViewResources.tabContainer,
                    transitSharedElement
                ).build()
            }
            else -> navigationEntry
        }
    }

    /**
     * Marker interfaces are checked before a ScreenTypeActivity's declared type. Unknown
     * activities are logged as handled exceptions and yield null, so none of the activity-based
     * cases in buildNavigationEntry apply.
     */
    private fun getScreenType(activity: NavigationExecutor): ScreenType? {
        val isActivity = activity is ScreenTypeActivity
        return when {
            (activity is StackActivityType || (isActivity && (activity as ScreenTypeActivity).type == ScreenType.STACK)) -> {
                ScreenType.STACK
            }
            activity is FoundationHost || (isActivity && (activity as ScreenTypeActivity).type == ScreenType.FOUNDATION) ->
                ScreenType.FOUNDATION
            else -> {
                val exception = Exception("Unable to determine screen type is: ${DeepLinkDispatcher::class.java.simpleName}" +
                        "for activity: ${activity.javaClass.simpleName}")
                crashHelper.recordHandledException(exception)
                null
            }
        }
    }

    /**
     * FoundationHost wins over StackActivityType when a target class implements both. Without a
     * matching class, the type comes from the target intent's serializable extra, and any
     * non-ScreenType value gives null.
     */
    private fun getEntryScreenType(navigationEntry: IntentNavigationEntry): ScreenType? {
        return when {
            navigationEntry.internalTargetClass?.let { FoundationHost::class.java.isAssignableFrom(it) } == true ->
                ScreenType.FOUNDATION
            navigationEntry.internalTargetClass?.let { StackActivityType::class.java.isAssignableFrom(it) } == true ->
                ScreenType.STACK
            else -> {
                when (val type = navigationEntry.target?.getSerializableExtra("valdelio_extra_activity_type")) {
                    is ScreenType -> type
                    else -> null
                }
            }
        }
    }

    /**
     * Holds the activity weakly so that a pending LiveData observer does not keep a finished
     * activity alive.
     */
    inner class ActivityObserver(
        activity: NavigationExecutor,
        private val deepLinkData: DeepLinkData
    ) :
        Observer<BaseEvent<NavigationEntry<*>>> {

        private val activityRef = WeakReference(activity)

        override fun onChanged(event: BaseEvent<NavigationEntry<*>>) {
            // Failed events and collected activities are ignored; intent entries still get
            // presentation handling.
            if (event.isSuccess && activityRef.get() != null) {
                val navigationEntry = event.payload
                if (navigationEntry is IntentNavigationEntry) {
                    navigateWithPresentation(deepLinkData, activityRef.get()!!, navigationEntry)
                } else {
                    navigateToEntry(deepLinkData, activityRef.get()!!, navigationEntry)
                }
            }
        }
    }

    /**
     * Uses the default forceHandle of false, so splash, finder and tutorial activities are
     * skipped.
     */
    fun handleActivity(activity: Activity) = applyPendingDeepLink(activity)

    /**
     * Activities that are not NavigationExecutors are ignored. The BACK link pops a screen only
     * when the activity is not the task root, so it never closes the task's last activity.
     */
    fun handleDeepLink(activity: Activity, deepLinkData: DeepLinkData) {
        if (activity is NavigationExecutor) {
            if (deepLinkData.uri.path == NavigationDeepLink.BACK.link) {
                if (!activity.isTaskRoot) {
                    activity.onBackPressed()
                }
            } else {
                // Resolution is asynchronous; the branch runs on the main dispatcher once an entry
                // exists.
                navigateIfEntryIsValid(deepLinkData) { navigationEntry ->
                    if(navigationEntry is IntentNavigationEntry) navigateWithPresentation(deepLinkData, activity, navigationEntry) else navigateToEntry(deepLinkData, activity, navigationEntry)
                }
            }
        }
    }

    /**
     * Needs an activity that is both NavigationExecutor and LifecycleOwner, because
     * resolveDeepLink observes LiveData with it. The intent data becomes null when nothing is
     * pending.
     */
    fun applyPendingDeepLink(activity: Activity, forceHandle: Boolean = false) {
        if (forceHandle || (activity !is SplashActivity && activity !is FinderActivity && activity !is TutorialActivity)) {
            if (activity is NavigationExecutor && activity is LifecycleOwner) {
                val intent = activity.intent
                intent.data = deepLinkData?.uri
                // Posting defers dynamic-link processing to a later main-thread message rather
                // than running it inside the caller.
                handler.post {
                    processDynamicDeepLink(activity)
                }
            }
        }
    }

    /**
     * LightBox entries receive the link's extras before navigating. The campaign is tracked and
     * the pending link is cleared only after navigate returns.
     */
    private fun navigateToEntry(data: DeepLinkData, activity: NavigationExecutor, navigationEntry: NavigationEntry<*>) {
        if(navigationEntry is LightBoxNavigationEntry) {
            navigationEntry.applyBundle(data.bundle)
        }
        activity.navigate(null, navigationEntry)
        trackCampaign(data.uri)
        deepLinkData = null
    }

    /**
     * get() blocks an IO thread until the future completes. The let yields a Job whenever an entry
     * exists, so the == null branch runs only for a missing entry; it still tracks the campaign.
     */
    private fun navigateIfEntryIsValid(deepLinkData: DeepLinkData, action: (NavigationEntry<*>) -> Unit) {
        scope.launch {
            if (deepLinkManager.resolveDeepLink(deepLinkData)?.get()?.let { entry ->
                    launch(mainDispatcher) {
                        action(entry)
                    }
                } == null) {
                this@DeepLinkDispatcher.deepLinkData = null
                trackCampaign(deepLinkData.uri)
            }
        }
    }

    /**
     * Entries with no internal class but with data or a view or settings action are treated as
     * external and sent unchanged. ActivityNotFoundException is swallowed when no app can handle
     * them.
     */
    private fun navigateWithPresentation(deepLinkData: DeepLinkData, activity: NavigationExecutor, navigationEntry: IntentNavigationEntry) {
        if (navigationEntry.internalTargetClass == null && (navigationEntry.target.data != null
                            || navigationEntry.target.action == Intent.ACTION_VIEW
                            || navigationEntry.target.action == Settings.ACTION_SETTINGS
                            || navigationEntry.target.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            || navigationEntry.target.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            || navigationEntry.target.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            || navigationEntry.target.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS)) {
                    try {
                        navigateToEntry(deepLinkData, activity, navigationEntry)
                    } catch (e: ActivityNotFoundException) {
                        // no-op
                    }
        } else {
            val builder = IntentNavigationEntry.Builder(navigationEntry)
            // Only "stack" and "foundation" override the screen type; other values or no parameter
            // leave the entry's own type.
            when (deepLinkData.uri.getQueryParameter("presentationStyle")) {
                "stack" -> builder.withScreenType(ScreenType.STACK)
                "foundation" -> builder.withScreenType(ScreenType.FOUNDATION)
            }
            val request = builder.build()
            // Link extras and the URI are copied onto the target intent so that the opened screen
            // can read them.
            deepLinkData.bundle?.let {
                request.target.putExtras(it)
            }
            request.target.data = deepLinkData.uri
            navigateToEntry(deepLinkData, activity, buildNavigationEntry(activity, request))
        }
    }

    /**
     * navigateIfEntryIsValid acts as a gate. Only when it resolves an entry is a LiveData over the
     * separately obtained future observed with the activity's lifecycle.
     */
    private fun resolveDeepLink(activity: Activity, deepLinkData: DeepLinkData) {
        val activityObserver = ActivityObserver(activity as NavigationExecutor, deepLinkData)
        val future = deepLinkManager.resolveDeepLink(deepLinkData)
        navigateIfEntryIsValid(deepLinkData) {
            val livedata = object: FutureLiveData<NavigationEntry<*>>(future) {
                // Dropping the observer when inactive stops delivery once the activity leaves the
                // started state.
                override fun onInactive() {
                    removeObserver(activityObserver)
                }
            }
            livedata.observe(activity as LifecycleOwner, activityObserver) }
    }

    /**
     * The first callback receives a dynamic link or null, and the second receives a web link.
     */
    private fun processDynamicDeepLink(activity: Activity) {
        val weakReference = WeakReference(activity)

        dynamicDeepLinkProcessor.resolveDynamicLink(activity, { dynamicLink ->
            if (dynamicLink != null) {
                // Keeps the pending link's extras on the resolved link.
                val linkData = DeepLinkData(dynamicLink, deepLinkData?.bundle)
                weakReference.get()?.runOnUiThread {
                    // The custom handler gets the first chance; if it returns true, the link
                    // counts as consumed and is cleared.
                    if (!customDeepLinkHandler.handleDeepLink(linkData)) {
                        // run returns Unit while the activity is alive, so the pending link is
                        // cleared here only if the activity was collected.
                        if (weakReference.get()?.run {
                                resolveDeepLink(this, linkData)
                            } == null) {
                            this.deepLinkData = null
                        }
                    } else {
                        deepLinkData = null
                    }
                }
            } else {
                deepLinkData = null
            }
        }, { webLink ->
            val linkData = DeepLinkData(webLink, null)
            scope.launch(mainDispatcher) {
                activity.takeIf { weakReference.get() != null }?.let { activityRef ->
                    if (activityRef is NavigationExecutor) {
                        // An ACTION_VIEW intent with no internal class takes the external branch
                        // of navigateWithPresentation.
                        val request = IntentNavigationEntry.Builder(Intent(Intent.ACTION_VIEW, webLink)).build()
                        navigateWithPresentation(linkData, activityRef, request)
                    }
                }
            }
        })
    }

    /**
     * Fires only for a present, non-blank CMP parameter. For example, ?CMP=spring sends "Campaign
     * App Launch" with Campaign=spring.
     */
    private fun trackCampaign(uri: Uri) {
        val cmp = uri.getQueryParameter("CMP")
        if (cmp != null && !cmp.isBlank()) {
            analyticsHelper.trackEvent("Campaign App Launch",
                    ImmutableMap.of<String, Any>("Campaign", cmp))
        }
    }
}
