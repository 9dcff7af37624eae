/*
 * Creates the profile configuration for Dagger. get resolves the nav entries builder provider and
 * then the service provider, and passes both to the static provide, which calls the module's
 * configuration method. A null return becomes a NullPointerException. Nothing is cached, so every
 * get builds the configuration through the module again.
 */
package app.di;

import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.hkdlprofile.HKDLProfileNavEntriesBuilderProviderImpl;
import com.evtetec.hkdlprofile.HKDLProfileServiceProviderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the HKDLProfileConfiguration from the nav entries builder provider and the profile
 * service provider through ProfileModule. ProfileModule's authentication manager and deep link
 * handler both take this configuration.
 */
public final class ProfileConfigurationFactory implements Factory<HKDLProfileConfiguration> {
  private final ProfileModule module;

  private final Provider<HKDLProfileNavEntriesBuilderProviderImpl> hKDLProfileNavEntriesBuilderProvider;

  private final Provider<HKDLProfileServiceProviderImpl> hkDLProfileServiceProviderImplProvider;

  /**
   * Keeps both providers unresolved; neither implementation is created until get runs.
   */
  public ProfileConfigurationFactory(ProfileModule module,
      Provider<HKDLProfileNavEntriesBuilderProviderImpl> hKDLProfileNavEntriesBuilderProvider,
      Provider<HKDLProfileServiceProviderImpl> hkDLProfileServiceProviderImplProvider) {
    this.module = module;
    this.hKDLProfileNavEntriesBuilderProvider = hKDLProfileNavEntriesBuilderProvider;
    this.hkDLProfileServiceProviderImplProvider = hkDLProfileServiceProviderImplProvider;
  }

  public static ProfileConfigurationFactory create(ProfileModule module,
      Provider<HKDLProfileNavEntriesBuilderProviderImpl> hKDLProfileNavEntriesBuilderProvider,
      Provider<HKDLProfileServiceProviderImpl> hkDLProfileServiceProviderImplProvider) {
    return new ProfileConfigurationFactory(module, hKDLProfileNavEntriesBuilderProvider, hkDLProfileServiceProviderImplProvider);
  }

  /**
   * The parameter order follows the module method: the nav entries builder first, then the service
   * provider; callers holding both instances can skip the providers.
   */
  public static HKDLProfileConfiguration provide(ProfileModule module,
      HKDLProfileNavEntriesBuilderProviderImpl hkdlProfileNavEntriesBuilderProvider,
      HKDLProfileServiceProviderImpl hkdlProfileServiceProviderImpl) {
    return Preconditions.checkNotNullFromProvides(module.provideHKDLProfileConfiguration(hkdlProfileNavEntriesBuilderProvider, hkdlProfileServiceProviderImpl));
  }

  @Override
  public HKDLProfileConfiguration get() {
    // Java evaluates these arguments left to right, so the nav entries builder is obtained before
    // the service provider.
    return provide(module, hKDLProfileNavEntriesBuilderProvider.get(), hkDLProfileServiceProviderImplProvider.get());
  }
}
