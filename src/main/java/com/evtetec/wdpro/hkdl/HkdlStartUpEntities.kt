/*
 * Runs the Hong Kong app's startup work when the park application initializes. Most collaborators
 * arrive wrapped in dagger Lazy, so each is created only on its first get() call inside these
 * methods, not when it is injected. initializeEntities sets the order. Feedback, load-time
 * tracking, install referrer and work manager come first. Then come the push subscription, the
 * base-class initializers, lifecycle callback registration and notification channels, followed by
 * the map SDK and, last, geofence setup. The class is a singleton, so one instance serves every
 * call.
 */
package com.evtetec.wdpro.hkdl

import android.content.Context

import com.baidu.mapapi.SDKInitializer
import com.evtetec.hkdlprofile.R
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.hkdl_ar_lib.tools.SetupGeofenceAndNotification
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.ParkAppStartupEntities
import com.evtetec.wdpro.park.ParkApplication
import com.evtetec.wdpro.park.adobe.AdobeExperiencePlatformConfig
import com.evtetec.wdpro.park.adobe.MobileAdobeCampaignHelper
import com.evtetec.wdpro.park.analytics.AppInstanceIdProvider
import com.evtetec.wdpro.park.analytics.FeedbackHandler
import com.evtetec.wdpro.park.analytics.PlayInstallReferrerManager
import com.evtetec.wdpro.park.listeners.ProfileListener
import com.evtetec.wdpro.park.settings.ParkLibEnvironment
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil
import com.evtetec.wdpro.park.workmanager.ParkWorkManagerUtils
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.squareup.picasso.PicassoDownloader

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Constructor parameters without val are only passed up to the base class; those kept as fields
 * are the ones this subclass calls directly.
 */
@Singleton
class HkdlStartUpEntities @Inject constructor(private val refUnifyMessaging : Lazy<RefUnifyMessaging>,
                                              analyticsHelper: Lazy<AnalyticsHelper>,
                                              private val feedbackHandler : Lazy<FeedbackHandler>,
                                              private val performanceTrackingUtil: Lazy<PerformanceTrackingUtil>,
                                              private val parkWorkManagerUtils: Lazy<ParkWorkManagerUtils>,
                                              authenticationManager: Lazy<AuthenticationManager>,
                                              adobeExperiencePlatformConfig: Lazy<AdobeExperiencePlatformConfig>,
                                              mobileAdobeCampaignHelper: Lazy<MobileAdobeCampaignHelper>,
                                              parkLibEnvironment: Lazy<ParkLibEnvironment>,
                                              private val playInstallReferrerManager: Lazy<PlayInstallReferrerManager>,
                                              picassoDownloader: Lazy<PicassoDownloader>,
                                              profileListener: ProfileListener,
                                              private val appInstanceIdProvider: AppInstanceIdProvider): ParkAppStartupEntities(analyticsHelper,
        feedbackHandler, performanceTrackingUtil, parkWorkManagerUtils, authenticationManager,
        adobeExperiencePlatformConfig, mobileAdobeCampaignHelper, parkLibEnvironment,
        playInstallReferrerManager, picassoDownloader, profileListener, appInstanceIdProvider) {

    override fun initPushNotification(context: Context) {
        // Subscribes only when Google Play Services reports SUCCESS; on any other status the push
        // subscription is skipped without notice, and nothing here retries it.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS)
            // The language tag comes from the profile module's resources, while the public tag
            // comes from the park library's resources.
            refUnifyMessaging.get().subscribeToAllRecipientLists(null,
            context.getString(R.string.environment_language),
            context.getString(com.evtetec.wdpro.park.R.string.umPublicTag))
    }

    override fun initializeEntities(parkApplication: ParkApplication) {
        // Feedback
        feedbackHandler.get().init(parkApplication)
        // Perf lib
        performanceTrackingUtil.get().startTrackingLoadTime()
        playInstallReferrerManager.get().checkReferrer()
        parkWorkManagerUtils.get().init()
        // Calls the override above, so the Play Services check also applies during startup.
        initPushNotification(parkApplication)
        initCouchBase(parkApplication)
        initPicasso(parkApplication)
        initAdobeExperiencePlatformConfig(parkApplication)
        initGoogleMapsCache(parkApplication)
        initABTesting(parkApplication)
        // Registers the park library component's lifecycle callbacks on the application, so they
        // receive events for activities created after this point.
        parkApplication.registerActivityLifecycleCallbacks(parkApplication.parkLibComponent.activityLifecycleCallbacks)
        initNotificationChannel(parkApplication)
        cancelUmLocationUpdateJob(parkApplication)
        SDKInitializer.initialize(parkApplication);
        SetupGeofenceAndNotification.init(parkApplication)
    }
}
