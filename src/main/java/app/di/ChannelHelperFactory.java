/*
 * Dagger factory for DashboardSubscriber that needs nothing but DashboardModule2, whose
 * provideChannelHelper() builds the value on each get().
 */
package app.di;

import app.di3.DashboardSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelHelperFactory implements Factory<DashboardSubscriber> {
    private final DashboardModule2 module;

    public ChannelHelperFactory(DashboardModule2 module) {
        this.module = module;
    }

    public static ChannelHelperFactory create(DashboardModule2 module) {
        return new ChannelHelperFactory(module);
    }

    public static DashboardSubscriber provideChannelHelper(DashboardModule2 module) {
        // Throws NullPointerException if the module returns null; the static form lets a caller
        // that already holds the module skip the factory.
        return Preconditions.checkNotNullFromProvides(module.provideChannelHelper());
    }

    @Override
    public DashboardSubscriber get() {
        return provideChannelHelper(module);
    }
}
