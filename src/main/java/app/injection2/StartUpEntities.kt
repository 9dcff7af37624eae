/*
 * Completes app startup on top of AppStartupInitializer: configure runs the shared setup, keeps
 * the application, grants or withholds Baidu map and location privacy consent from a feature flag,
 * starts deep link setup, and refreshes resource data in the background. The product list load is
 * chained inside the common resource update callback, so it runs only after that check reports
 * back. initPlatform fetches subscription lists only on devices where Google Play services is
 * available. Most dependencies arrive as Dagger Lazy wrappers, so each is built on its first get()
 * call rather than when this singleton is created.
 */
package app.injection2

import android.content.Context
import app.background.BackgroundTaskScheduler
import app.config.injection.ConsentManager
import app.config3.ProfileEnvironment2
import app.config4.AppSettings
import app.core.EnergyStateTracker
import app.deeplink.DeepLinkInitializer
import app.di4.AppStartupInitializer
import app.di4.BaseApplication
import app.dashboard3.AppEnvironment
import app.subscriptions.BrazeUserSyncListener
import app.map3.MapFeatureStatus
import app.marketing.AdobeInitializer
import app.marketing.SubscriptionManager
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper
import analytics.AppInstanceId
import analytics.FeedbackService
import analytics.InstallReferrerHandler
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.squareup.picasso.Downloader
import dagger.Lazy
import messaging.subscriptions.SubscriptionListsManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Parameters marked private val are used in this class; the others are only forwarded to the
 * superclass constructor.
 */
@Singleton
class StartUpEntities @Inject constructor(
        analyticsHelper: Lazy<AnalyticsHelper>,
        private val feedbackHandler: Lazy<FeedbackService>,
        private val performanceTrackingUtil: Lazy<EnergyStateTracker>,
        private val parkWorkManagerUtils: Lazy<BackgroundTaskScheduler>,
        private val subscriptionListsManager: Lazy<SubscriptionListsManager>,
        authenticationManager: Lazy<AuthenticationManager>,
        adobeExperiencePlatformConfig: Lazy<AdobeInitializer>,
        mobileAdobeCampaignHelper: Lazy<SubscriptionManager>,
        private val parkLibEnvironment: Lazy<AppEnvironment>,
        private val playInstallReferrerManager: Lazy<InstallReferrerHandler>,
        picassoDownloader: Lazy<Downloader>,
        private val dynamicDeeplinkConfigHelper: Lazy<DeepLinkInitializer>,
        profileListener: BrazeUserSyncListener,
        appInstanceIdProvider: AppInstanceId,
        private val commonResourceManager: HKDLCommonResourceManager,
        private val commerceResourceManager: HKDLCommerceResourceManager,
        akamaiManager :Lazy<AppSettings>,
        oneTrustManager :Lazy<ConsentManager>,
        crashHelper :Lazy<CrashHelper>,
        private val baiduMapStatus:MapFeatureStatus
) : AppStartupInitializer(
        analyticsHelper,
        feedbackHandler,
        performanceTrackingUtil,
        parkWorkManagerUtils,
        authenticationManager,
        adobeExperiencePlatformConfig,
        mobileAdobeCampaignHelper,
        parkLibEnvironment,
        playInstallReferrerManager,
        picassoDownloader,
        dynamicDeeplinkConfigHelper,
        profileListener,
        appInstanceIdProvider,
        akamaiManager,
    oneTrustManager,
      crashHelper
    ) {

    // Null until configure runs; setupBaiduSdk passes it to the Baidu SDK, so Baidu setup must not
    // run before configure.
    private var parkApplication: BaseApplication? = null

    override fun configure(parkApplication: BaseApplication) {
        super.configure(parkApplication)
        // Assigned before setupBaiduSdk is called below, because that method reads this field.
        this.parkApplication = parkApplication

        (parkLibEnvironment.get() as ProfileEnvironment2?)?.let{
            setupBaiduSdk(it,baiduMapStatus.isEnabled())
        }

        dynamicDeeplinkConfigHelper.get()?.initialize(parkApplication)

        // Check for common resource updates, then load the commerce product list
        CoroutineScope(Dispatchers.IO).launch {
            // The commerce product list is loaded only from this callback, in its own IO
            // coroutine, so it waits for the common resource check to finish.
            commonResourceManager.checkUpdate {
                CoroutineScope(Dispatchers.IO).launch {
                    commerceResourceManager.initProductList()
                }
            }
        }

    }

    override fun initPlatform(context: Context) {
        val api = GoogleApiAvailability.getInstance()
        val resultCode = api.isGooglePlayServicesAvailable(context)
        // True only when Play services returns SUCCESS; any other result code skips the
        // subscription fetch.
        val error = resultCode == ConnectionResult.SUCCESS
        if (error) {
            subscriptionListsManager.get().fetchSubscriptions()
        }
    }

    /*
    * Baidu SDK methods must not be invoked before agreePrivacy is set.
     */

    fun setupBaiduSdk(hkdlEnvironment:ProfileEnvironment2,isEnabled:Boolean){
        // When enabled, consent is granted first, then the environment's key is set and the SDK
        // initialized. When disabled, consent is recorded as false for both map and location, and
        // the SDK is never initialized.
        if(isEnabled){

            SDKInitializer.setAgreePrivacy(parkApplication, isEnabled)
            SDKInitializer.setApiKey(hkdlEnvironment.baiduMapKey)
            SDKInitializer.initialize(parkApplication)
            LocationClient.setAgreePrivacy(isEnabled)
        }else{
            SDKInitializer.setAgreePrivacy(parkApplication, isEnabled)
            LocationClient.setAgreePrivacy(isEnabled)
        }
    }

}
