/*
 * Dagger factory that exposes a DashboardOrderingSource as a CardSource by passing it through
 * DashboardModule.provideDashboardOrderingSource.
 */
package app.di;

import com.evtetec.wdpro.support.dashboard.CardSource;

import app.dashboard2.DashboardOrderingSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardOrderingCardSourceFactory implements Factory<CardSource> {
    private final DashboardModule module;

    /**
     * Fetched anew on each get(); the scope of its binding decides whether the same
     * DashboardOrderingSource comes back.
     */
    private final Provider<DashboardOrderingSource> dashboardOrderingSourceProvider;

    public DashboardOrderingCardSourceFactory(DashboardModule module,
                                              Provider<DashboardOrderingSource> dashboardOrderingSourceProvider) {
        this.module = module;
        this.dashboardOrderingSourceProvider = dashboardOrderingSourceProvider;
    }

    public static DashboardOrderingCardSourceFactory create(DashboardModule module,
                                                            Provider<DashboardOrderingSource> dashboardOrderingSourceProvider) {
        return new DashboardOrderingCardSourceFactory(module, dashboardOrderingSourceProvider);
    }

    public static CardSource provideDashboardOrderingCardSource(DashboardModule module,
                                                                DashboardOrderingSource dashboardOrderingSource) {
        // Four factories in this package yield a CardSource from DashboardModule, and this one
        // feeds it the ordering source. A null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideDashboardOrderingSource(dashboardOrderingSource));
    }

    @Override
    public CardSource get() {
        // No result is stored, so two get() calls can return different CardSource objects.
        return provideDashboardOrderingCardSource(module, dashboardOrderingSourceProvider.get());
    }
}
