/*
 * Gives Dagger a Factory that obtains a Lifecycle from an MmdpActivityModule. get delegates
 * through provideInstance to the proxy method, which calls the module's
 * provideConnectionStatusNotifierLifecycle$mmdp_lib_release. The proxy throws a
 * NullPointerException carrying the stated message if that method returns null.
 */
package com.evtetec.wdpro.mmdp.di.header;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpActivityModule_ProvideConnectionStatusNotifierLifecycle$mmdp_lib_releaseFactory implements Factory<Lifecycle> {
  private final MmdpActivityModule module;

  public MmdpActivityModule_ProvideConnectionStatusNotifierLifecycle$mmdp_lib_releaseFactory(
      MmdpActivityModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each get runs the module method again.
   */
  @Override
  public Lifecycle get() {
    return provideInstance(module);
  }

  public static MmdpActivityModule_ProvideConnectionStatusNotifierLifecycle$mmdp_lib_releaseFactory create(
      MmdpActivityModule module) {
    return new MmdpActivityModule_ProvideConnectionStatusNotifierLifecycle$mmdp_lib_releaseFactory(module);
  }

  public static Lifecycle provideInstance(MmdpActivityModule module) {
    return proxyProvideConnectionStatusNotifierLifecycle$mmdp_lib_release(module);
  }

  /**
   * Dagger's Preconditions.checkNotNull returns the value unchanged when it is non-null, and
   * otherwise throws with the given message.
   */
  public static Lifecycle proxyProvideConnectionStatusNotifierLifecycle$mmdp_lib_release(MmdpActivityModule module) {
    return Preconditions.checkNotNull(module.provideConnectionStatusNotifierLifecycle$mmdp_lib_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
