/*
 * Dagger factory that builds a new MapFeatureStatus around the injected MapFeatureToggle each time
 * get is called. newInstance builds one directly from a ready toggle.
 */
package app.map3;

import mapfeature.MapFeatureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapFeatureFactory implements Factory<MapFeatureStatus> {
    private final Provider<MapFeatureToggle> mapFeatureToggleProvider;

    public MapFeatureFactory(Provider<MapFeatureToggle> mapFeatureToggleProvider) {
        this.mapFeatureToggleProvider = mapFeatureToggleProvider;
    }

    @Override
    public MapFeatureStatus get() {
        // The toggle provider is resolved on every call and a fresh status object is returned;
        // nothing is cached here.
        return newInstance(this.mapFeatureToggleProvider.get());
    }

    public static MapFeatureFactory create(Provider<MapFeatureToggle> mapFeatureToggleProvider) {
        return new MapFeatureFactory(mapFeatureToggleProvider);
    }

    public static MapFeatureStatus newInstance(MapFeatureToggle mapFeatureToggle) {
        return new MapFeatureStatus(mapFeatureToggle);
    }
}
