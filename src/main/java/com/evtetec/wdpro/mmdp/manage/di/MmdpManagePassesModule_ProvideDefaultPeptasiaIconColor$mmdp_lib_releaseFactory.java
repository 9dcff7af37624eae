/*
 * Dagger factory that supplies an Integer colour by asking the module on every get or
 * provideInstance call, with nothing cached.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;

public final class MmdpManagePassesModule_ProvideDefaultPeptasiaIconColor$mmdp_lib_releaseFactory implements Factory<Integer> {
  private final MmdpManagePassesModule module;

  public MmdpManagePassesModule_ProvideDefaultPeptasiaIconColor$mmdp_lib_releaseFactory(MmdpManagePassesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return proxyProvideDefaultPeptasiaIconColor$mmdp_lib_release(module);
  }

  public static MmdpManagePassesModule_ProvideDefaultPeptasiaIconColor$mmdp_lib_releaseFactory create(MmdpManagePassesModule module) {
    return new MmdpManagePassesModule_ProvideDefaultPeptasiaIconColor$mmdp_lib_releaseFactory(module);
  }

  public static Integer provideInstance(MmdpManagePassesModule module) {
    return proxyProvideDefaultPeptasiaIconColor$mmdp_lib_release(module);
  }

  /**
   * The module returns a primitive int, which get and provideInstance box to Integer to satisfy
   * Factory<Integer>.
   */
  public static int proxyProvideDefaultPeptasiaIconColor$mmdp_lib_release(MmdpManagePassesModule instance) {
    return instance.provideDefaultPeptasiaIconColor$mmdp_lib_release();
  }
}
