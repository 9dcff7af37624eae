/*
 * Binds the profile UI's interfaces and HKDL types into the Dagger graph, each as one shared
 * instance per component because every provider is marked @Singleton. Most managers, API clients
 * and interactors are never handed out directly: their concrete implementation is injected,
 * wrapped with ProxyFactory.createProxy, and the proxy is what consumers receive under the
 * interface type. Two separate light box stacks are wired side by side, the profile_ui session and
 * manager and the hkdlprofile ones, and the hkdlprofile chain continues from session to manager to
 * navigator to navigation listener. One HKDLProfileConfiguration instance is shared by the
 * authentication data provider and the profile manager.
 */
package com.evtetec.wdpro.hkdl.di

import android.content.Context

import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.HKDLProfileNavEntriesBuilderProviderImpl
import com.evtetec.hkdlprofile.HKDLProfileServiceProviderImpl
import com.evtetec.hkdlprofile.LightBoxNavigator
import com.evtetec.hkdlprofile.hkdlauthentication.HKDLOAuthNotifier
import com.evtetec.hkdlprofile.hkdlauthentication.OAuthListener
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager
import com.evtetec.hkdlprofile.listeners.HKDLProfileNavigationListener
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor
import com.evtetec.wdpro.hkdl.model.HKDLProfileManagerImpl
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironment
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.SharedPrefUserDataStorage
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.profile_ui.authentication.OAuthNotifier
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManager
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManagerImpl
import com.evtetec.wdpro.profile_ui.manager.PaymentManager
import com.evtetec.wdpro.profile_ui.manager.PaymentManagerImpl
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.model.AvatarSorter
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractorImpl
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractorImpl
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractorImpl
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingImpl
import com.evtetec.wdpro.service.business.CastAsGuestApiClient
import com.evtetec.wdpro.service.business.CastAsGuestApiClientImpl
import com.evtetec.wdpro.service.business.PaymentApiClient
import com.evtetec.wdpro.service.business.PaymentApiClientImpl
import com.evtetec.wdpro.service.business.UserApiClient
import com.evtetec.wdpro.service.business.UserApiClientImpl
import com.squareup.otto.StickyEventBus

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module to provide the profile objects as shared single instances.
 */
@Module
class HKDLProfileUiModule {

    companion object

    /*
        Profile UI objects that reference HKDL objects
     */
    @Singleton
    @Provides
    internal fun provideHKDLProfileEnvironment(hkdlEnvironment: HKDLEnvironment): HKDLProfileEnvironment =
        hkdlEnvironment

    /**
     * Builds the configuration from the injected nav-entries builder provider and service
     * provider. Because the result is a singleton, the authentication data provider and
     * HKDLProfileManagerImpl both receive this same configuration instance.
     */
    @Singleton
    @Provides
    fun providesHKDLProfileConfiguration(
        HKDLProfileNavEntriesBuilderProvider: HKDLProfileNavEntriesBuilderProviderImpl,
        hkDLProfileServiceProviderImpl: HKDLProfileServiceProviderImpl
    ): HKDLProfileConfiguration {
        return HKDLProfileConfiguration.Builder()
            .withHKDLProfileNavEntriesBuilderProvider(HKDLProfileNavEntriesBuilderProvider)
            .withHKDLProfileServiceProvider(hkDLProfileServiceProviderImpl)
            .build()
    }

    /**
     * Binds the AuthenticationDataProvider interface to an HKDLAuthenticatorDataProvider built
     * from the application context and the shared configuration above.
     */
    @Singleton
    @Provides
    fun provideAuthenticationDataProvider(context: Context,
        hkdlProfileConfiguration: HKDLProfileConfiguration): AuthenticationDataProvider =
        HKDLAuthenticatorDataProvider(context, hkdlProfileConfiguration)

    /**
     * Consumers of ProfileManager get a proxy around HKDLProfileManagerImpl rather than the object
     * itself. Because provideHKDLProfileManager is also a singleton, the proxy and any direct
     * injection of HKDLProfileManagerImpl share the one underlying instance.
     */
    @Singleton
    @Provides
    fun provideProfileManager(
        proxyFactory: ProxyFactory, hkdlProfileManagerImpl: HKDLProfileManagerImpl): ProfileManager =
        proxyFactory.createProxy(hkdlProfileManagerImpl)


    /**
     * HKDLProfileManagerImpl is constructed by hand here from the context, the sticky event bus
     * and the shared configuration, so its arguments come from this graph's bindings.
     */
    @Singleton
    @Provides
    fun provideHKDLProfileManager(context: Context, bus: StickyEventBus,
        hKDLProfileConfiguration: HKDLProfileConfiguration):
        HKDLProfileManagerImpl = HKDLProfileManagerImpl(context, bus, hKDLProfileConfiguration)

    /**
     * Same pattern as the profile manager: the injected implementation is wrapped by the proxy
     * factory, and only the proxy is exposed as CastAsGuestManager.
     */
    @Singleton
    @Provides
    fun provideCastAsGuestManager(proxyFactory: ProxyFactory,
        castAsGuestManager: CastAsGuestManagerImpl): CastAsGuestManager =
        proxyFactory.createProxy(castAsGuestManager)

    /**
     * Exposes PaymentManagerImpl only through its proxy, typed as PaymentManager.
     */
    @Singleton
    @Provides
    fun providePaymentManager(
        proxyFactory: ProxyFactory, paymentManager: PaymentManagerImpl): PaymentManager =
        proxyFactory.createProxy(paymentManager)

    /**
     * API clients follow the same wrapping as the managers, so callers of PaymentApiClient always
     * go through the proxy.
     */
    @Singleton
    @Provides
    fun providePaymentApiClient(proxyFactory: ProxyFactory,
        paymentApiClient: PaymentApiClientImpl): PaymentApiClient =
        proxyFactory.createProxy(paymentApiClient)

    /**
     * UserApiClientImpl is likewise reachable only through its proxy when injected as
     * UserApiClient.
     */
    @Singleton
    @Provides
    fun provideUserApiClient(proxyFactory: ProxyFactory,
        userApiClient: UserApiClientImpl): UserApiClient =
        proxyFactory.createProxy(userApiClient)

    /**
     * Unlike most bindings in this module, the avatar sorter is returned as is, with no proxy
     * around it.
     */
    @Singleton
    @Provides
    fun providesAvatarSorter(sorter: DefaultAvatarSorter): AvatarSorter =
        sorter

    /**
     * Each notification interactor is bound to a proxy of its implementation, so injecting the
     * interface never yields the raw Impl.
     */
    @Singleton
    @Provides
    fun provideFetchNotificationPreferencesByTagInteractor(proxyFactory: ProxyFactory,
        interactor: FetchNotificationPreferencesByTagInteractorImpl): FetchNotificationPreferencesByTagInteractor =
        proxyFactory.createProxy(interactor)

    /**
     * Same proxy wrapping for the interactor that enables subscription lists.
     */
    @Singleton
    @Provides
    fun provideEnableSubscriptionListInteractor(
        proxyFactory: ProxyFactory,
        interactor: EnableSubscriptionListInteractorImpl): EnableSubscriptionListInteractor =
        proxyFactory.createProxy(interactor)

    /**
     * Same proxy wrapping for the interactor that disables subscription lists.
     */
    @Singleton
    @Provides
    fun provideDisableSubscriptionListInteractor(
        proxyFactory: ProxyFactory,
        interactor: DisableSubscriptionListInteractorImpl): DisableSubscriptionListInteractor =
        proxyFactory.createProxy(interactor)

    /**
     * Wraps the cast-as-guest API client in a proxy, as done for the other API clients.
     */
    @Singleton
    @Provides
    fun provideCastAsGuestApiClient(proxyFactory: ProxyFactory,
        castAsGuestApiClient: CastAsGuestApiClientImpl): CastAsGuestApiClient =
        proxyFactory.createProxy(castAsGuestApiClient)

    /**
     * This is the profile_ui LightBoxSession, built from the context; it feeds
     * provideLightBoxSessionManager at the end of the module.
     */
    @Singleton
    @Provides
    fun provideLightBoxSession(context: Context): LightBoxSession =
        LightBoxSession(context)

    /**
     * The hkdlprofile LightBoxSession is a different type with the same simple name, hence the
     * fully qualified name; it needs a ReachabilityMonitor instead of a context.
     */
    @Singleton
    @Provides
    fun provideHKDLLightBoxSession(reachabilityMonitor: ReachabilityMonitor):
        com.evtetec.hkdlprofile.lightbox.LightBoxSession =
        com.evtetec.hkdlprofile.lightbox.LightBoxSession(reachabilityMonitor)

    /**
     * The navigator is built on the hkdlprofile LightBoxSessionManager (the imported one), not the
     * profile_ui manager.
     */
    @Singleton
    @Provides
    fun providesLightBoxNavigator(
        lightBoxSessionManager: LightBoxSessionManager
    ): LightBoxNavigator = LightBoxNavigator(lightBoxSessionManager)

    /**
     * Last link of the hkdlprofile chain: session, then session manager, then navigator, then this
     * listener.
     */
    @Singleton
    @Provides
    fun providesProfileNavigationListener(
        lightBoxNavigator: LightBoxNavigator
    ): HKDLProfileNavigationListener = HKDLProfileNavigationListener(lightBoxNavigator)

    /**
     * Builds the HKDL OAuth notifier with exactly one registered listener; this notifier is what
     * the hkdlprofile LightBoxSessionManager receives below.
     */
    @Singleton
    @Provides
    fun provideHKDLOAuthNotifier(): HKDLOAuthNotifier =
        HKDLOAuthNotifier.Builder()
            .addOAuthListener(object: OAuthListener {
                override fun onLogin() {

                }

                override fun onLogout() {

                }

                override fun onNewUserData() {

                }

                override fun showSignIn(){

                }

                override fun onLogoutFromCurrentApp() {

                }
            })
            .build()

    /**
     * Assembles the hkdlprofile session manager from the hkdlprofile session, the authentication
     * manager, the sticky bus and the HKDL notifier, with the context passed as the last
     * constructor argument.
     */
    @Singleton
    @Provides
    fun provideHKDLLightBoxSessionManager(context: Context,
        lightBoxSession: com.evtetec.hkdlprofile.lightbox.LightBoxSession,
        authenticationManager: AuthenticationManager, bus: StickyEventBus,
        oAuthNotifier: HKDLOAuthNotifier):
        LightBoxSessionManager =
            LightBoxSessionManager(lightBoxSession, authenticationManager, bus, oAuthNotifier,
                context)

    /**
     * Builds the profile_ui session manager, which differs from the HKDL one by also taking
     * RefUnifyMessaging and an InvocationCache, and by using the OAuthNotifier type rather than
     * HKDLOAuthNotifier.
     */
    @Singleton
    @Provides
    fun provideLightBoxSessionManager(lightBoxSession: LightBoxSession,
        authenticationManager: AuthenticationManager, bus: StickyEventBus,
        unifyMessaging: RefUnifyMessaging, oAuthNotifier: OAuthNotifier,
        cache: InvocationCache): com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager =
        com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager(lightBoxSession,
            authenticationManager,
            bus, unifyMessaging, oAuthNotifier, cache)

    /**
     * The messaging dependency of the profile_ui session manager is itself a proxy around
     * RefUnifyMessagingImpl.
     */
    @Singleton
    @Provides
    fun provideRefUnifyMessaging(proxyFactory: ProxyFactory, refUnifyMessaging: RefUnifyMessagingImpl): RefUnifyMessaging =
        proxyFactory.createProxy(refUnifyMessaging)

    /**
     * Binds UserDataStorage to a SharedPrefUserDataStorage created from the context, with no proxy
     * around it.
     */
    @Singleton
    @Provides
    fun provideUserDataStorage(context: Context): UserDataStorage = SharedPrefUserDataStorage(context)
}
