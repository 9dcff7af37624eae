/*
 * Wires the profile UI's object graph for Dagger as component-wide singletons. A single
 * LightBoxSession backs both the AuthenticationDataProvider and the LightBoxSessionManager. That
 * manager feeds LightBoxNavigator, which in turn feeds ProfileNavigationListener, so all of them
 * see the same session state. Manager and API-client implementations are not bound directly: each
 * is handed to ProxyFactory.createProxy, and callers of the interface receive the returned object.
 * Several bindings only expose an injected implementation under its interface. The loggers and the
 * affiliations cache unwrap nullable inputs with !!, so a null Context, CrashHelper or
 * authzClientId fails when that binding is first built.
 */
package com.evtetec.wdpro.profile_ui.di

import android.content.Context
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.SharedPrefUserDataStorage
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.authentication.OAuthNotifier
import com.evtetec.wdpro.profile_ui.authentication.OneIdAuthenticationDataProvider
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigator
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager
import com.evtetec.wdpro.profile_ui.listeners.ProfileNavigationListener
import com.evtetec.wdpro.profile_ui.manager.AffiliationsAnalyticsManager
import com.evtetec.wdpro.profile_ui.manager.AffiliationsAnalyticsManagerImpl
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManager
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManagerImpl
import com.evtetec.wdpro.profile_ui.manager.LegalRulesService
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCalls
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerAsyncApiCallsImpl
import com.evtetec.wdpro.profile_ui.manager.ProfileManagerImpl
import com.evtetec.wdpro.profile_ui.model.AffiliationsCache
import com.evtetec.wdpro.profile_ui.model.AffiliationsCacheSharePreferencesImpl
import com.evtetec.wdpro.profile_ui.model.AvatarSorter
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter
import com.evtetec.wdpro.profile_ui.model.MarketingRules
import com.evtetec.wdpro.profile_ui.utils.ProfileNewRelicLogger
import com.evtetec.wdpro.profile_ui.utils.ProfileOneIdNewRelicLogger
import com.evtetec.wdpro.profile_ui.wallet.WalletWebAnalytics
import com.evtetec.wdpro.service.business.CastAsGuestApiClient
import com.evtetec.wdpro.service.business.CastAsGuestApiClientImpl
import com.evtetec.wdpro.service.business.PaymentApiClient
import com.evtetec.wdpro.service.business.PaymentApiClientImpl
import com.evtetec.wdpro.service.business.UserApiClient
import com.evtetec.wdpro.service.business.UserApiClientImpl
import com.evtetec.wdpro.service.model.ProfileEnvironment
import com.squareup.otto.Bus
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper

@Module
open class ProfileUIModule() {
        /**
         * Wraps the shared LightBoxSession, so authentication data comes from the same session
         * instance that the session manager drives.
         */
        @Provides
        @Singleton
        fun provideAuthenticationDataProvider(lightBoxSession: LightBoxSession): AuthenticationDataProvider = OneIdAuthenticationDataProvider(authentication = lightBoxSession)

        /**
         * Tagged with a custom qualifier and a map-key annotation keyed by the provider's own
         * class; injection sites must use the same qualifier to receive this instance rather than
         * an unqualified binding.
         */
        @Provides
        @Singleton
        @ProfileDeepLinkNavigationProviders
        @ProfileDeepLinkNavigationProvidersMapKey(ProfileDeepLinkNavigationProvider::class)
        fun provideDeepLinkNavigationProvider(
            context: Context,
            profileConfiguration: ProfileConfiguration
        ): ProfileDeepLinkNavigationProvider = ProfileDeepLinkNavigationProvider(context, profileConfiguration)

        /**
         * Needs ProfileOneIdNewRelicLogger, so Dagger builds that logger, with its CrashHelper and
         * client id checks, before the session exists.
         */
        @Provides
        @Singleton
        fun provideLightBoxSession(
            context: Context,
            profileEnvironment: ProfileEnvironment,
            profileOneIdNewRelicLogger: ProfileOneIdNewRelicLogger
        ): LightBoxSession =
            LightBoxSession(context, profileEnvironment, profileOneIdNewRelicLogger)

        /**
         * Receives the same singleton LightBoxSession, AffiliationsCache, UserDataStorage and
         * ProfileNewRelicLogger provided in this module, so state it changes there is visible to
         * their other consumers.
         */
        @Provides
        @Singleton
        fun provideLightBoxSessionManager(
            lightBoxSession: LightBoxSession,
            authenticationManager: AuthenticationManager,
            bus: Bus,
            oAuthNotifier: OAuthNotifier,
            affiliationsCache: AffiliationsCache,
            invocationCache: InvocationCache,
            userDataStorage: UserDataStorage,
            analyticsHelper: AnalyticsHelper,
            profileNewRelicLogger: ProfileNewRelicLogger
        ): LightBoxSessionManager =
            LightBoxSessionManager(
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

        /**
         * Depends on the session manager, so requesting the navigator or ProfileNavigationListener
         * pulls in the whole session chain above.
         */
        @Provides
        @Singleton
        fun providesLightBoxNavigator(
            lightBoxSessionManager: LightBoxSessionManager,
            authenticationManager: AuthenticationManager
        ): LightBoxNavigator = LightBoxNavigator(lightBoxSessionManager, authenticationManager)

        @Provides
        @Singleton
        fun providesProfileNavigationListener(lightBoxNavigator: LightBoxNavigator): ProfileNavigationListener =
            ProfileNavigationListener(lightBoxNavigator)

        /**
         * Pure rebinding: the injected DefaultAvatarSorter is returned unchanged as the
         * AvatarSorter.
         */
        @Singleton
        @Provides
        fun providesAvatarSorter(sorter: DefaultAvatarSorter): AvatarSorter {
            return sorter
        }

        @Singleton
        @Provides
        fun providesAffiliationsAnalyticsManager(
            factory: ProxyFactory,
            impl: AffiliationsAnalyticsManagerImpl
        ): AffiliationsAnalyticsManager {
            // Callers of AffiliationsAnalyticsManager get the object ProxyFactory returns for the
            // impl, not the impl itself; the managers and API clients below follow the same
            // pattern.
            return factory.createProxy(impl)
        }

        @Provides
        @Singleton
        fun provideProfileManagerAsyncApiCalls(
            proxyFactory: ProxyFactory,
            profileManagerAsyncApiCalls: ProfileManagerAsyncApiCallsImpl
        ): ProfileManagerAsyncApiCalls {
            return proxyFactory.createProxy(profileManagerAsyncApiCalls)
        }


        /**
         * The only open provider, so a subclass of this module can replace the ProfileManager
         * binding while keeping the rest.
         */
        @Provides
        @Singleton
        open fun provideProfileManager(
            proxyFactory: ProxyFactory,
            profileManager: ProfileManagerImpl
        ): ProfileManager {
            return proxyFactory.createProxy(profileManager)
        }

        @Provides
        @Singleton
        fun providePaymentApiClient(
            proxyFactory: ProxyFactory,
            paymentApiClient: PaymentApiClientImpl
        ): PaymentApiClient {
            return proxyFactory.createProxy(paymentApiClient)
        }

        @Provides
        @Singleton
        fun provideUserApiClient(
            proxyFactory: ProxyFactory,
            userApiClient: UserApiClientImpl
        ): UserApiClient {
            return proxyFactory.createProxy(userApiClient)
        }

        @Provides
        @Singleton
        fun provideCastAsGuestApiClient(
            proxyFactory: ProxyFactory,
            castAsGuestApiClient: CastAsGuestApiClientImpl
        ): CastAsGuestApiClient {
            return proxyFactory.createProxy(castAsGuestApiClient)
        }


        /**
         * MarketingRules resolves to the injected LegalRulesService instance, and that result is
         * then held as a singleton.
         */
        @Provides
        @Singleton
        fun provideMarketingRules(legalRulesService: LegalRulesService): MarketingRules {
            return legalRulesService
        }

        @Provides
        @Singleton
        fun provideAffiliationsCache(context: Context?): AffiliationsCache {
            // 180 days becomes 180 × 86,400,000 = 15,552,000,000 ms, beyond Int range, so the
            // value stays a Long throughout.
            val cacheExpirationInMillis = TimeUnit.DAYS.toMillis(CACHE_EXPIRATION_DAYS)
            // Context is declared nullable but unwrapped with !!, so a null Context throws
            // NullPointerException when the cache is first requested.
            return AffiliationsCacheSharePreferencesImpl(context!!, cacheExpirationInMillis)
        }

        @Provides
        @Singleton
        fun provideUserDataStorage(context: Context): UserDataStorage {
            // The single SharedPrefUserDataStorage built here is the UserDataStorage that
            // LightBoxSessionManager receives.
            return SharedPrefUserDataStorage(context)
        }

        /**
         * Both New Relic loggers are built the same way: CrashHelper and
         * ProfileEnvironment.authzClientId are forced non-null with !!, so either being null
         * throws when the logger is first built.
         */
        @Provides
        @Singleton
        fun provideProfileNewRelicLogger(
            crashHelper: CrashHelper?,
            profileEnvironment: ProfileEnvironment
        ): ProfileNewRelicLogger =
            ProfileNewRelicLogger(crashHelper!!, profileEnvironment.authzClientId!!)

        /**
         * Kept separate from ProfileNewRelicLogger; this one goes to LightBoxSession rather than
         * LightBoxSessionManager.
         */
        @Provides
        @Singleton
        fun provideProfileOneIdNewRelicLogger(
            crashHelper: CrashHelper?,
            profileEnvironment: ProfileEnvironment
        ): ProfileOneIdNewRelicLogger =
            ProfileOneIdNewRelicLogger(crashHelper!!, profileEnvironment.authzClientId!!)

        @Provides
        @Singleton
        fun provideCastAsGuestManager(
            proxyFactory: ProxyFactory,
            castAsGuestManager: CastAsGuestManagerImpl
        ): CastAsGuestManager {
            return proxyFactory.createProxy(castAsGuestManager)
        }

        /**
         * Plain construction with no proxy, unlike the managers above.
         */
        @Provides
        @Singleton
        fun provideWalletWebAnalytics(analyticsHelper: AnalyticsHelper): WalletWebAnalytics {
            return WalletWebAnalytics(analyticsHelper)
        }

        companion object {

            /**
             * Affiliations cache lifetime in days; provideAffiliationsCache converts it to
             * milliseconds.
             */
            private const val CACHE_EXPIRATION_DAYS: Long = 180
        }
}
