/*
 * Supplies a TrackingCache from the module's provideDefaultCache, which takes no inputs; get()
 * defers to the static provideFromModule, which throws NullPointerException on a null result.
 */
package app.dashboard.res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tracking.TrackingCache;

public final class ModuleBindingFactory implements Factory<TrackingCache> {
    private final FacilityUiModule module;

    public ModuleBindingFactory(FacilityUiModule facilityUiModule) {
        this.module = facilityUiModule;
    }

    public static ModuleBindingFactory create(FacilityUiModule facilityUiModule) {
        return new ModuleBindingFactory(facilityUiModule);
    }

    public static TrackingCache provideFromModule(FacilityUiModule facilityUiModule) {
        return Preconditions.checkNotNullFromProvides(facilityUiModule.provideDefaultCache());
    }

    @Override // javax.inject.Provider
    public TrackingCache get() {
        // No result is held here, so each call reaches the module again.
        return provideFromModule(this.module);
    }
}
