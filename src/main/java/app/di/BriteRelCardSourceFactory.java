/*
 * Dagger factory that exposes a BriteRelCardSource as the general CardSource type by passing it
 * through DashboardModule.provideBriteRelCardSource.
 */
package app.di;

import com.evtetec.wdpro.support.dashboard.CardSource;

import app.dashboard2.BriteRelCardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BriteRelCardSourceFactory implements Factory<CardSource> {
    private final DashboardModule module;

    private final Provider<BriteRelCardSource> briteRelSourceProvider;

    public BriteRelCardSourceFactory(DashboardModule module,
                                      Provider<BriteRelCardSource> briteRelSourceProvider) {
        this.module = module;
        this.briteRelSourceProvider = briteRelSourceProvider;
    }

    public static BriteRelCardSourceFactory create(DashboardModule module,
                                                    Provider<BriteRelCardSource> briteRelSourceProvider) {
        return new BriteRelCardSourceFactory(module, briteRelSourceProvider);
    }

    /**
     * Static form for callers that already hold a BriteRelCardSource and need no Provider.
     */
    public static CardSource provideBriteRelCardSource(DashboardModule module,
                                                        BriteRelCardSource briteRelSource) {
        // Whatever DashboardModule returns is checked: a null result throws NullPointerException
        // instead of reaching code that expects a CardSource.
        return Preconditions.checkNotNullFromProvides(module.provideBriteRelCardSource(briteRelSource));
    }

    @Override
    public CardSource get() {
        // Fetches the BriteRelCardSource from its Provider on every call, so each get() receives
        // whatever instance that Provider's scope yields.
        return provideBriteRelCardSource(module, briteRelSourceProvider.get());
    }
}
