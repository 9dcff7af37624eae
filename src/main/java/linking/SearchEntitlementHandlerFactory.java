/*
 * Dagger factory that builds a GamLookupUseCase from a Context, a GlueTextLocalizer and a
 * GamSearchApi. get() reads each provider at call time and hands the values to newInstance, which
 * constructs a new GamLookupUseCase on each call; create() only stores the providers.
 * ExperienceSearchHandlerFactory needs this type for its view model.
 */
package linking;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchEntitlementHandlerFactory implements Factory<GamLookupUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  private final Provider<GamSearchApi> searchEntitlementApiProvider;

  public SearchEntitlementHandlerFactory(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider,
      Provider<GamSearchApi> searchEntitlementApiProvider) {
    this.contextProvider = contextProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
    this.searchEntitlementApiProvider = searchEntitlementApiProvider;
  }

  @Override
  public GamLookupUseCase get() {
    // Arguments go in the order context, glueTextUtil, searchEntitlementApi, to match the
    // GamLookupUseCase constructor.
    return newInstance(contextProvider.get(), glueTextUtilProvider.get(), searchEntitlementApiProvider.get());
  }

  public static SearchEntitlementHandlerFactory create(Provider<Context> contextProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider,
      Provider<GamSearchApi> searchEntitlementApiProvider) {
    return new SearchEntitlementHandlerFactory(contextProvider, glueTextUtilProvider, searchEntitlementApiProvider);
  }

  public static GamLookupUseCase newInstance(Context context, GlueTextLocalizer glueTextUtil,
      GamSearchApi searchEntitlementApi) {
    return new GamLookupUseCase(context, glueTextUtil, searchEntitlementApi);
  }
}
