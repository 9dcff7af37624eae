/*
 * Creates a MoreTeldeRiaViewModel for Dagger in two steps. First, get() resolves ten providers,
 * wrapping only the ItineraryCacheApiClient one in DoubleCheck.lazy, and passes them to
 * newInstance, which calls the constructor. Second, it sets the FeatureFlagDataHandler on the new
 * object through FeatureFlagMembersInjector. The eleventh provider is therefore used only after
 * construction, never as a constructor argument. create() and the constructor just store the
 * providers.
 */
package app.injection2;

import android.content.Context;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ma.das.api.DasApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.glue.AppVersionChecker;
import app.facility.data.TeldeRiaSource;
import app.badging.BadgeCounterViewModel;
import plugin.registry.ItineraryCacheApiClient;
import app.facility.data.ExperienceSource;
import app.tracking.CrashHelper;
import featureflags.FeatureFlagDataHandler;
import app.support.FeatureFlagMembersInjector;

public final class MoreTeldeRiaControllerFactory implements Factory<MoreTeldeRiaViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<AppVersionChecker> appVersionUtilsProvider;
    private final Provider<TeldeRiaSource> moreTeldeRiaRepositoryProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<BadgeCounterViewModel> badgeCounterViewModelProvider;
    private final Provider<DasApi> dasApiProvider;
    private final Provider<ItineraryCacheApiClient> itineraryCacheApiClientProvider;
    private final Provider<ExperienceSource> experienceRepositoryProvider;
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<FeatureFlagDataHandler> featureFlagDataHandlerProvider;

    /**
     * Takes eleven providers while newInstance takes ten values; provider11 is kept only for the
     * injection step in get().
     */
    public MoreTeldeRiaControllerFactory(Provider<Context> provider, Provider<AppVersionChecker> provider2, Provider<TeldeRiaSource> provider3, Provider<AuthenticationManager> provider4, Provider<BadgeCounterViewModel> provider5, Provider<DasApi> provider6, Provider<ItineraryCacheApiClient> provider7, Provider<ExperienceSource> provider8, Provider<CoroutineDispatcher> provider9, Provider<CrashHelper> provider10, Provider<FeatureFlagDataHandler> provider11) {
        this.contextProvider = provider;
        this.appVersionUtilsProvider = provider2;
        this.moreTeldeRiaRepositoryProvider = provider3;
        this.authenticationManagerProvider = provider4;
        this.badgeCounterViewModelProvider = provider5;
        this.dasApiProvider = provider6;
        this.itineraryCacheApiClientProvider = provider7;
        this.experienceRepositoryProvider = provider8;
        this.coroutineDispatcherProvider = provider9;
        this.crashHelperProvider = provider10;
        this.featureFlagDataHandlerProvider = provider11;
    }

    public static MoreTeldeRiaControllerFactory create(Provider<Context> provider, Provider<AppVersionChecker> provider2, Provider<TeldeRiaSource> provider3, Provider<AuthenticationManager> provider4, Provider<BadgeCounterViewModel> provider5, Provider<DasApi> provider6, Provider<ItineraryCacheApiClient> provider7, Provider<ExperienceSource> provider8, Provider<CoroutineDispatcher> provider9, Provider<CrashHelper> provider10, Provider<FeatureFlagDataHandler> provider11) {
        return new MoreTeldeRiaControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Returns an object whose FeatureFlagDataHandler has not been set. Code that calls this
     * directly instead of get() must call FeatureFlagMembersInjector.injectFeatureFlagDataHandler
     * itself to get the same result.
     */
    public static MoreTeldeRiaViewModel newInstance(Context context, AppVersionChecker appVersionUtils, TeldeRiaSource moreTeldeRiaRepository, AuthenticationManager authenticationManager, BadgeCounterViewModel badgeCounterViewModel, DasApi dasApi, Lazy<ItineraryCacheApiClient> lazy, ExperienceSource experienceRepository, CoroutineDispatcher coroutineDispatcher, CrashHelper crashHelper) {
        return new MoreTeldeRiaViewModel(context, appVersionUtils, moreTeldeRiaRepository, authenticationManager, badgeCounterViewModel, dasApi, lazy, experienceRepository, coroutineDispatcher, crashHelper);
    }

    @Override // javax.inject.Provider
    public MoreTeldeRiaViewModel get() {
        // Arguments are fetched left to right, and every one except the itinerary client is
        // created here, so an exception from any of them stops get() before the view model exists.
        // The Lazy is new on each call, so each view model resolves its own
        // ItineraryCacheApiClient at most once, on first use.
        MoreTeldeRiaViewModel newInstance = newInstance(this.contextProvider.get(), this.appVersionUtilsProvider.get(), this.moreTeldeRiaRepositoryProvider.get(), this.authenticationManagerProvider.get(), this.badgeCounterViewModelProvider.get(), this.dasApiProvider.get(), DoubleCheck.lazy(this.itineraryCacheApiClientProvider), this.experienceRepositoryProvider.get(), this.coroutineDispatcherProvider.get(), this.crashHelperProvider.get());
        // Runs after the constructor has returned, so the handler is not available to the
        // constructor body; it needs the finished instance as its target.
        FeatureFlagMembersInjector.injectFeatureFlagDataHandler(newInstance, this.featureFlagDataHandlerProvider.get());
        // Returns the injected instance, a new one on every call.
        return newInstance;
    }
}
