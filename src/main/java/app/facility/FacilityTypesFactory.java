/*
 * Dagger factory that builds a FacilityTypeResolver from a facility type list and an optional
 * overriding resolver.
 */
package app.facility;

import java.util.List;

import javax.inject.Provider;

import app.facility.list.FacilityType;

public final class FacilityTypesFactory implements dagger.internal.Factory<FacilityTypeResolver> {
    private final Provider<List<FacilityType>> facilityTypesProvider;
    private final Provider<com.google.common.base.Optional<FacilityTypeResolver2>> facilityTypeOverridingResolverProvider;

    public FacilityTypesFactory(Provider<List<FacilityType>> provider, Provider<com.google.common.base.Optional<FacilityTypeResolver2>> provider2) {
        this.facilityTypesProvider = provider;
        this.facilityTypeOverridingResolverProvider = provider2;
    }

    public static FacilityTypesFactory create(Provider<List<FacilityType>> provider, Provider<com.google.common.base.Optional<FacilityTypeResolver2>> provider2) {
        return new FacilityTypesFactory(provider, provider2);
    }

    public static FacilityTypeResolver newInstance(List<FacilityType> list, com.google.common.base.Optional<FacilityTypeResolver2> overridingResolver) {
        return new FacilityTypeResolver(list, overridingResolver);
    }

    @Override
    public FacilityTypeResolver get() {
        // Each call asks both providers again and builds a new resolver, so nothing is cached
        // here; create and newInstance let callers build the factory or the resolver directly.
        return newInstance(this.facilityTypesProvider.get(), this.facilityTypeOverridingResolverProvider.get());
    }
}
