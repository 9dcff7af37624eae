/*
 * Builds AnonymousConfigurationSavedPrefs from an Android Context and a Gson instance. Both are
 * pulled from providers on each get call and passed to newInstance.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.google.gson.Gson;

public final class AnonymousConfigurationSavedPrefs_Factory implements Factory<AnonymousConfigurationSavedPrefs> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * No instance is kept, so two calls yield two separate prefs objects. The Context is passed as a
   * plain reference, unlike the WeakReference used by the other prefs factory in this package.
   */
  @Override
  public AnonymousConfigurationSavedPrefs get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  private AnonymousConfigurationSavedPrefs_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AnonymousConfigurationSavedPrefs_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AnonymousConfigurationSavedPrefs_Factory(contextProvider, gsonProvider);
  }

  public static AnonymousConfigurationSavedPrefs newInstance(Context context, Gson gson) {
    return new AnonymousConfigurationSavedPrefs(context, gson);
  }
}
