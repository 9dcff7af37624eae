/*
 * Builds a BrazeFeedbackHandler for Dagger from six stored providers. get() resolves five of them
 * immediately and wraps only the AuthenticationManager provider in DoubleCheck.lazy. It then
 * passes all six to newInstance, which calls the constructor with the same argument order.
 */
package app.injection2;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import analytics.FeedbackService;
import analytics.FeedbackConfig;
import app.permissions3.PermissionStatus;
import app.braze.BrazeEventTracker;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackManagerFactory implements Factory<BrazeFeedbackHandler> {
    private final Provider<FeedbackService> feedbackHandlerProvider;
    private final Provider<FeedbackConfig> feedbackConfigProvider;
    private final Provider<PermissionStatus> apptentiveSignInHandlerProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<LocationMonitor> locationMonitorProvider;
    private final Provider<BrazeEventTracker> brazeCustomEventsProvider;

    /**
     * Only stores the providers; no dependency is created until get() runs.
     */
    public FeedbackManagerFactory(Provider<FeedbackService> provider, Provider<FeedbackConfig> provider2, Provider<PermissionStatus> provider3, Provider<AuthenticationManager> provider4, Provider<LocationMonitor> provider5, Provider<BrazeEventTracker> provider6) {
        this.feedbackHandlerProvider = provider;
        this.feedbackConfigProvider = provider2;
        this.apptentiveSignInHandlerProvider = provider3;
        this.authenticationManagerProvider = provider4;
        this.locationMonitorProvider = provider5;
        this.brazeCustomEventsProvider = provider6;
    }

    public static FeedbackManagerFactory create(Provider<FeedbackService> provider, Provider<FeedbackConfig> provider2, Provider<PermissionStatus> provider3, Provider<AuthenticationManager> provider4, Provider<LocationMonitor> provider5, Provider<BrazeEventTracker> provider6) {
        return new FeedbackManagerFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * The authenticationManager parameter is a Lazy, so a caller building the handler directly
     * must supply one, for example DoubleCheck.lazy over a provider, rather than a plain
     * AuthenticationManager.
     */
    public static BrazeFeedbackHandler newInstance(FeedbackService feedbackHandler, FeedbackConfig feedbackConfig, PermissionStatus apptentiveSignInHandler, Lazy<AuthenticationManager> authenticationManager, LocationMonitor locationMonitor, BrazeEventTracker brazeCustomEvents) {
        return new BrazeFeedbackHandler(feedbackHandler, feedbackConfig, apptentiveSignInHandler, authenticationManager, locationMonitor, brazeCustomEvents);
    }

    @Override // javax.inject.Provider
    public BrazeFeedbackHandler get() {
        // A new handler and a new Lazy are made on each call, so the AuthenticationManager is
        // fetched at most once per handler, and only when that handler reads it. An exception from
        // any of the five eager providers propagates before the handler exists.
        return newInstance(this.feedbackHandlerProvider.get(), this.feedbackConfigProvider.get(), this.apptentiveSignInHandlerProvider.get(), DoubleCheck.lazy(this.authenticationManagerProvider), this.locationMonitorProvider.get(), this.brazeCustomEventsProvider.get());
    }
}
