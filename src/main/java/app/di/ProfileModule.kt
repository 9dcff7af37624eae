package app.di

import android.content.Context
import app.config3.ProfileEnvironment2
import app.injection2.AdobeCampaignController
import app.injection2.LoginEventListener
import app.welderel.DatabaseStateRegistry
import app.facility2.ProfileManagerImpl2
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.HKDLProfileNavEntriesBuilderProviderImpl
import com.evtetec.hkdlprofile.HKDLProfileServiceProviderImpl
import com.evtetec.hkdlprofile.LightBoxNavigator
import com.evtetec.hkdlprofile.lightbox.LightBoxSession
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager
import com.evtetec.hkdlprofile.listeners.HKDLProfileNavigationListener
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
import com.evtetec.hkdlprofile.network.ProfileApiService
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.SharedPrefUserDataStorage
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.profile_ui.authentication.OAuthNotifier
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManager
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManagerImpl
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.model.AffiliationsCache
import com.evtetec.wdpro.profile_ui.model.AffiliationsCacheSharePreferencesImpl
import com.evtetec.wdpro.profile_ui.model.AvatarSorter
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter
import com.evtetec.wdpro.profile_ui.utils.ProfileNewRelicLogger
import com.evtetec.wdpro.profile_ui.utils.ProfileOneIdNewRelicLogger
import com.evtetec.wdpro.service.business.CastAsGuestApiClient
import com.evtetec.wdpro.service.business.CastAsGuestApiClientImpl
import com.evtetec.wdpro.service.model.ProfileEnvironment
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * Dagger bindings for profile, login light box and cast-as-guest. Several provider classes share
 * simple names across libraries, so one set is imported and the other is written fully qualified.
 */
@Module
class ProfileModule {

    /**
     * Provides retrofit for profile
     */
    @Provides
    fun provideRetrofit(retrofitManager: HKDLRetrofitManager): Retrofit {
        // Not scoped, so every injection point receives whatever profile() returns at that moment.
        return retrofitManager.profile()
    }

    @Provides
    @Singleton
    fun provideAuthenticationDataProvider(
        context: Context,
        hkdlProfileConfiguration: HKDLProfileConfiguration
    ): AuthenticationDataProvider = HkdlAuthenticationDataProvider(context, hkdlProfileConfiguration)

    @Provides
    @Singleton
    fun provideProfileApiService(retrofit: Retrofit): ProfileApiService {
        // Created once from the profile Retrofit, so changes to that Retrofit after first use
        // never reach this service.
        return retrofit.create(ProfileApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideProfileManager(
        proxyFactory: ProxyFactory,
         hkdlProfileManagerImpl: ProfileManagerImpl2
    ): ProfileManager {
        // Callers of ProfileManager get the proxy, not the implementation. ProfileManagerImpl2
        // stays bound on its own and can still be injected directly, bypassing the proxy.
        return proxyFactory.createProxy(hkdlProfileManagerImpl)
    }

    @Provides
    @Singleton
    fun provideHkdlProfileManager(
            context: Context,
            bus: com.squareup.otto.g_2,
            hKDLProfileConfiguration: HKDLProfileConfiguration,
            adobeAJOAuthListener: AdobeCampaignController,
            brazeOAuthListener:  LoginEventListener,
            weldeRelManager: Optional<DatabaseStateRegistry>
    ): ProfileManagerImpl2 {
        // weldeRelManager is an Optional, so this manager is built even when no
        // DatabaseStateRegistry is available.
        return ProfileManagerImpl2(context,
            bus,
            hKDLProfileConfiguration,
            adobeAJOAuthListener,
            brazeOAuthListener,
            weldeRelManager)
    }
    @Provides
    @Singleton
    fun provideHKDLProfileEnvironment(hkdlEnvironment: ProfileEnvironment2): HKDLProfileEnvironment {
        return hkdlEnvironment
    }

    @Provides
    @Singleton
    fun provideAvatarSorter(sorter: DefaultAvatarSorter): AvatarSorter {
        return sorter
    }

    @Provides
    @Singleton
    fun provideAffiliationsCache(context: Context): AffiliationsCache {
        // Cache lifetime in milliseconds: 180 × 86,400,000 = 15,552,000,000 ms.
        return AffiliationsCacheSharePreferencesImpl(context, TimeUnit.DAYS.toMillis(180))
    }


    @Provides
    @Singleton
    fun provideUserDataStorage(context: Context): UserDataStorage =
        SharedPrefUserDataStorage(context)


    /**
     * This is the profile_ui light box manager, a different type from the hkdlprofile
     * LightBoxSessionManager bound further down. Both are singletons and exist side by side.
     */
    @Provides
    @Singleton
    fun provideProfileLightBoxSessionManager (
        lightBoxSession: com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession,
        authenticationManager: AuthenticationManager,
        bus: com.squareup.otto.g_2,
        oAuthNotifier: OAuthNotifier,
        affiliationsCache: AffiliationsCache,
        invocationCache: InvocationCache,
        userDataStorage: UserDataStorage,
        analyticsHelper: AnalyticsHelper,
        profileNewRelicLogger: ProfileNewRelicLogger
    ): com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager {
       return com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager(
            lightBoxSession,
            authenticationManager,
            bus,
            oAuthNotifier,
            affiliationsCache,
            invocationCache,
            userDataStorage,
            analyticsHelper,
            profileNewRelicLogger
        )
    }

    /**
     * profile_ui LightBoxSession, built from ProfileEnvironment. It is not the
     * NetworkMonitor-based hkdlprofile session.
     */
    @Provides
    @Singleton
    fun provideProfileLightBoxSession (
        context: Context,
        profileEnvironment: ProfileEnvironment,
        profileOneIdNewRelicLogger: ProfileOneIdNewRelicLogger
    ): com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession {
        return com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession(
            context,
            profileEnvironment,
            profileOneIdNewRelicLogger
        )
    }

    @Provides
    @Singleton
    fun provideProfileNewRelicLogger(
        crashHelper: CrashHelper,
        profileEnvironment: ProfileEnvironment
    ): ProfileNewRelicLogger {
        // A null authzClientId becomes an empty string, so the logger is always constructed.
        return ProfileNewRelicLogger(crashHelper, profileEnvironment.authzClientId ?: "")
    }

    @Provides
    @Singleton
    fun provideProfileOneIdNewRelicLogger(
        crashHelper: CrashHelper,
        profileEnvironment: ProfileEnvironment
    ): ProfileOneIdNewRelicLogger {
        // Same null-to-empty rule as the ProfileNewRelicLogger above.
        return ProfileOneIdNewRelicLogger(crashHelper, profileEnvironment.authzClientId ?: "")
    }

    /**
     * Both providers are set before build(); the configuration is then shared as a singleton by
     * the managers that take it.
     */
    @Provides
    @Singleton
    fun provideHKDLProfileConfiguration(
        HKDLProfileNavEntriesBuilderProvider: HKDLProfileNavEntriesBuilderProviderImpl,
        hkDLProfileServiceProviderImpl:  HKDLProfileServiceProviderImpl
    ): HKDLProfileConfiguration =
        HKDLProfileConfiguration.Builder()
            .withHKDLProfileNavEntriesBuilderProvider(HKDLProfileNavEntriesBuilderProvider)
            .withHKDLProfileServiceProvider(hkDLProfileServiceProviderImpl)
            .build()

    /**
     * hkdlprofile session; it depends only on network reachability.
     */
    @Provides
    @Singleton
    fun provideLightBoxSession(reachabilityMonitor: NetworkMonitor): LightBoxSession =
        LightBoxSession(reachabilityMonitor)

    @Provides
    @Singleton
    fun provideLightBoxSessionManager(
        context: Context,
        lightBoxSession: LightBoxSession,
        bus: com.squareup.otto.g_2
    ): LightBoxSessionManager =
            LightBoxSessionManager(lightBoxSession, bus, context)

    @Provides
    @Singleton
    fun provideLightBoxNavigator(lightBoxSessionManager: LightBoxSessionManager): LightBoxNavigator =
        LightBoxNavigator(lightBoxSessionManager)

    @Provides
    @Singleton
    fun provideHKDLProfileNavigationListener(lightBoxNavigator: LightBoxNavigator): HKDLProfileNavigationListener =
        HKDLProfileNavigationListener(lightBoxNavigator)


    @Provides
    @Singleton
    fun provideCastAsGuestManager(
        proxyFactory: ProxyFactory,
        castAsGuestManager: CastAsGuestManagerImpl
    ): CastAsGuestManager {
        // As with ProfileManager, consumers receive the proxy and not CastAsGuestManagerImpl
        // itself.
        return proxyFactory.createProxy(castAsGuestManager)
    }

    @Provides
    @Singleton
    fun provideCastAsGuestApiClient(
        proxyFactory: ProxyFactory,
        castAsGuestApiClient: CastAsGuestApiClientImpl
    ): CastAsGuestApiClient {
        // The API client is proxied the same way.
        return proxyFactory.createProxy(castAsGuestApiClient)
    }

    companion object
}
