/*
 * Runs the park app's startup setup: initializeEntities calls each init step in a fixed sequence
 * against the application. Most collaborators arrive as dagger Lazy wrappers, so each one is only
 * built when its get() is first called during a step. Subclasses supply push notification setup
 * and may override the Couchbase and Appboy steps. Besides library setup, the steps register
 * activity lifecycle callbacks, create the default notification channel, install a process-wide
 * HTTP response cache and cancel a scheduled location job.
 */
package com.evtetec.wdpro.park

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import com.appboy.Appboy
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.services.AppboyLocationService
import com.couchbase.lite.CouchbaseLite
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.adobe.AdobeExperiencePlatformConfig
import com.evtetec.wdpro.park.adobe.MobileAdobeCampaignHelper
import com.evtetec.wdpro.park.analytics.AppInstanceIdProvider
import com.evtetec.wdpro.park.analytics.FeedbackHandler
import com.evtetec.wdpro.park.analytics.PlayInstallReferrerManager
import com.evtetec.wdpro.park.helpers.ABTestingUtils
import com.evtetec.wdpro.park.listeners.ProfileListener
import com.evtetec.wdpro.park.settings.ParkLibEnvironment
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil
import com.evtetec.wdpro.park.workmanager.ParkWorkManagerUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoDownloader
import dagger.Lazy
import java.io.File
import java.io.IOException

abstract class ParkAppStartupEntities(
    private val analyticsHelper: Lazy<AnalyticsHelper>,
    private val feedbackHandler: Lazy<FeedbackHandler>,
    private val performanceTrackingUtil: Lazy<PerformanceTrackingUtil>,
    private val parkWorkManagerUtils: Lazy<ParkWorkManagerUtils>,
    private val authenticationManager: Lazy<AuthenticationManager>,
    private val adobeExperiencePlatformConfig: Lazy<AdobeExperiencePlatformConfig>,
    private val mobileAdobeCampaignHelper: Lazy<MobileAdobeCampaignHelper>,
    private val parkLibEnvironment: Lazy<ParkLibEnvironment>,
    private val playInstallReferrerManager: Lazy<PlayInstallReferrerManager>,
    private val picassoDownloader: Lazy<PicassoDownloader>,
    private val profileListener: ProfileListener,
    private val appInstanceIdProvider: AppInstanceIdProvider
) : AppStartUpEntities {
    /**
     * Channel id used by initNotificationChannel; notifications posted with this id go to the
     * channel created there.
     */
    private val notificationChannelId = "default"
    /**
     * Steps run in this order on the caller's thread, and none is wrapped here, so an exception
     * thrown by any step skips all the steps after it.
     */
    override fun initializeEntities(parkApplication: ParkApplication) {
        feedbackHandler.get().init(parkApplication)
        initCouchBase(parkApplication)
        performanceTrackingUtil.get().startTrackingLoadTime()
        playInstallReferrerManager.get().checkReferrer()
        parkWorkManagerUtils.get().init()
        initPushNotification(parkApplication)
        initPicasso(parkApplication)
        initAdobeExperiencePlatformConfig(parkApplication)
        initGoogleMapsCache(parkApplication)
        initABTesting(parkApplication)
        initLifecycleCallbacks(parkApplication, parkApplication.parkLibComponent)
        initAppBoy(parkApplication)
        initNotificationChannel(parkApplication)
        cancelUmLocationUpdateJob(parkApplication)
    }

    open fun initCouchBase(appContext: Context) {
        CouchbaseLite.init(appContext)
    }

    fun initPicasso(context: Context) {
        val builder = Picasso.Builder(context)
        val downloader = picassoDownloader.get()
        builder.downloader(downloader)
        // Later Picasso.get() calls use this instance with the injected downloader; Picasso allows
        // the singleton to be set only once per process, so a second call throws.
        Picasso.setSingletonInstance(builder.build())
    }

    fun initAdobeExperiencePlatformConfig(application: Application) {
        adobeExperiencePlatformConfig.get().init(application, object : AdobeExperiencePlatformConfig.AdobeExperiencePlatformConfigCompleted {
            override fun onComplete() {
                // Analytics and campaign setup wait for the config's completion callback.
                analyticsHelper.get().init(application)
                mobileAdobeCampaignHelper.get().init()
            }
        }, parkLibEnvironment.get())
        // This line sits outside the callback, so it runs whether or not onComplete has fired yet.
        analyticsHelper.get().addToDefaultContext("app.instance.id", appInstanceIdProvider.appId)
    }

    fun initGoogleMapsCache(application: Application) {
        try {
            // The size is 400 * 1024 * 1024 = 419,430,400 bytes, which still fits in an Int before
            // toLong. The cache becomes the default for HttpURLConnection traffic in the process,
            // and if installing fails the error is only logged and startup continues.
            android.net.http.HttpResponseCache.install(File(application.cacheDir, "http-cache"), (400 * 1024 * 1024).toLong())
        } catch (e: IOException) {
            DLog.e(e, "Error setting up HttpResponseCache for https (for maps)")
        }
    }

    fun initABTesting(parkApplication: ParkApplication) {
        ABTestingUtils.callABTesting(parkApplication, parkApplication.parkLibComponent)
    }

    fun initLifecycleCallbacks(application: Application, parkLibComponent: ParkLibComponent) {
        // Both listeners receive every activity lifecycle event; the library component's callbacks
        // are registered first, so they are called first.
        application.registerActivityLifecycleCallbacks(parkLibComponent.getActivityLifecycleCallbacks())
        application.registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener())
    }

    fun initNotificationChannel(parkApplication: ParkApplication) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= 26) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(notificationChannelId, parkApplication.getString(R.string.default_notification_channel_name), importance)

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = parkApplication.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    abstract fun initPushNotification(context: Context)

    open fun initAppBoy(context: Context) {
        // With no userSwid, only location initialization runs. If Appboy's current user already
        // has this id, the user is kept; otherwise the user is switched to the id. Either path
        // ends in exactly one requestInitialization call.
        authenticationManager.get().userSwid?.let {
            val appboy = Appboy.getInstance(context)
            appboy.currentUser?.let {
                val currentSWID = authenticationManager.get().userSwid
                if (currentSWID == it.userId) {
                    AppboyLocationService.requestInitialization(context)
                    return
                }
            }
            Appboy.getInstance(context).changeUser(authenticationManager.get().userSwid)
        }
        AppboyLocationService.requestInitialization(context)
    }

    /**
     * The id passed here must match the one the location job was scheduled with for the cancel to
     * reach it.
     */
    fun cancelUmLocationUpdateJob(application: Application) {
        val jobScheduler = application.getSystemService(Context.JOB_SCHEDULER_SERVICE)
        (jobScheduler as JobScheduler).cancel(updateLocationJobId)
    }

    /**
     * Assigned at construction, so it already holds its value when any method reads it, even
     * though it is declared last.
     */
    private val updateLocationJobId = 77
}
