/*
 * Gives Dagger a Factory for ConnectivityManager that asks MmdpActivityModule on every get. The
 * call passes through provideInstance and the proxy method. The proxy rejects a null result from
 * provideConnectivityManager$mmdp_lib_release by throwing a NullPointerException with the given
 * message.
 */
package com.evtetec.wdpro.mmdp.di.header;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpActivityModule_ProvideConnectivityManager$mmdp_lib_releaseFactory implements Factory<ConnectivityManager> {
  private final MmdpActivityModule module;

  public MmdpActivityModule_ProvideConnectivityManager$mmdp_lib_releaseFactory(
      MmdpActivityModule module) {
    this.module = module;
  }

  /**
   * No caching happens here; each call goes back to the module for a ConnectivityManager.
   */
  @Override
  public ConnectivityManager get() {
    return provideInstance(module);
  }

  public static MmdpActivityModule_ProvideConnectivityManager$mmdp_lib_releaseFactory create(
      MmdpActivityModule module) {
    return new MmdpActivityModule_ProvideConnectivityManager$mmdp_lib_releaseFactory(module);
  }

  public static ConnectivityManager provideInstance(MmdpActivityModule module) {
    return proxyProvideConnectivityManager$mmdp_lib_release(module);
  }

  /**
   * Returns the module's ConnectivityManager unchanged when non-null; a null result throws instead
   * of being passed on.
   */
  public static ConnectivityManager proxyProvideConnectivityManager$mmdp_lib_release(MmdpActivityModule module) {
    return Preconditions.checkNotNull(module.provideConnectivityManager$mmdp_lib_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
