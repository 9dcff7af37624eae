/*
 * Builds the FacetCatalog with AppModule.provideNavRegistry from the Context and a
 * GlueTextLocalizer. Both are resolved again on each get(), and the result is checked for null but
 * not stored.
 */
package app.di;

import android.content.Context;

import app.facility.FacetCatalog;
import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacetCatalogFactory implements Factory<FacetCatalog> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Localizer passed to the module second; its provider, not this factory, decides its lifetime.
   */
  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public FacetCatalogFactory(AppModule module, Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  public static FacetCatalogFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    return new FacetCatalogFactory(module, contextProvider, glueTextUtilProvider);
  }

  public static FacetCatalog provideFacetCatalog(AppModule instance, Context context,
      GlueTextLocalizer glueTextUtil) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavRegistry(context, glueTextUtil));
  }

  @Override
  public FacetCatalog get() {
    // The Context is fetched before the localizer, matching the module's parameter order.
    return provideFacetCatalog(module, contextProvider.get(), glueTextUtilProvider.get());
  }
}
