/*
 * Publishes the String returned by the provideManagePassesCallingClass$mmdp_lib_release method of
 * MmdpManagePassesModule as a Dagger binding. The module is its only dependency, and get calls the
 * module again on every request.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpManagePassesModule_ProvideManagePassesCallingClass$mmdp_lib_releaseFactory implements Factory<String> {
  private final MmdpManagePassesModule module;

  public MmdpManagePassesModule_ProvideManagePassesCallingClass$mmdp_lib_releaseFactory(
      MmdpManagePassesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideManagePassesCallingClass$mmdp_lib_release(module);
  }

  public static MmdpManagePassesModule_ProvideManagePassesCallingClass$mmdp_lib_releaseFactory create(
      MmdpManagePassesModule module) {
    return new MmdpManagePassesModule_ProvideManagePassesCallingClass$mmdp_lib_releaseFactory(module);
  }

  public static String provideManagePassesCallingClass$mmdp_lib_release(
      MmdpManagePassesModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null String, so
    // an empty binding fails here instead of in the code that receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideManagePassesCallingClass$mmdp_lib_release());
  }
}
