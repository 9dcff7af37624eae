/*
 * Supplies AuthEnvironment by passing HKDLCoreEnvironmentModel, which implements AuthEnvironment,
 * to the sample module's provideAuthEnvironment. The model is fetched from environmentProvider on
 * each get(), so the returned value follows whatever that provider hands out.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;

import javax.inject.Provider;

public final class HKDLCoreSampleEnvironmentModule_ProvideAuthEnvironmentFactory implements Factory<AuthEnvironment> {
  /**
   * Keeping the module instance lets provideAuthEnvironment be an ordinary instance method of
   * HKDLCoreSampleEnvironmentModule.
   */
  private final HKDLCoreSampleEnvironmentModule module;

  private final Provider<HKDLCoreEnvironmentModel> environmentProvider;

  public HKDLCoreSampleEnvironmentModule_ProvideAuthEnvironmentFactory(
      HKDLCoreSampleEnvironmentModule module,
      Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AuthEnvironment get() {
    return provideAuthEnvironment(module, environmentProvider.get());
  }

  /**
   * create does no work beyond construction.
   */
  public static HKDLCoreSampleEnvironmentModule_ProvideAuthEnvironmentFactory create(
      HKDLCoreSampleEnvironmentModule module,
      Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    return new HKDLCoreSampleEnvironmentModule_ProvideAuthEnvironmentFactory(module, environmentProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static AuthEnvironment provideAuthEnvironment(HKDLCoreSampleEnvironmentModule instance,
      HKDLCoreEnvironmentModel environmentModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthEnvironment(environmentModel));
  }
}
