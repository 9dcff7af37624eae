/*
 * Assembles the HttpApiClient from four inputs: an OkHttp client adapter, a decoder, the
 * park-level Settings and the locale. Each get resolves all four providers and passes them to
 * HKDLModule.provideHttpApiClient, then rejects a null result. The Settings type here is the one
 * the settings factory in this package derives from HKDLSettings.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter;
import com.evtetec.wdpro.park.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvideHttpApiClientFactory implements Factory<HttpApiClient> {
  private final HKDLModule module;

  private final Provider<OkHttpClientAdapter> adapterProvider;

  private final Provider<Decoder> decoderProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<DisneyLocale> localeProvider;

  /**
   * Each provider is stored as given and resolved only in get, so nothing is built when the
   * factory is constructed.
   */
  public HKDLModule_ProvideHttpApiClientFactory(HKDLModule module,
      Provider<OkHttpClientAdapter> adapterProvider, Provider<Decoder> decoderProvider,
      Provider<Settings> settingsProvider, Provider<DisneyLocale> localeProvider) {
    assert module != null;
    this.module = module;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert decoderProvider != null;
    this.decoderProvider = decoderProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public HttpApiClient get() {
    // Java evaluates the arguments left to right, so the adapter provider is resolved first and
    // the locale provider last. A failure in an earlier one stops the later ones from being asked.
    HttpApiClient provided = module.provideHttpApiClient(adapterProvider.get(), decoderProvider.get(), settingsProvider.get(), localeProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpApiClient> create(HKDLModule module,
      Provider<OkHttpClientAdapter> adapterProvider, Provider<Decoder> decoderProvider,
      Provider<Settings> settingsProvider, Provider<DisneyLocale> localeProvider) {
    return new HKDLModule_ProvideHttpApiClientFactory(module, adapterProvider, decoderProvider, settingsProvider, localeProvider);
  }
}
