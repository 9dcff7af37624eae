/*
 * Sets DiningFacetFormatter's package-visible glueTextUtil field on an existing instance.
 * injectMembers pulls a localizer from the provider on each call; the static injectGlueTextUtil
 * does the assignment without a provider, which lets DiningFacetFormatterFactory reuse it.
 */
package app.facet.status;

import dagger.MembersInjector;

import app.glue.GlueTextLocalizer;

import javax.inject.Provider;

public final class DiningFacetFormatterInjector implements MembersInjector<DiningFacetFormatter> {
  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public DiningFacetFormatterInjector(Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public void injectMembers(DiningFacetFormatter diningFacetFormatter) {
    // Each call reads the provider afresh, so repeat injections may set a different localizer.
    injectGlueTextUtil(diningFacetFormatter, glueTextUtilProvider.get());
  }

  public static void injectGlueTextUtil(DiningFacetFormatter instance, GlueTextLocalizer glueTextUtil) {
    // Overwrites any localizer the instance already has.
    instance.glueTextUtil = glueTextUtil;
  }
}
