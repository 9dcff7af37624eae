/*
 * Supplies a SharedPreferences object by giving the resolved Android Context to the module's
 * provideMmdpSharedPreferences$mmdp_api_release method. The context is fetched from
 * contextProvider on every get call. The module's result passes a null check before it is
 * returned.
 */
package com.evtetec.wdpro.mmdp.api.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MmdpDigitalPassModule_ProvideMmdpSharedPreferences$mmdp_api_releaseFactory implements Factory<SharedPreferences> {
  private final MmdpDigitalPassModule module;

  private final Provider<Context> contextProvider;

  public MmdpDigitalPassModule_ProvideMmdpSharedPreferences$mmdp_api_releaseFactory(MmdpDigitalPassModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideMmdpSharedPreferences$mmdp_api_release(module, contextProvider.get());
  }

  public static MmdpDigitalPassModule_ProvideMmdpSharedPreferences$mmdp_api_releaseFactory create(
      MmdpDigitalPassModule module, Provider<Context> contextProvider) {
    return new MmdpDigitalPassModule_ProvideMmdpSharedPreferences$mmdp_api_releaseFactory(module, contextProvider);
  }

  /**
   * Takes a context that is already resolved, so it can be called directly with any Context. If
   * the module returns null, a NullPointerException is thrown rather than a null preferences
   * object being returned.
   */
  public static SharedPreferences provideMmdpSharedPreferences$mmdp_api_release(
      MmdpDigitalPassModule instance, Context context) {
    // Guards the module's return value.
    return Preconditions.checkNotNullFromProvides(instance.provideMmdpSharedPreferences$mmdp_api_release(context));
  }
}
