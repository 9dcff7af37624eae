/*
 * Supplies a ViewHolderDelegate by passing a BulletPointItemDA, resolved from its provider, to
 * MmdpLearnMoreModule's provideBulletPointsItemDA$mmdp_lib_release. The declared type is the
 * wildcard ViewHolderDelegate<?, ?>, the same element type as the map values
 * LearnMoreAdapter_Factory takes. That lets delegates with different type parameters share one
 * type.
 */
package com.evtetec.wdpro.mmdp.learnmore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.BulletPointItemDA;

import javax.inject.Provider;

public final class MmdpLearnMoreModule_ProvideBulletPointsItemDA$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
    private final MmdpLearnMoreModule module;

    private final Provider<BulletPointItemDA> bulletPointItemDAProvider;

    public MmdpLearnMoreModule_ProvideBulletPointsItemDA$mmdp_lib_releaseFactory(MmdpLearnMoreModule module, Provider<BulletPointItemDA> bulletPointItemDAProvider) {
        this.module = module;
        this.bulletPointItemDAProvider = bulletPointItemDAProvider;
    }

    @Override
    public ViewHolderDelegate<?, ?> get() {
        // The BulletPointItemDA provider is asked again on every get(), before the module method
        // is called.
        return provideBulletPointsItemDA$mmdp_lib_release(module, bulletPointItemDAProvider.get());
    }

    public static MmdpLearnMoreModule_ProvideBulletPointsItemDA$mmdp_lib_releaseFactory create(MmdpLearnMoreModule module, Provider<BulletPointItemDA> bulletPointItemDAProvider) {
        return new MmdpLearnMoreModule_ProvideBulletPointsItemDA$mmdp_lib_releaseFactory(module, bulletPointItemDAProvider);
    }

    public static ViewHolderDelegate<?, ?> provideBulletPointsItemDA$mmdp_lib_release(MmdpLearnMoreModule instance, BulletPointItemDA bulletPointItemDA) {
        // A null from the module throws NullPointerException rather than reaching the caller.
        return Preconditions.checkNotNull(instance.provideBulletPointsItemDA$mmdp_lib_release(bulletPointItemDA));
    }
}
