/*
 * Assembles, for tests, the collaborators the home screens need from the app's own modules and
 * factories, all over one replicated database. Construction builds the shared values as properties
 * in dependency order: configuration and analytics first, then the database manager and
 * repositories, then the live and map configurations that read them. The cards, more and
 * injectBase methods reuse those properties, so screens built from one HomeGraph share the same
 * auth manager, databases and card cache. Interfaces the tested screens do not call are filled by
 * outside, a dynamic proxy that returns whatever its answer function gives for a method name.
 */
package app.dashboard

import analytics.AppInstanceId
import analytics3.BrazeService
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.HealthCheckManager
import app.badging.BadgeCounterRepositoryFactory
import app.badging.BadgeCounterViewModel
import app.config3.MapConfiguration
import app.config3.MobileFeature
import app.config3.ProfileEnvironment2
import app.dashboard.store.DashboardRepository
import app.dashboard.store.ExperienceConfigRepository
import app.dashboard.store.FinderConfigRepository
import app.di.DashboardModule
import app.di.TeldeRiaDaoFactory
import app.di.TeldeRiaModule2
import app.di2.AppModule
import app.di2.BadgeCounterDatabaseFactory
import app.di2.BadgeDaoFactory
import app.di2.BadgesManagerProxyFactory
import app.di4.DashboardCardsFactory
import app.di4.FinderModule
import app.di4.UserProfileSource
import app.diagnostics.BandwidthSampler
import app.facility4.CacheTtlConfigUtil
import app.featureflag.FeatureFlagModule
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import app.facility4.LiveConfigurations
import app.glue.AppVersionChecker
import app.glue.PrefsAccessor
import app.injection2.MoreTeldeRiaViewModel
import app.support.NullSupplier
import app.sync.Channel
import app.sync.DatabaseManager
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.midichlorian.CacheSpec
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory
import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader
import com.evtetec.wdpro.midichlorian.StickyEventPoster
import com.evtetec.wdpro.midichlorian.UIThreadEnforcer
import com.evtetec.wdpro.park.hubcampaign.HubCampaignUserPreferencesManager
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.Navigator
import com.google.common.base.Optional
import com.squareup.otto.StickyEventBus
import com.squareup.picasso.Picasso
import dashboard.DashboardFactory
import dashboard.MoreViewModel
import facility.PreferencesClient
import kotlinx.coroutines.Dispatchers
import locale2.LocaleProviderImpl
import preferences.HealthCheckApiClient
import syncgateway.ReplicatedDatabase
import java.lang.reflect.Proxy

/**
 * Test fixture: the home tabs' part of the app's graph for a signed-out guest, built with the
 * graph's own modules and classes over the content store replicated into [db] (registered in the
 * DatabaseManager under the app's database names): the live configurations, the dashboard's card
 * repository over given card sources, the More tab's view model over the feature menu, and the
 * fields that the graph injects into every BaseFragment. The device has no location fix; the
 * services behind interfaces that these screens do not reach answer nothing ([outside]).
 */
class HomeGraph(db: ReplicatedDatabase) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val parkConfig: AppConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
        .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
        .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()
    val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
        override fun getUniqueAppId() = "app"
        override fun getSwid() = ""
        override fun getStatePrefix() = "hkdl"
    }, CrashHelper())
    /**
     * The authentication manager is built with no guest id; the feature flags in more answer
     * isUserLoggedIn with false to match.
     */
    val auth = guestAuthenticationManager(context, null)
    val manager = db.manager
    /**
     * The same replicated manager is registered under both database names, so code that looks up
     * either name reads and writes the one test database.
     */
    val databases = DatabaseManager(context).apply {
        add("finder.81202", manager)
        add("dashboard.81202", manager)
    }
    val checker = AppVersionChecker(parkConfig)
    /**
     * Repositories read channels through the shared manager, and the experience channel backs both
     * the experience and the finder configuration repositories.
     */
    val dashboard = DashboardRepository(manager, MobileFeature.DASHBOARD, checker)
    val experience = ExperienceConfigRepository(manager, manager.getChannel(Channel.ChannelName.EXPERIENCE))
    val finderConfig: app.facility.data.FinderConfigSource = FinderConfigRepository(manager, manager.getChannel(Channel.ChannelName.EXPERIENCE))
    /**
     * Dispatchers.Unconfined runs the live configurations' coroutines in the calling thread until
     * their first suspension, so their work starts without a separate thread.
     */
    val live = LiveConfigurations(experience, finderConfig, null, dashboard, checker, CacheTtlConfigUtil(context, PrefsAccessor()),
        analytics, context, Dispatchers.Unconfined)
    val mapConfiguration = MapConfiguration(checker, context, parkConfig, { BandwidthSampler() }, live, experience, ProfileEnvironment2())
    /**
     * With the default answer, these proxies return null from every method except equals, hashCode
     * and toString.
     */
    val location = outside(LocationMonitor::class.java)
    val braze = outside(BrazeService::class.java)
    /**
     * The invocation cache holds at most 100 entries, each expiring five minutes after it is
     * written; its sticky event poster answers every call with an empty set of strings.
     */
    val proxies = ProxyFactory(InvocationCallableFactory(InvocationCache(SimpleInvocationCacheLoader(),
        CacheSpec("maximumSize=100,expireAfterWrite=5m")), outside(StickyEventPoster::class.java) { emptySet<String>() }), UIThreadEnforcer())
    val finder = FinderModule()
    /**
     * The card cache comes from DashboardModule over the registered databases and is shared by
     * every cards call.
     */
    val cardCache = DashboardModule().provideDashboardCache(databases, CrashHelper())
    /**
     * Navigation entries that fragments emit accumulate here for tests to inspect; nothing clears
     * the list.
     */
    val navigations = mutableListOf<NavigationEntry<*>>()

    /** The dashboard's card repository (FinderModule's "DashboardProvider") over [sources]. */
    fun cards(sources: Set<CardSource>): CardRepositoryState = DashboardCardsFactory.provideDashboardCards(finder, sources, proxies, context,
        cardCache, LocaleProviderImpl(), location, mapConfiguration, auth, live,
        Dispatchers.IO)

    /** The More tab's view model as the graph makes it (dashboard.DashboardFactory), with the feature menu of TeldeRiaModule2. */
    fun more(cards: CardRepositoryState): MoreViewModel {
        val module = AppModule()
        val database = BadgeCounterDatabaseFactory.provideInstance(module, context)
        // The badge chain is built inside out: the database and its DAO, the repository over both,
        // the proxied manager, then the view model on the IO dispatcher.
        val badges = BadgeCounterViewModel(BadgesManagerProxyFactory.provideInstance(module, proxies,
            BadgeCounterRepositoryFactory.newInstance(database, BadgeDaoFactory.provideInstance(module, database))), Dispatchers.IO)
        // The feature flags as FeatureFlagModule binds them, for the signed-out guest; the graph injects them into both.
        val flags = FeatureFlagModule().provideFeatureFlagChecker(context,
            outside(AuthenticationDataProvider::class.java) { if (it == "isUserLoggedIn") false else null }, experience)
        // The itinerary client is passed as a lambda, so a proxy is created only when the menu
        // invokes it, and anew on each invocation.
        val menu = MoreTeldeRiaViewModel(context, checker, TeldeRiaDaoFactory.provideTeldeRiaDao(TeldeRiaModule2(), databases), auth,
            badges, outside(com.evtetec.wdpro.ma.das.api.DasApi::class.java), { outside(plugin.registry.ItineraryCacheApiClient::class.java) },
            experience, Dispatchers.IO, CrashHelper()).apply { featureFlagDataHandler = flags }
        // This one preferences client is shared by the health check client and the campaign
        // preferences manager; its facility environment answers null to every call.
        val preferences = PreferencesClient(outside(com.evtetec.wdpro.facility.model.FacilityEnvironment::class.java),
            HttpApiClient.DefaultClient(HttpTransport()), auth)
        // The given cards state is passed into the More view model, so the More tab sees the same
        // card repository as the dashboard built over it.
        return DashboardFactory.newInstance(auth, analytics, badges, NullSupplier(), cards, TeldeRiaModule2().provideTeldeRiaContract(menu), finderConfig,
            HealthCheckManager(context, location, mapConfiguration, dashboard, auth, Optional.absent(),
                HealthCheckApiClient(outside(app.display.HasCode::class.java), preferences, DateUtils())),
            HubCampaignUserPreferencesManager(context, outside(com.evtetec.wdpro.park.hubcampaign.CampaignIdentifiable::class.java),
                preferences, Dispatchers.IO, Dispatchers.Main),
            outside(UserProfileSource::class.java), experience, braze, Dispatchers.IO, Dispatchers.Main).apply { featureFlagDataHandler = flags }
    }

    /** The fields the graph injects into every BaseFragment; navigations are recorded in [navigations]. */
    fun injectBase(fragment: BaseFragment) {
        // Each fragment gets a fresh event bus and crash helper, while analytics and auth are the
        // graph's shared instances.
        fragment.bus = StickyEventBus()
        fragment.analyticsHelper = analytics
        fragment.authenticationManager = auth
        fragment.crashHelper = CrashHelper()
        // The listener ignores its first argument and records only the navigation entry.
        fragment.navigationListener = Navigator.NavigationListener { _, entry -> navigations.add(entry) }
        // The app's start (AppStartupInitializer.initPicasso) sets the image loader before any screen.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(context).build()) }
    }

    /**
     * Builds a new instance id object on every call, over the same context and destination string.
     */
    fun instanceId() = AppInstanceId(context, "hkdl")

    /**
     * outside returns a dynamic proxy for an interface: equals compares identity, hashCode uses
     * the identity hash, toString returns the simple name, and every other method returns answer
     * applied to the method name, ignoring its arguments. For example, the sticky event poster
     * built with { emptySet<String>() } returns an empty set from any method. A non-null answer of
     * the wrong type makes that call throw ClassCastException, and null for a primitive return
     * type throws NullPointerException. The unchecked cast holds because the proxy implements
     * exactly type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> outside(type: Class<T>, answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> type.simpleName
                else -> answer(method.name)
            }
        } as T
}
