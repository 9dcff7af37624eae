/*
 * Builds DiningFacetFormatter objects in two steps: construction with a FacetCatalog, then field
 * injection of the localizer. get() reads the catalog provider, constructs through newInstance,
 * then sets glueTextUtil through DiningFacetFormatterInjector before returning. Skipping the
 * second step leaves the localizer null, and newInstance on its own performs only the first step.
 */
package app.facet.status;

import app.facility.FacetCatalog;
import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiningFacetFormatterFactory implements Factory<DiningFacetFormatter> {
  private final Provider<FacetCatalog> facetCategoryConfigProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public DiningFacetFormatterFactory(Provider<FacetCatalog> facetCategoryConfigProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.facetCategoryConfigProvider = facetCategoryConfigProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public DiningFacetFormatter get() {
    DiningFacetFormatter instance = newInstance(facetCategoryConfigProvider.get());
    // Must run after construction, because glueTextUtil is a field rather than a constructor
    // argument.
    DiningFacetFormatterInjector.injectGlueTextUtil(instance, glueTextUtilProvider.get());
    return instance;
  }

  public static DiningFacetFormatterFactory create(Provider<FacetCatalog> facetCategoryConfigProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    // Only stores the providers; get() does the building.
    return new DiningFacetFormatterFactory(facetCategoryConfigProvider, glueTextUtilProvider);
  }

  public static DiningFacetFormatter newInstance(FacetCatalog facetCategoryConfig) {
    // Leaves glueTextUtil null; callers must inject it themselves before calling getTitleText.
    return new DiningFacetFormatter(facetCategoryConfig);
  }
}
