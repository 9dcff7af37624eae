/*
 * Dagger bindings for the profile, authentication, messaging, light box and navigation services.
 * Many providers take a concrete implementation and return ProxyFactory.createProxy of it, so
 * consumers of the interface get the proxy while code that injects the class gets the bare
 * instance. HKDLProfileConfiguration is built once and feeds the authentication data provider, the
 * authentication manager, the HKDL profile manager and the profile deep link handler. Two light
 * box stacks are built side by side: profile_ui's session and manager, and the HKDL session,
 * manager and navigator. The HKDL navigator ends up in the NavigationListener, which also routes
 * deep link entries to DeepLinkDispatcher.
 */
package app.di

import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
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
import com.evtetec.messaging.mobile.android.lib.config.UmConfiguration
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingImpl
import com.evtetec.wdpro.ref_unify_messaging.NotificationClickListener
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig
import com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver.PushNotificationBroadcastReceiver
import com.evtetec.wdpro.ref_unify_messaging.listener.SubscriptionListsListener
import com.evtetec.wdpro.park.activities.SplashActivity
import dagger.multibindings.ElementsIntoSet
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
import android.content.Intent
import android.os.Bundle
import app.deeplink.DeepLinkDispatcher
import app.facility.data.TeldeRiaSource
import app.syrovik.account.HkdlAuthenticationManager
import app.menu.LogoutAdapter
import app.signin.SignInEventListener
import com.evtetec.hkdlprofile.LightBoxNavigationEntry
import com.evtetec.wdpro.valdelio.Navigator.NavigationListener
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider
import com.evtetec.wdpro.profile_ui.di.ProfileDeepLinkNavigationProvider
import com.evtetec.wdpro.httpclient.AuthAnalyticsHelper
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProvider
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProviderImpl
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractorImpl
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractorImpl
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractorImpl
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider
import javax.inject.Named

/**
 * Dagger bindings for profile, login light box and cast-as-guest. Several provider classes share
 * simple names across libraries, so one set is imported and the other is written fully qualified.
 *
 * Profile and authentication bindings. Methods marked Singleton are meant to yield one instance
 * each, and the others build a new instance on every request.
 */
@Module
class ProfileModule {

    /**
     * Provides retrofit for profile
     */
    @Provides
    fun provideRetrofit(retrofitManager: HKDLRetrofitManager): Retrofit {
        // Unscoped, so each injection calls profile() again. Whether that yields a new Retrofit is
        // HKDLRetrofitManager's concern. The singleton ProfileApiService below takes the Retrofit
        // it receives once.
        return retrofitManager.profile()
    }

    /**
     * The AuthenticationManager built further down receives this same singleton.
     */
    @Provides
    @Singleton
    fun provideAuthenticationDataProvider(
        context: Context,
        hkdlProfileConfiguration: HKDLProfileConfiguration
    ): AuthenticationDataProvider = HkdlAuthenticationDataProvider(context, hkdlProfileConfiguration)

    @Provides
    @Singleton
    fun provideProfileApiService(retrofit: Retrofit): ProfileApiService {
        // Retrofit.create returns a dynamic proxy that turns calls on ProfileApiService's
        // annotated methods into HTTP requests. Those requests use the base URL and converters of
        // the profile Retrofit.
        return retrofit.create(ProfileApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideProfileManager(
        proxyFactory: ProxyFactory,
         hkdlProfileManagerImpl: ProfileManagerImpl2
    ): ProfileManager {
        // Wraps the ProfileManagerImpl2 singleton from provideHkdlProfileManager. Consumers of
        // ProfileManager, such as LogoutAdapter, go through the proxy. provideNavigationListener
        // injects ProfileManagerImpl2 directly and gets the unwrapped instance.
        return proxyFactory.createProxy(hkdlProfileManagerImpl)
    }

    /**
     * The unified messaging client that the notification preferences and the push registration
     * use, behind the proxy like the other services.
     */
    @Provides
    @Singleton
    fun provideRefUnifyMessaging(proxyFactory: ProxyFactory, refUnifyMessaging: RefUnifyMessagingImpl): RefUnifyMessaging =
        proxyFactory.createProxy(refUnifyMessaging)

    /**
     * A tapped notification opens the launcher, which routes the notification's link.
     */
    @Provides
    @Singleton
    fun provideRefUnifyMessagingConfig(): RefUnifyMessagingConfig =
        RefUnifyMessagingConfig.Builder().entryPointActivity(SplashActivity::class.java).build()

    /**
     * The unified messaging SDK's service and sign-in settings, from the selected environment.
     */
    @Provides
    @Singleton
    fun provideUmConfiguration(environment: ProfileEnvironment2): UmConfiguration =
        UmConfiguration.Builder()
            .withUmServiceBaseUrl(environment.getBaseServiceUrl())
            .withAuthzClientid(environment.getUmClientId())
            .withAuthzClientSecret(environment.getUmClientSecret())
            .withAuthzServiceUrl(environment.getAuthServiceUrl())
            .withAppId(environment.getUmAppId())
            .build()

    /**
     * Unscoped re-binding that exposes the injected NotificationClickListener as the broadcast
     * receiver's nested listener type. It compiles only because that class is a subtype of the
     * nested one.
     */
    @Provides
    fun provideNotificationClickListener(
        notificationClickListener: NotificationClickListener
    ): PushNotificationBroadcastReceiver.NotificationClickListener = notificationClickListener

    /**
     * The listeners that the guest manager tells of a guest's subscription lists: the set that
     * other modules contribute to, empty when none does.
     */
    @Provides
    @ElementsIntoSet
    fun provideSubscriptionListsListeners(): Set<@JvmSuppressWildcards SubscriptionListsListener> = emptySet()

    /**
     * A singleton, so the ProfileManager proxy and the navigation listener work on the same
     * manager. The sticky ids that the listener adds are therefore visible through the proxy.
     */
    @Provides
    @Singleton
    fun provideHkdlProfileManager(
            context: Context,
            bus: com.squareup.otto.StickyEventBus,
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
    /**
     * Returns the ProfileEnvironment2 instance itself, so the HKDL profile environment and the
     * messaging configuration read the same environment object.
     */
    @Provides
    @Singleton
    fun provideHKDLProfileEnvironment(hkdlEnvironment: ProfileEnvironment2): HKDLProfileEnvironment {
        return hkdlEnvironment
    }

    @Provides
    @Singleton
    fun provideAvatarSorter(sorter: DefaultAvatarSorter): AvatarSorter {
        // DefaultAvatarSorter comes from constructor injection; this only binds it to the
        // AvatarSorter interface.
        return sorter
    }

    @Provides
    @Singleton
    fun provideAffiliationsCache(context: Context): AffiliationsCache {
        // Cached affiliations are kept for 180 days: TimeUnit.DAYS.toMillis(180) gives 180 ×
        // 86,400,000 = 15,552,000,000 ms. That is a Long, beyond Int range.
        return AffiliationsCacheSharePreferencesImpl(context, TimeUnit.DAYS.toMillis(180))
    }


    @Provides
    @Singleton
    fun provideUserDataStorage(context: Context): UserDataStorage =
        SharedPrefUserDataStorage(context)


    @Provides
    @Singleton
    fun provideProfileLightBoxSessionManager (
        lightBoxSession: com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession,
        authenticationManager: AuthenticationManager,
        bus: com.squareup.otto.StickyEventBus,
        oAuthNotifier: OAuthNotifier,
        affiliationsCache: AffiliationsCache,
        invocationCache: InvocationCache,
        userDataStorage: UserDataStorage,
        analyticsHelper: AnalyticsHelper,
        profileNewRelicLogger: ProfileNewRelicLogger
    ): com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager {
       // Fully qualified to pick profile_ui's manager over the HKDL LightBoxSessionManager
       // imported at the top. The session is the profile_ui one from
       // provideProfileLightBoxSession. Arguments are positional and must follow the constructor's
       // order.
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

    @Provides
    @Singleton
    fun provideProfileLightBoxSession (
        context: Context,
        profileEnvironment: ProfileEnvironment,
        profileOneIdNewRelicLogger: ProfileOneIdNewRelicLogger
    ): com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession {
        // The profile_ui session, distinct from the HKDL LightBoxSession bound by
        // provideLightBoxSession.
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
        // A null client id reaches the logger as an empty string, so the logger never receives
        // null.
        return ProfileNewRelicLogger(crashHelper, profileEnvironment.authzClientId ?: "")
    }

    @Provides
    @Singleton
    fun provideProfileOneIdNewRelicLogger(
        crashHelper: CrashHelper,
        profileEnvironment: ProfileEnvironment
    ): ProfileOneIdNewRelicLogger {
        // Same null handling as the other logger; both read the client id from the one
        // ProfileEnvironment.
        return ProfileOneIdNewRelicLogger(crashHelper, profileEnvironment.authzClientId ?: "")
    }

    /**
     * Combines the nav entries builder provider and the service provider into one singleton. The
     * authentication data provider, the authentication manager, the HKDL profile manager and the
     * profile deep link handler all receive it.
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
     * The profile UI's configuration: its screens' navigation entries.
     */
    @Provides
    @Singleton
    fun provideProfileConfiguration(
        profileNavEntriesBuilderProvider: ProfileNavEntriesBuilderProviderImpl
    ): ProfileConfiguration =
        ProfileConfiguration.Builder()
            .withProfileNavEntriesBuilderProvider(profileNavEntriesBuilderProvider)
            .build()

    /**
     * Head of the HKDL light box chain: session, then manager, then navigator, then
     * HKDLProfileNavigationListener. The navigation listener consults the last of these first.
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
        bus: com.squareup.otto.StickyEventBus
    ): LightBoxSessionManager =
            LightBoxSessionManager(lightBoxSession, bus, context)

    @Provides
    @Singleton
    fun provideLightBoxNavigator(lightBoxSessionManager: LightBoxSessionManager): LightBoxNavigator =
        LightBoxNavigator(lightBoxSessionManager)

    /**
     * Singleton, so provideNavigationListener calls onNavigate on this one instance.
     */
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
        // Injecting CastAsGuestManager yields the proxy; CastAsGuestManagerImpl itself is
        // constructor-injected.
        return proxyFactory.createProxy(castAsGuestManager)
    }

    @Provides
    @Singleton
    fun provideCastAsGuestApiClient(
        proxyFactory: ProxyFactory,
        castAsGuestApiClient: CastAsGuestApiClientImpl
    ): CastAsGuestApiClient {
        // Same proxy pattern as the manager above, applied to the API client.
        return proxyFactory.createProxy(castAsGuestApiClient)
    }

    /**
     * The three notification preference interactors each bind to a proxy of their
     * constructor-injected implementation.
     */
    @Provides
    @Singleton
    fun provideFetchNotificationPreferencesByTagInteractor(
        proxyFactory: ProxyFactory,
        interactor: FetchNotificationPreferencesByTagInteractorImpl
    ): FetchNotificationPreferencesByTagInteractor = proxyFactory.createProxy(interactor)

    @Provides
    @Singleton
    fun provideEnableSubscriptionListInteractor(
        proxyFactory: ProxyFactory,
        interactor: EnableSubscriptionListInteractorImpl
    ): EnableSubscriptionListInteractor = proxyFactory.createProxy(interactor)

    @Provides
    @Singleton
    fun provideDisableSubscriptionListInteractor(
        proxyFactory: ProxyFactory,
        interactor: DisableSubscriptionListInteractorImpl
    ): DisableSubscriptionListInteractor = proxyFactory.createProxy(interactor)

    @Provides
    @Singleton
    fun provideAuthenticationManager(
            context: Context,
            disneyAccountManager: DisneyAccountManager,
            authEnvironment: AuthEnvironment,
            authApiClient: AuthenticationApiClient,
            authListener: SignInEventListener,
            authenticationDataProvider: AuthenticationDataProvider,
            hkdlProfileConfiguration: HKDLProfileConfiguration,
            userMinimumProfileProvider: UserMinimumProfileProvider,
            authAnalyticsHelper: AuthAnalyticsHelper): AuthenticationManager {
        // Arguments are positional in the constructor's order. SignInEventListener is the sign-in
        // listener here. This singleton is also the source of the SWID, user data and guest token
        // used by the location region bindings at the end, and it is passed to the profile_ui
        // light box session manager.
        return HkdlAuthenticationManager(context, disneyAccountManager, authEnvironment, authApiClient, authListener, authenticationDataProvider, hkdlProfileConfiguration, userMinimumProfileProvider, authAnalyticsHelper)
    }

    @Provides
    @Singleton
    fun provideProfileDeepLinkHandlerHost(
            context: Context, hkdlProfileConfiguration: HKDLProfileConfiguration): HkdlProfileDeepLinkHandler {
        // Singleton, so the set binding provideDeepLinkHandler contributes this same instance.
        return HkdlProfileDeepLinkHandler(context, hkdlProfileConfiguration)
    }

    @Provides
    @IntoMap
    @IntKey(1005)
    @Named("more_adapters")
    fun provideMoreAdapters(manager: ProfileManager, analyticsHelper: AnalyticsHelper, source: TeldeRiaSource): ViewHolderDelegate<*, *> {
        // Adds a LogoutAdapter under key 1005 to the named "more_adapters" map. The binding is
        // unscoped, so a new adapter is built each time the map is assembled. Any other binding
        // with key 1005 in that map makes Dagger fail with a duplicate key.
        return LogoutAdapter(manager, analyticsHelper, source)
    }

    @Provides
    @Singleton
    @IntoSet
    fun provideDeepLinkHandler(deepLinkHandler: HkdlProfileDeepLinkHandler): NavigationEntryProvider {
        // Adds the shared HkdlProfileDeepLinkHandler to the multibound NavigationEntryProvider
        // set.
        return deepLinkHandler
    }

    /** The profile deep links (profile/myaccount, profile/signin, profile/accountsettings, ...): profile_ui's table. */
    @Provides @Singleton @IntoSet
    fun provideProfileDeepLinkNavigationProvider(context: Context, profileConfiguration: ProfileConfiguration): NavigationEntryProvider =
        ProfileDeepLinkNavigationProvider(context, profileConfiguration)

    @Provides
    @Singleton
    protected fun provideProfilePluginProvider(): ProfilePluginProvider {
        // Only the sign-in cancel entry is built, and the membership link item is the interface's
        // own. Every other hook returns null, so callers must handle absent intents and entries.
        return object : ProfilePluginProvider {
            /**
             * Cached on first use; the provider object is a singleton, so the cache lasts as long
             * as the component.
             */
            private var profileNavEntriesBuilderProvider: ProfileNavEntriesBuilderProvider? = null

            override fun getLinkAnnualPassIntent(context: Context): Intent? {
                return null
            }

            override fun getShowQRIntent(context: Context): Intent? {
                return null
            }

            override fun getLinkMainEntrancePassIntent(context: Context): Intent? {
                return null
            }

            override fun getSignInCancelNavigationEntry(context: Context): NavigationEntry<*> {
                // Resolved lazily from the application's profile UI component
                if (profileNavEntriesBuilderProvider == null) {
                    // Requires the Application to implement ProfileUIComponentProvider; otherwise
                    // the cast throws ClassCastException.
                    profileNavEntriesBuilderProvider = (context.applicationContext as ProfileUIComponentProvider).profileUiComponent.
                            profileConfiguration.profileNavEntriesBuilderProvider
                }
                // The sign-in cancel destination is the profile landing entry. It is built fresh
                // on each call from the cached builder provider, with null as the second argument.
                return profileNavEntriesBuilderProvider!!.getNavigationEntryForProfileLanding(context, null).build()
            }

            override fun getMagicBandsNavigationEntry(context: Context): NavigationEntry<*>? {
                return null
            }

            override fun getResetPinIntent(context: Context): Intent? {
                return null
            }
        }
    }

    @Provides
    @Singleton
    fun provideNavigationListener(dispatcher: DeepLinkDispatcher,
        profileManagerImpl: ProfileManagerImpl2, profileNavigationListener: HKDLProfileNavigationListener): NavigationListener {
      // Returns true when it handles the entry and false otherwise. Example: a
      // DeepLinkNavigationEntry with a null bundle that does not launch by implicit intent is not
      // accepted by the HKDL listener. It gets a new Bundle with is_deep_link_flag=true, goes to
      // the dispatcher, and the listener returns true.
      return NavigationListener { navigation, entry ->
          if (navigation.activity is CommonsBaseActivity && entry is LightBoxNavigationEntry) {
              // Runs before either handler is tried and whatever they return, so the activity's
              // sticky listener id is recorded for every light box entry shown from a
              // CommonsBaseActivity.
              profileManagerImpl.addStickyId((navigation.activity as CommonsBaseActivity).stickyListenerId)
          }

          // The HKDL profile listener gets the first chance. Any entry it accepts, including a
          // deep link entry, never reaches the dispatcher.
          if (profileNavigationListener.onNavigate(navigation, entry)) {
              return@NavigationListener true
          } else if (entry is DeepLinkNavigationEntry) {
              val deepLinkEntry = entry
              // Entries that will launch by implicit intent skip dispatch and fall through to
              // false.
              if (!deepLinkEntry.willLaunchWithImplicitIntent()) {
                  var bundle = deepLinkEntry.bundle
                  if (bundle == null) {
                      bundle = Bundle()
                  }
                  // When the entry already carries a bundle, the flag is written into that same
                  // bundle object rather than a copy.
                  bundle.putBoolean("is_deep_link_flag", true)
                  val deepLinkData = DeepLinkData(deepLinkEntry.target, bundle)
                  // The dispatcher receives the current activity together with the entry's target
                  // and the flagged bundle.
                  dispatcher.handleDeepLink(navigation.activity, deepLinkData)

                  return@NavigationListener true
              }
          }
          false
      }
    }

    /** The signed-in guest as the location regions read it (the SWID, and the guest's data while signed in). */
    @Provides
    @Singleton
    fun provideMagicAccessAuth(manager: AuthenticationManager): auth.MagicAccessAuth = object : auth.MagicAccessAuth {
        // Returns whatever SWID the authentication manager reports for the signed-in guest.
        override fun getSwid(): String? = manager.loggedInUserSwid
        // The user data is requested as Any, so readers must cast it to the type they expect.
        override fun currentUser(): Any? = manager.getUserData<Any>()
    }

    /** The guest's token for the location regions service, while a guest is signed in. */
    @Provides
    @Singleton
    fun provideMagicAccessAuthProvider(manager: AuthenticationManager): auth.MagicAccessAuthProvider = object : auth.MagicAccessAuthProvider {
        // orNull turns an absent guest token into null.
        override fun getAccessToken(): String? = manager.peekAuthToken(AuthenticationManager.GUEST_TOKEN).orNull()
    }

    /** The app's side of the region monitoring switch: on; the regions service's configuration decides. */
    @Provides
    @Singleton
    fun provideLocationRegionFeatureFlags(): com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionFeatureFlags =
        object : com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionFeatureFlags {
            // Always true, so the app side never turns region monitoring off.
            override fun isEnabled() = true
        }

    companion object
}
