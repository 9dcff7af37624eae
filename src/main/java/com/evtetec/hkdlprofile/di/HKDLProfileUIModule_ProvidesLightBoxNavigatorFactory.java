/*
 * Turns a LightBoxSessionManager into a LightBoxNavigator through
 * HKDLProfileUIModule.providesLightBoxNavigator. It sits in a chain in this package: session to
 * session manager, then navigator, then profile navigation listener. get() resolves the manager
 * provider and delegates to the static providesLightBoxNavigator.
 */
package com.evtetec.hkdlprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlprofile.LightBoxNavigator;
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;

import javax.inject.Provider;

public final class HKDLProfileUIModule_ProvidesLightBoxNavigatorFactory implements Factory<LightBoxNavigator> {
    private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;
    private final HKDLProfileUIModule module;

    public HKDLProfileUIModule_ProvidesLightBoxNavigatorFactory(HKDLProfileUIModule module2, Provider<LightBoxSessionManager> lightBoxSessionManagerProvider2) {
        this.module = module2;
        this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider2;
    }

    @Override
    public LightBoxNavigator get() {
        // Resolves the session manager at call time, which may in turn resolve the session, bus
        // and Context providers behind it.
        return providesLightBoxNavigator(this.module, this.lightBoxSessionManagerProvider.get());
    }

    public static HKDLProfileUIModule_ProvidesLightBoxNavigatorFactory create(HKDLProfileUIModule module2, Provider<LightBoxSessionManager> lightBoxSessionManagerProvider2) {
        return new HKDLProfileUIModule_ProvidesLightBoxNavigatorFactory(module2, lightBoxSessionManagerProvider2);
    }

    public static LightBoxNavigator providesLightBoxNavigator(HKDLProfileUIModule instance, LightBoxSessionManager lightBoxSessionManager) {
        // checkNotNullFromProvides rejects a null navigator from the module with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesLightBoxNavigator(lightBoxSessionManager));
    }
}
