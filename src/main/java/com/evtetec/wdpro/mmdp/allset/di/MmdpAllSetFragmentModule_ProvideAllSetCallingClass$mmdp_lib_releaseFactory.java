/*
 * Exposes the String returned by
 * MmdpAllSetFragmentModule.provideAllSetCallingClass$mmdp_lib_release as a graph binding, asking
 * the module again on every get().
 */
package com.evtetec.wdpro.mmdp.allset.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpAllSetFragmentModule_ProvideAllSetCallingClass$mmdp_lib_releaseFactory implements Factory<String> {
  private final MmdpAllSetFragmentModule module;

  public MmdpAllSetFragmentModule_ProvideAllSetCallingClass$mmdp_lib_releaseFactory(MmdpAllSetFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAllSetCallingClass$mmdp_lib_release(module);
  }

  public static MmdpAllSetFragmentModule_ProvideAllSetCallingClass$mmdp_lib_releaseFactory create(
      MmdpAllSetFragmentModule module) {
    return new MmdpAllSetFragmentModule_ProvideAllSetCallingClass$mmdp_lib_releaseFactory(module);
  }

  public static String provideAllSetCallingClass$mmdp_lib_release(
      MmdpAllSetFragmentModule instance) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
    // returns null, so a missing value fails here rather than later in the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAllSetCallingClass$mmdp_lib_release());
  }
}
