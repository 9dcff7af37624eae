/*
 * Builds a LightBoxSessionManager through HKDLProfileUIModule.provideLightBoxSessionManager. It
 * depends on the LightBoxSession that the session factory in this package builds from a
 * NetworkMonitor, and its result in turn feeds the LightBoxNavigator factory. get() resolves the
 * three providers and passes them, with the module, to the static helper.
 */
package com.evtetec.hkdlprofile.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlprofile.lightbox.LightBoxSession;
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

/**
 * Supplies LightBoxSessionManager. It needs a LightBoxSession, a StickyEventBus and a Context, all
 * resolved on each get().
 */
public final class HKDLProfileUIModule_ProvideLightBoxSessionManagerFactory implements Factory<LightBoxSessionManager> {
    /**
     * The fields are declared in a different order from the constructor parameters, but each is
     * assigned by name, so the order of declaration has no effect.
     */
    private final Provider<StickyEventBus> busProvider;
    private final Provider<Context> contextProvider;
    private final Provider<LightBoxSession> lightBoxSessionProvider;
    private final HKDLProfileUIModule module;

    /**
     * Parameter order is module, session, bus, context, and create() and the static helper follow
     * the same order.
     */
    public HKDLProfileUIModule_ProvideLightBoxSessionManagerFactory(HKDLProfileUIModule module2, Provider<LightBoxSession> lightBoxSessionProvider2, Provider<StickyEventBus> busProvider2, Provider<Context> contextProvider2) {
        this.module = module2;
        this.lightBoxSessionProvider = lightBoxSessionProvider2;
        this.busProvider = busProvider2;
        this.contextProvider = contextProvider2;
    }

    @Override
    public LightBoxSessionManager get() {
        // Java evaluates arguments left to right, so the LightBoxSession provider is resolved
        // before the bus and the Context providers.
        return provideLightBoxSessionManager(this.module, this.lightBoxSessionProvider.get(), this.busProvider.get(), this.contextProvider.get());
    }

    public static HKDLProfileUIModule_ProvideLightBoxSessionManagerFactory create(HKDLProfileUIModule module2, Provider<LightBoxSession> lightBoxSessionProvider2, Provider<StickyEventBus> busProvider2, Provider<Context> contextProvider2) {
        return new HKDLProfileUIModule_ProvideLightBoxSessionManagerFactory(module2, lightBoxSessionProvider2, busProvider2, contextProvider2);
    }

    public static LightBoxSessionManager provideLightBoxSessionManager(HKDLProfileUIModule instance, LightBoxSession lightBoxSession, StickyEventBus bus, Context context) {
        // checkNotNullFromProvides turns a null manager from the module into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLightBoxSessionManager(lightBoxSession, bus, context));
    }
}
