package app.injection3;

import dagger.Binds;
import dagger.BindsOptionalOf;
import dagger.Module;
import dagger.Provides;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityResolver;
import com.evtetec.wdpro.commons.settings.ReachabilityConfig;
import com.evtetec.wdpro.commons.settings.ReachabilityUrlSecretConfig;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.squareup.otto.Bus;

import java.util.Map;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import locale2.LocaleProvider;
import locale2.LocaleProviderImpl;
import app.auth.client.ConfigFetcher;
import app.facility.FacilityTypeResolver2;
import app.core.LifecycleListener;
import app.di4.Initializer;
import app.di4.ParkReservationCache;
import app.di4.ResortListSource;
import app.syrovik.account.HkdlAutoLoginHandler;
import app.welderel.DatabaseStateRegistry;
import app.welderel.WeldeRelDatabaseHolder;
import app.welderel.WeldeRelDatabaseManager;
import app.welderel.SessionIdSource;
import app.welderel.WeldeRelSessionProvider;
import app.welderel.WeldeRelManagerImpl;
import app.auth.client.OAuthConfigFetcher;
import viewmodelfactory.ViewModelFactory;

@Module
abstract public class AppModule {

    /**
     * The network monitor's reachability settings are optional: the app config gives the
     * reachability check; no secret config names a reachability URL here.
     */
    @BindsOptionalOf
    abstract ReachabilityConfig optionalReachabilityConfig();

    @BindsOptionalOf
    abstract ReachabilityUrlSecretConfig optionalReachabilityUrlSecretConfig();

    /**
     * The signed-in guest's database state: the dashboard and profile take it as optional.
     */
    @BindsOptionalOf
    abstract DatabaseStateRegistry optionalDatabaseStateRegistry();

    /**
     * The facility type override that FacilityTypeResolver consults first (app.di.AppModule binds it).
     */
    @BindsOptionalOf
    abstract FacilityTypeResolver2 optionalFacilityTypeResolver2();

    /**
     * Resort parts that the dashboard, the finder and the health check take as optional; the resort
     * has no park reservations, resort list or location lifecycle listener, so they stay absent.
     */
    @BindsOptionalOf
    abstract ParkReservationCache optionalParkReservationCache();

    @BindsOptionalOf
    abstract ResortListSource optionalResortListSource();

    @BindsOptionalOf
    abstract LifecycleListener optionalLocationLifecycleListener();

    /**
     * FinderActivity's start-up work: HkdlAutoLoginHandler signs a signed-in guest in again, then
     * fetches the subscription lists.
     */
    @BindsOptionalOf
    abstract Initializer optionalAutoLoginHandler();

    @Binds
    abstract Initializer bindAutoLoginHandler(HkdlAutoLoginHandler handler);

    /**
     * The guest database: WeldeRelManagerImpl opens it for a signed-in guest and follows the network.
     */
    @Binds
    @Singleton
    abstract DatabaseStateRegistry bindDatabaseStateRegistry(WeldeRelManagerImpl manager);

    @Binds
    @Singleton
    abstract WeldeRelDatabaseHolder bindWeldeRelDatabaseHolder(WeldeRelDatabaseManager manager);

    /**
     * The guest database's Sync Gateway session id (SessionProvider): WeldeRelSessionProvider asks the session endpoint.
     */
    @Binds
    abstract SessionIdSource bindSessionIdSource(WeldeRelSessionProvider provider);

    /**
     * The commons map bounds are the app's map configuration.
     */
    @Binds
    abstract com.evtetec.wdpro.commons.MapConfiguration bindMapConfiguration(app.config3.MapConfiguration mapConfiguration);

    /**
     * The map screens' and the energy tracker's view of the same map configuration.
     */
    @Binds
    abstract app.infowindow.MapConfiguration bindInfoWindowMapConfiguration(app.config3.MapConfiguration mapConfiguration);

    @Named("MainThreadHandler")
    @Singleton
    @Provides
    static Handler provideMainThreadHandler() {
        // Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
        return new Handler(Looper.getMainLooper());
    }

    @Singleton
    @Provides
    static Bus provideOttoBus() {
        // Built as the concrete g_2 so that the cast in provideOttoBusImpl succeeds for this Bus.
        return new com.squareup.otto.StickyEventBus();
    }

    @Singleton
    @Provides
    static CoroutineDispatcher provideDefaultDispatcher() {
        return Dispatchers.getDefault();
    }

    @Named("ioDispatcher")
    @Singleton
    @Provides
    static CoroutineDispatcher provideIoDispatcher() {
        return Dispatchers.getIO();
    }

    @Provides
    static LocaleProvider provideTaskRunner() {
        return new LocaleProviderImpl();
    }

    @Named("mainDispatcher")
    @Singleton
    @Provides
    static CoroutineDispatcher provideMainDispatcher() {
        return Dispatchers.getMain();
    }

    @Singleton
    @Provides
    static NetworkMonitor provideMonitor(Context application,
                                         Bus bus,
                                         CommonsEnvironment connectivityEnvironment,
                                         ReachabilityResolver reachabilityUrl) {
        return new NetworkMonitor(application, bus, reachabilityUrl);
    }

    @Singleton
    @Provides
    static ConfigFetcher provideProxy(ProxyFactory proxyFactory,
                                          OAuthConfigFetcher remoteConfigApiClient) {
        // Callers get whatever createProxy returns for the client, not the OAuthConfigFetcher
        // itself.
        return proxyFactory.createProxy(remoteConfigApiClient);
    }

    @Singleton
    @Provides
    static com.squareup.otto.StickyEventBus provideOttoBusImpl(Bus bus) {
        // Throws ClassCastException if the Bus binding is ever switched to another Bus type.
        return (com.squareup.otto.StickyEventBus) bus;
    }

    @Singleton
    @Provides
    static ViewModelProvider.Factory provideViewModelFactory(@Named("view_models") Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return new ViewModelFactory(viewModels);
    }
}
