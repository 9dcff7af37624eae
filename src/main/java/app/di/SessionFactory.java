package app.di;

import briteRel.MobileOrderStatusProvider;

import c30.e_2;
import c30.i_2;

/**
 * Takes no providers. Every get() calls provideMobileOrderStatusSource again, so any reuse depends
 * on the module or the scope.
 */
public final class SessionFactory implements e_2<MobileOrderStatusProvider> {
    private final DashboardModule module;

    public SessionFactory(DashboardModule module) {
        this.module = module;
    }

    public static SessionFactory create(DashboardModule module) {
        return new SessionFactory(module);
    }

    public static MobileOrderStatusProvider provideSession(DashboardModule module) {
        return i_2.e(module.provideMobileOrderStatusSource());
    }

    @Override
    public MobileOrderStatusProvider get() {
        return provideSession(module);
    }
}
