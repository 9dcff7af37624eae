/*
 * Dagger factory for ArcDocumentProviderFlow. On each get() it resolves a repository, a crash
 * helper and two coroutine dispatchers, then passes them to the constructor through newInstance.
 * The factory keeps only providers and builds a new flow object on every call.
 */
package branerel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import arc.ArcRepository;

import app.tracking.CrashHelper;

public final class ArcViewModelFactory implements Factory<ArcDocumentProviderFlow> {
    private final Provider<ArcRepository> arcRepositoryProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    /**
     * Both dispatcher providers have the type CoroutineDispatcher, so only position tells them
     * apart: this one is the third argument and the main dispatcher is the fourth.
     */
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;

    public ArcViewModelFactory(Provider<ArcRepository> arcRepositoryProvider,
                               Provider<CrashHelper> crashHelperProvider,
                               Provider<CoroutineDispatcher> coroutineDispatcherProvider,
                               Provider<CoroutineDispatcher> mainDispatcherProvider) {
        this.arcRepositoryProvider = arcRepositoryProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
    }

    public static ArcViewModelFactory create(Provider<ArcRepository> arcRepositoryProvider,
                                             Provider<CrashHelper> crashHelperProvider,
                                             Provider<CoroutineDispatcher> coroutineDispatcherProvider,
                                             Provider<CoroutineDispatcher> mainDispatcherProvider) {
        return new ArcViewModelFactory(arcRepositoryProvider, crashHelperProvider, coroutineDispatcherProvider, mainDispatcherProvider);
    }

    /**
     * Swapping the two dispatcher arguments would still compile, so this order must be kept
     * matching the ArcDocumentProviderFlow constructor by hand.
     */
    public static ArcDocumentProviderFlow newInstance(ArcRepository arcRepository, CrashHelper crashHelper,
                                              CoroutineDispatcher coroutineDispatcher, CoroutineDispatcher mainDispatcher) {
        return new ArcDocumentProviderFlow(arcRepository, crashHelper, coroutineDispatcher, mainDispatcher);
    }

    @Override
    public ArcDocumentProviderFlow get() {
        // Resolves all four providers before construction and passes the dispatcher providers in
        // field order.
        return newInstance(arcRepositoryProvider.get(), crashHelperProvider.get(), coroutineDispatcherProvider.get(), mainDispatcherProvider.get());
    }
}
