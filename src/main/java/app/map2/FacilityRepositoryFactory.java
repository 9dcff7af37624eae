/*
 * Injection factory that assembles a FacilityFlowProvider from four dependencies. The constructor
 * keeps one provider per dependency, and each get() resolves all four in the order repository,
 * type resolver, category source, dispatcher, then hands them to newInstance, so every call yields
 * a fresh FacilityFlowProvider. The static create and newInstance let callers build either the
 * factory or the product directly.
 */
package app.map2;

import app.facility.FacilityTypeResolver;
import app.facility.data.CategorySource;
import app.facility.data.FacilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FacilityRepositoryFactory implements Factory<FacilityFlowProvider> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<CategorySource> facilityCategoryRepositoryProvider;
    private final Provider<FacilityRepository> facilityRepositoryProvider;
    private final Provider<FacilityTypeResolver> facilityTypeContainerProvider;

    /**
     * Parameter order here, in create and in newInstance must stay the same; the fields are
     * declared alphabetically, so their order says nothing about argument positions.
     */
    public FacilityRepositoryFactory(Provider<FacilityRepository> facilityRepositoryProvider, Provider<FacilityTypeResolver> facilityTypeContainerProvider, Provider<CategorySource> facilityCategoryRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.facilityRepositoryProvider = facilityRepositoryProvider;
        this.facilityTypeContainerProvider = facilityTypeContainerProvider;
        this.facilityCategoryRepositoryProvider = facilityCategoryRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static FacilityRepositoryFactory create(Provider<FacilityRepository> facilityRepositoryProvider, Provider<FacilityTypeResolver> facilityTypeContainerProvider, Provider<CategorySource> facilityCategoryRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new FacilityRepositoryFactory(facilityRepositoryProvider, facilityTypeContainerProvider, facilityCategoryRepositoryProvider, dispatcherProvider);
    }

    public static FacilityFlowProvider newInstance(FacilityRepository facilityRepository, FacilityTypeResolver facilityTypeContainer, CategorySource facilityCategoryRepository, CoroutineDispatcher dispatcher) {
        return new FacilityFlowProvider(facilityRepository, facilityTypeContainer, facilityCategoryRepository, dispatcher);
    }

    @Override // javax.inject.Provider
    public FacilityFlowProvider get() {
        // Providers are resolved only at call time, so whether a dependency is shared or new each
        // time depends on the provider passed in, not on this factory.
        return newInstance(this.facilityRepositoryProvider.get(), this.facilityTypeContainerProvider.get(), this.facilityCategoryRepositoryProvider.get(), this.dispatcherProvider.get());
    }
}
