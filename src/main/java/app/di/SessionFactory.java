/*
 * Dagger factory for MobileOrderStatusProvider that needs only DashboardModule and calls its
 * provideMobileOrderStatusProvider() on each get().
 */
package app.di;

import briteRel.MobileOrderStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<MobileOrderStatusProvider> {
    private final DashboardModule module;

    public SessionFactory(DashboardModule module) {
        this.module = module;
    }

    public static SessionFactory create(DashboardModule module) {
        return new SessionFactory(module);
    }

    public static MobileOrderStatusProvider provideSession(DashboardModule module) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideMobileOrderStatusProvider());
    }

    @Override
    public MobileOrderStatusProvider get() {
        // No caching here; reuse, if any, comes from scoping.
        return provideSession(module);
    }
}
