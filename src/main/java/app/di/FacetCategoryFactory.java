/*
 * Dagger factory that builds the FacilityTypeResolver2 from a FacetCatalog by calling
 * AppModule.provideNavEntriesRegistry.
 */
package app.di;

import app.facility.FacetCatalog;
import app.facility.FacilityTypeResolver2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacetCategoryFactory implements Factory<FacilityTypeResolver2> {
    private final AppModule module;

    /**
     * Supplies the FacetCatalog, which is fetched once per get() and passed to the module
     * unchanged.
     */
    private final Provider<FacetCatalog> facetCategoryConfigProvider;

    public FacetCategoryFactory(AppModule module,
                                Provider<FacetCatalog> facetCategoryConfigProvider) {
        this.module = module;
        this.facetCategoryConfigProvider = facetCategoryConfigProvider;
    }

    public static FacetCategoryFactory create(AppModule module,
                                              Provider<FacetCatalog> facetCategoryConfigProvider) {
        return new FacetCategoryFactory(module, facetCategoryConfigProvider);
    }

    public static FacilityTypeResolver2 provideFacetCategory(AppModule module,
                                                             FacetCatalog facetCategoryConfig) {
        // Throws NullPointerException if the module returns null; the static form serves callers
        // that already hold a FacetCatalog.
        return Preconditions.checkNotNullFromProvides(module.provideNavEntriesRegistry(facetCategoryConfig));
    }

    @Override
    public FacilityTypeResolver2 get() {
        // Nothing is stored, so repeated calls may yield different resolver objects unless the
        // binding is scoped.
        return provideFacetCategory(module, facetCategoryConfigProvider.get());
    }
}
