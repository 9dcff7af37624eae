/*
 * Supplies a FeatureFlagDataHandler on demand by asking FeatureFlagModule's
 * provideFeatureFlagChecker to build one from a Context, an AuthenticationDataProvider and an
 * ExperienceSource. The instance form keeps the module and three providers and resolves the
 * providers again on every get(). The static provideExperienceService lets a caller pass values it
 * has already resolved. Both paths end in the same null check.
 */
package app.featureflag;

import android.content.Context;

import app.facility.data.ExperienceSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;

import featureflags.FeatureFlagDataHandler;

import javax.inject.Provider;

public final class ExperienceServiceFactory implements Factory<FeatureFlagDataHandler> {
  private final FeatureFlagModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationDataProvider> authenticationDataProvider;

  private final Provider<ExperienceSource> experienceRepositoryProvider;

  /**
   * Only stores the providers, so no dependency is fetched until get() runs.
   */
  public ExperienceServiceFactory(FeatureFlagModule module, Provider<Context> contextProvider,
      Provider<AuthenticationDataProvider> authenticationDataProvider,
      Provider<ExperienceSource> experienceRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticationDataProvider = authenticationDataProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
  }

  public static ExperienceServiceFactory create(FeatureFlagModule module,
      Provider<Context> contextProvider,
      Provider<AuthenticationDataProvider> authenticationDataProvider,
      Provider<ExperienceSource> experienceRepositoryProvider) {
    return new ExperienceServiceFactory(module, contextProvider, authenticationDataProvider, experienceRepositoryProvider);
  }

  public static FeatureFlagDataHandler provideExperienceService(FeatureFlagModule module,
      Context context, AuthenticationDataProvider authenticationDataProvider,
      ExperienceSource experienceRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null handler from either path.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagChecker(context, authenticationDataProvider, experienceRepository));
  }

  @Override
  public FeatureFlagDataHandler get() {
    return provideExperienceService(module, contextProvider.get(), authenticationDataProvider.get(), experienceRepositoryProvider.get());
  }
}
