/*
 * Builds CountryCodePrefs from a WeakReference to the application Context and a Gson instance,
 * which are fetched from their providers whenever get is called.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public final class CountryCodePrefs_Factory implements Factory<CountryCodePrefs> {
  private final Provider<WeakReference<Context>> appContextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Returns a new CountryCodePrefs each time. The WeakReference is handed over unread, so a
   * cleared referent is not detected at this point.
   */
  @Override
  public CountryCodePrefs get() {
    return newInstance(appContextProvider.get(), gsonProvider.get());
  }

  private CountryCodePrefs_Factory(Provider<WeakReference<Context>> appContextProvider,
      Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Because the constructor is private, this is the only way to get this factory.
   */
  public static CountryCodePrefs_Factory create(Provider<WeakReference<Context>> appContextProvider,
      Provider<Gson> gsonProvider) {
    return new CountryCodePrefs_Factory(appContextProvider, gsonProvider);
  }

  public static CountryCodePrefs newInstance(WeakReference<Context> appContext, Gson gson) {
    return new CountryCodePrefs(appContext, gson);
  }
}
