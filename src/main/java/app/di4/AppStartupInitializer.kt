/*
 * Runs the app's startup sequence. configure first sets the Picasso singleton, the feedback
 * service and the app-load timing on the calling thread, then launches each remaining initializer
 * as its own coroutine on an IO scope with a SupervisorJob. Dependencies are dagger Lazy, so each
 * is built only when its task calls get(). The launches go to a separate scope rather than being
 * children of runBlocking, so runBlocking returns without waiting for them, and the tasks have no
 * order among themselves or relative to code after configure. Subclasses supply the platform step
 * through initPlatform.
 */
package app.di4

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.http.HttpResponseCache
import analytics.AppInstanceId
import analytics.FeedbackService
import analytics.InstallReferrerHandler
import app.background.BackgroundTaskScheduler
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.squareup.picasso.Picasso
import com.squareup.picasso.Downloader
import app.config.injection.ConsentManager
import app.core.EnergyStateTracker
import dagger.Lazy
import app.deeplink.DeepLinkInitializer
import app.dashboard3.AppEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.marketing.AdobeInitializer
import app.marketing.SubscriptionManager
import app.config4.AppSettings
import app.subscriptions.BrazeUserSyncListener
import app.analytics.StartupAnalytics
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper
import java.io.File
import java.io.IOException

abstract class AppStartupInitializer(
    private val analyticsHelper: Lazy<AnalyticsHelper>,
    private val feedbackHandler: Lazy<FeedbackService>,
    private val performanceTrackingUtil: Lazy<EnergyStateTracker>,
    private val parkWorkManagerUtils: Lazy<BackgroundTaskScheduler>,
    private val authenticationManager: Lazy<AuthenticationManager>,
    private val adobeExperiencePlatformConfig: Lazy<AdobeInitializer>,
    private val mobileAdobeCampaignHelper: Lazy<SubscriptionManager>,
    private val parkLibEnvironment: Lazy<AppEnvironment>,
    private val playInstallReferrerManager: Lazy<InstallReferrerHandler>,
    private val picassoDownloader: Lazy<Downloader>,
    private val dynamicDeeplinkConfigHelper: Lazy<DeepLinkInitializer>,
    private val profileListener: BrazeUserSyncListener,
    private val appInstanceIdProvider: AppInstanceId,
    private val akamaiManager: Lazy<AppSettings>,
    private val oneTrustManager: Lazy<ConsentManager>,
    private val crashHelper: Lazy<CrashHelper>) : ApplicationConfigurer {

    /**
     * Channel id passed to createNotificationChannel2; notifications must be posted with this same
     * id to land in that channel.
     */
    private val notificationChannelId = "default"
    private val updateLocationJobId = 77

    /**
     * Runs on an IO thread concurrently with the other startup tasks, so implementations must not
     * assume any of them has finished.
     */
    abstract fun initPlatform(context: Context)

    override fun configure(application: BaseApplication) {

        // Done before any background task starts, so Picasso.get() calls made from those tasks see
        // the configured instance.
        initPicasso(application)

        feedbackHandler.get().initialize(application)

        performanceTrackingUtil.get().reportAppLoadStart()

        // The scope is local and not stored, so these jobs cannot be cancelled from here; the
        // SupervisorJob keeps one failing task from cancelling its siblings.
        val applicationScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // Each startup task runs as its own job on the background scope.
        runBlocking {
            applicationScope.launch {
                initAkamai()
            }

            applicationScope.launch {
                playInstallReferrerManager.get().fetchInstallReferrer()
            }

            applicationScope.launch {
                parkWorkManagerUtils.get().startLocationUpdates()
            }

            applicationScope.launch {
                initCrashHelper()
            }

            applicationScope.launch {
                initPlatform(application)
            }

            applicationScope.launch {
                initAdobeExperience(application)
            }

            applicationScope.launch {
                installHttpCache(application)
            }

            applicationScope.launch {
                initParkSettings(application)
            }

            applicationScope.launch {
                registerLifecycleCallbacks(application, application.getParkLibComponent())
            }


            applicationScope.launch {
                syncBrazeUser(application)
            }

            applicationScope.launch {
                createNotificationChannel2(application)
            }

            applicationScope.launch {
                initOneTrust()
            }

            applicationScope.launch {
                // The safe call skips deep-link setup if the injected value is null.
                dynamicDeeplinkConfigHelper.get()?.initialize(application)
            }

        }

    }

    fun initParkSettings(parkApplication: BaseApplication) {
        StartupAnalytics.initAnalytics(parkApplication, parkApplication.getParkLibComponent())
    }

    fun initAdobeExperience(application: Application) {
        // Analytics initialization and the token refresh run inside the callback handed to
        // AdobeInitializer, so their timing is set by that class.
        adobeExperiencePlatformConfig.get().initialize(application,
                {
                    analyticsHelper.get().initialize(application)
                    mobileAdobeCampaignHelper.get().refreshFirebaseToken()
                },
                parkLibEnvironment.get())
        // Executes right after initialize returns, without waiting for the callback above.
        analyticsHelper.get().putContextValue("app.instance.id", appInstanceIdProvider.getAppInstanceId())
    }

    fun initAkamai() {
        akamaiManager.get().initialize()
    }

    open fun syncBrazeUser(context: Context) {
        // Switches Braze to the signed-in user only when needed: with swid "A" and current user
        // "B", changeUser("A") runs; with "A" and "A", nothing runs; with no current user, the
        // elvis branch calls changeUser. The run block yields Unit, so the elvis fires only when
        // currentUser is null.
        if (authenticationManager.get().userSwid != null) {
            Braze.getInstance(context).currentUser?.run {
                if (authenticationManager.get().userSwid != userId) {
                    Braze.getInstance(context).changeUser(authenticationManager.get().userSwid)
                }
            }
                    ?: Braze.getInstance(context).changeUser(authenticationManager.get().userSwid)
        }

        // Runs whether or not a user is signed in.
        Braze.getInstance(context).requestLocationInitialization()
    }

    fun initCrashHelper() {
        crashHelper.get().init()
    }

    fun installHttpCache(application: Application) {
        try {
            val httpCacheDir = File(application.cacheDir, "http-cache")
            // 400 * 1024 * 1024 = 419,430,400 bytes, which still fits in an Int before toLong, so
            // no overflow occurs.
            val httpCacheSize = (400 * 1024 * 1024).toLong()
            HttpResponseCache.install(httpCacheDir, httpCacheSize)
        } catch (e: IOException) {
            // Startup continues without an HTTP response cache.
        }
    }

    fun registerLifecycleCallbacks(application: Application, parkLibComponent: AppComponent) {
        // Lifecycle callbacks fire in registration order, so the services component sees each
        // activity event before Braze's listener.
        application.registerActivityLifecycleCallbacks(parkLibComponent.getServicesComponent())

        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }

    fun createNotificationChannel2(parkApplication: BaseApplication) {
        // Set up the Park specific notification channel
        val notificationChannel: NotificationChannel?

        notificationChannel = NotificationChannel(notificationChannelId,
                parkApplication.getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH)

        // Create the channel
        val notificationManager = parkApplication?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager?.createNotificationChannel(notificationChannel)
    }

    fun initOneTrust() {
        oneTrustManager.get().initialize()
    }

    /**
     * Picasso.setSingletonInstance throws if a singleton was already set or Picasso.get() was used
     * earlier, so this must run once and before any image load.
     */
    fun initPicasso(context: Context) {
        val builder = Picasso.Builder(context)
        // Network fetches go through the injected downloader instead of Picasso's default.
        builder.downloader(picassoDownloader.get())
        Picasso.setSingletonInstance(builder.build())
    }

}
