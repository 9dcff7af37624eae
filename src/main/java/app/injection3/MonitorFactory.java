/*
 * Dagger factory for the NetworkMonitor. It holds one provider per dependency, and on every get()
 * it resolves them and calls AppModule.provideMonitor. That method constructs a new NetworkMonitor
 * from the context, the event bus and the reachability resolver. The factory keeps no instance of
 * its own; any caching comes from the component's @Singleton scoping, not from this class.
 */
package app.injection3;

import android.content.Context;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityResolver;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class MonitorFactory implements dagger.internal.Factory<NetworkMonitor> {
    private final Provider<Context> contextProvider;

    /**
     * Yields the Bus bound by AppModule.provideOttoBus, which is a StickyEventBus.
     */
    private final Provider<Bus> busProvider;

    private final Provider<CommonsEnvironment> commonsEnvironmentProvider;

    private final Provider<ReachabilityResolver> reachabilityUrlProvider;

    public MonitorFactory(Provider<Context> contextProvider, Provider<Bus> busProvider,
                          Provider<CommonsEnvironment> commonsEnvironmentProvider,
                          Provider<ReachabilityResolver> reachabilityUrlProvider) {
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.commonsEnvironmentProvider = commonsEnvironmentProvider;
        this.reachabilityUrlProvider = reachabilityUrlProvider;
    }

    public static MonitorFactory create(Provider<Context> contextProvider,
                                        Provider<Bus> busProvider,
                                        Provider<CommonsEnvironment> commonsEnvironmentProvider,
                                        Provider<ReachabilityResolver> reachabilityUrlProvider) {
        return new MonitorFactory(contextProvider, busProvider, commonsEnvironmentProvider, reachabilityUrlProvider);
    }

    public static NetworkMonitor provideMonitor(Context application, Bus bus,
                                                CommonsEnvironment connectivityEnvironment,
                                                ReachabilityResolver reachabilityUrl) {
        // A null monitor from the module throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideMonitor(application, bus, connectivityEnvironment, reachabilityUrl));
    }

    @Override
    public NetworkMonitor get() {
        // The providers are resolved in argument order each time get() runs.
        return provideMonitor(contextProvider.get(), busProvider.get(), commonsEnvironmentProvider.get(), reachabilityUrlProvider.get());
    }
}
