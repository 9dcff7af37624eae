/*
 * Creates a CrashHelper from an Android Context and the AppSettings by calling
 * HKDLModule.provideCrashHelper with both. get() hands its two stored providers to
 * provideInstance, which resolves them and calls the static proxy. The proxy null-checks the
 * module result. Nothing is held between calls beyond the module and the two providers.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideCrashHelperFactory implements Factory<CrashHelper> {
  private final HKDLModule module;
  
  private final Provider<Context> contextProvider;
  
  private final Provider<AppSettings> appSettingsProvider;

  public HKDLModule_ProvideCrashHelperFactory(HKDLModule module, Provider<Context> contextProvider, Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public CrashHelper get() {
    return provideInstance(module, contextProvider, appSettingsProvider);
  }

  public static CrashHelper provideInstance(HKDLModule module, Provider<Context> contextProvider, Provider<AppSettings> appSettingsProvider) {
    // contextProvider is resolved before appSettingsProvider, following Java's left-to-right
    // argument evaluation. If the Context lookup fails, the settings are never requested.
    return proxyProvideCrashHelper(module, contextProvider.get(), appSettingsProvider.get());
  }

  public static HKDLModule_ProvideCrashHelperFactory create(HKDLModule module, Provider<Context> contextProvider, Provider<AppSettings> appSettingsProvider) {
    return new HKDLModule_ProvideCrashHelperFactory(module, contextProvider, appSettingsProvider);
  }

  public static CrashHelper proxyProvideCrashHelper(HKDLModule instance, Context context, AppSettings appSettings) {
    // A null CrashHelper from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCrashHelper(context, appSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
