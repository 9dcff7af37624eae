/*
 * Registers a BulletPointItemDA as a ViewHolderDelegate<?, ?> binding. get() resolves the
 * bullet-point delegate and hands it to the module method, whose non-null result is returned.
 */
package com.evtetec.wdpro.mmdp.allset.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.BulletPointItemDA;

import javax.inject.Provider;

public final class MmdpAllSetFragmentModule_ProvideBulletPointsItemDA$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpAllSetFragmentModule module;

  /**
   * Called once per get(). The factory keeps no BulletPointItemDA itself, so every get() goes back
   * to this provider.
   */
  private final Provider<BulletPointItemDA> bulletPointItemDAProvider;

  public MmdpAllSetFragmentModule_ProvideBulletPointsItemDA$mmdp_lib_releaseFactory(
      MmdpAllSetFragmentModule module,
      Provider<BulletPointItemDA> bulletPointItemDAProvider) {
    this.module = module;
    this.bulletPointItemDAProvider = bulletPointItemDAProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    return provideBulletPointsItemDA$mmdp_lib_release(module, bulletPointItemDAProvider.get());
  }

  public static MmdpAllSetFragmentModule_ProvideBulletPointsItemDA$mmdp_lib_releaseFactory create(
      MmdpAllSetFragmentModule module,
      Provider<BulletPointItemDA> bulletPointItemDAProvider) {
    return new MmdpAllSetFragmentModule_ProvideBulletPointsItemDA$mmdp_lib_releaseFactory(module, bulletPointItemDAProvider);
  }

  public static ViewHolderDelegate<?, ?> provideBulletPointsItemDA$mmdp_lib_release(
      MmdpAllSetFragmentModule instance, BulletPointItemDA bulletPointItemDA) {
    // Like the title and CTA factories beside it, this yields the wildcard ViewHolderDelegate
    // type, so callers no longer see the concrete delegate class. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBulletPointsItemDA$mmdp_lib_release(bulletPointItemDA));
  }
}
