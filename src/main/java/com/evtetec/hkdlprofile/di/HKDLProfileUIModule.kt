/*
 * Dagger module that wires the profile UI graph. The singleton providers form a chain: the network
 * monitor feeds LightBoxSession, which with the sticky event bus and context feeds
 * LightBoxSessionManager, then LightBoxNavigator, then HKDLProfileNavigationListener, which the
 * Navigator.NavigationListener wraps. The API service and the environment are singletons too, so
 * every injection shares one instance. The remote data sources and use cases have no scope, so
 * each injection builds new ones.
 */
package com.evtetec.hkdlprofile.di

import android.content.Context

import app.deeplink.DeepLinkDispatcher
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlprofile.LightBoxNavigator
import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteQrCodeDataSource
import com.evtetec.hkdlprofile.domain.ProfileResourceUseCase
import com.evtetec.hkdlprofile.domain.ProfileUseCase
import com.evtetec.hkdlprofile.lightbox.LightBoxSession
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager
import com.evtetec.hkdlprofile.listeners.HKDLProfileNavigationListener
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
import com.evtetec.hkdlprofile.model.hkdlProfileEnvironment
import com.evtetec.hkdlprofile.network.ProfileApiService
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import javax.inject.Singleton

import com.squareup.otto.StickyEventBus
import dagger.Module
import dagger.Provides

@Module
@Instrumented
class HKDLProfileUIModule {

    /**
     * Log tag used by provideLightBoxSession; it is a var, so it can be reassigned after
     * construction.
     */
    var TAG = HKDLProfileUIModule::class.java.simpleName

    @Provides
    @Singleton
    fun provideLightBoxSession(reachabilityMonitor: NetworkMonitor?): LightBoxSession {
        // The !! throws a NullPointerException when the bound monitor is null, so a null monitor
        // fails graph creation rather than reaching LightBoxSession.
        val tmp = LightBoxSession(reachabilityMonitor!!)
        LogInstrumentation.d(TAG, "provideLightBoxSession: ")
        return tmp
    }

    /**
     * Receives the same singleton LightBoxSession, so the session and the manager share one state.
     */
    @Provides
    @Singleton
    fun provideLightBoxSessionManager(
        lightBoxSession: LightBoxSession,
        bus: StickyEventBus,
        context: Context
    ): LightBoxSessionManager = LightBoxSessionManager(lightBoxSession, bus, context)

    @Provides
    @Singleton
    fun providesProfileNavigationListener(lightBoxNavigator: LightBoxNavigator): HKDLProfileNavigationListener =
        HKDLProfileNavigationListener(lightBoxNavigator)

    /**
     * Adapts the profile navigation listener to the valdelio location callback. A deep link whose
     * host or scheme names the profile goes to the deep link dispatcher; every other detail
     * config, character or not, ends up passed to onNavigate.
     */
    @Singleton
    @Provides
    fun providesNavigationListener(navigationListener: HKDLProfileNavigationListener, dispatcher: DeepLinkDispatcher): Navigator.NavigationListener =
        Navigator.NavigationListener { titleBar, detailConfig ->
            if (detailConfig is DeepLinkNavigationEntry) {
                // The target URI is what gets tested below and forwarded to the dispatcher.
                val deepLinkUri = detailConfig.target
                with(deepLinkUri) {
                    // contains matches substrings, and a match in either host or scheme is enough,
                    // e.g. a scheme of "myprofile" routes to the dispatcher even if the host is
                    // unrelated.
                    if (host.contains("profile") || scheme.contains("profile")) {
                        dispatcher.handleDeepLink(titleBar.activity, DeepLinkData(deepLinkUri, detailConfig.bundle))
                        // Returning true from the lambda skips onNavigate, so a matched link is
                        // handled only by the dispatcher.
                        return@NavigationListener true
                    }
                }
            }
            // For every entry not routed above, the profile listener's return value becomes the
            // lambda's result.
            navigationListener.onNavigate(titleBar, detailConfig)
        }

    /**
     * The return type is inferred as LightBoxNavigator, which is the binding that
     * providesProfileNavigationListener consumes.
     */
    @Provides
    @Singleton
    fun providesLightBoxNavigator(lightBoxSessionManager: LightBoxSessionManager) =
        LightBoxNavigator(lightBoxSessionManager)

    /**
     * Builds the ProfileApiService implementation from whatever uds() returns; the singleton scope
     * keeps it to one instance per component.
     */
    @Provides
    @Singleton
    fun provideProfileAPIService(retrofitManager: HKDLRetrofitManager): ProfileApiService =
        retrofitManager.uds().create(ProfileApiService::class.java)

    /**
     * The environment is read from the context extension once and then cached by the singleton
     * scope.
     */
    @Provides
    @Singleton
    fun provideHKDLProfileEnvironment(context: Context): HKDLProfileEnvironment =
        context.hkdlProfileEnvironment()

    //----------------------- remote -----------------------
    @Provides
    fun provideRemoteLoginDataSource(networkManager: NetworkManager) =
        RemoteLoginDataSource(networkManager)

    /**
     * Has no scope, so each injection gets a new data source over the shared NetworkManager.
     */
    @Provides
    fun provideDashboardDataSource(networkManager: NetworkManager) =
        RemoteDashboardDataSource(networkManager)

    /**
     * Has no scope, like the other remote data sources.
     */
    @Provides
    fun provideCollectableDataSource(networkManager: NetworkManager) =
        RemoteCollectableDataSource(networkManager)

    //----------------------- Use Cases -----------------------
    @Provides
    fun provideProfileUseCase(
        context: Context,
        remoteLoginDataSource: RemoteLoginDataSource,
        remoteDashboardDataSource: RemoteDashboardDataSource,
        remoteCollectableDataSource: RemoteCollectableDataSource,
    ): ProfileUseCase = ProfileUseCase(
        context,
        remoteLoginDataSource,
        remoteDashboardDataSource,
        remoteCollectableDataSource
    )

    /**
     * Has no scope, so each injection builds a new use case around the QR code data source.
     */
    @Provides
    fun provideProfileResourceUseCase(remoteQrCodeDataSource: RemoteQrCodeDataSource) =
        ProfileResourceUseCase(remoteQrCodeDataSource)
}
