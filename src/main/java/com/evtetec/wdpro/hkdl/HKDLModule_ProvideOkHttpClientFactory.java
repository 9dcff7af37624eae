/*
 * Supplies the OkHttp client by passing the park Settings to HKDLModule.provideOkHttpClient each
 * time get is called.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.park.settings.Settings;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HKDLModule module;

  /**
   * Resolved only inside get, so constructing the factory neither creates nor reads any Settings.
   */
  private final Provider<Settings> settingsProvider;

  public HKDLModule_ProvideOkHttpClientFactory(HKDLModule module,
      Provider<Settings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideOkHttpClient(settingsProvider.get());
    // A null client from the module fails here with the standard message instead of reaching the
    // HTTP layer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(HKDLModule module,
      Provider<Settings> settingsProvider) {
    return new HKDLModule_ProvideOkHttpClientFactory(module, settingsProvider);
  }
}
