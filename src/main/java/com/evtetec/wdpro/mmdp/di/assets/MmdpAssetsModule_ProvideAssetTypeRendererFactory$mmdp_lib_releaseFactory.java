/*
 * Dagger factory that supplies the MAAssetTypeRendererFactory binding by passing a default
 * renderer factory into the provider method of MmdpAssetsModule. get() pulls the default factory
 * from its provider on every call and delegates to the static provide method, which rejects a null
 * result. create and the constructor only store the module and the provider, so nothing is
 * resolved until get() runs.
 */
package com.evtetec.wdpro.mmdp.di.assets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory;
import com.evtetec.wdpro.ma.support.assets.view.factory.MADefaultAssetTypeRendererFactory;

import javax.inject.Provider;

public final class MmdpAssetsModule_ProvideAssetTypeRendererFactory$mmdp_lib_releaseFactory implements Factory<MAAssetTypeRendererFactory> {
    private final Provider<MADefaultAssetTypeRendererFactory> defaultRenderersFactoryProvider;
    private final MmdpAssetsModule module;

    public MmdpAssetsModule_ProvideAssetTypeRendererFactory$mmdp_lib_releaseFactory(MmdpAssetsModule module, Provider<MADefaultAssetTypeRendererFactory> defaultRenderersFactoryProvider) {
        this.module = module;
        this.defaultRenderersFactoryProvider = defaultRenderersFactoryProvider;
    }

    @Override // javax.inject.Provider
    public MAAssetTypeRendererFactory get() {
        // Calls defaultRenderersFactoryProvider.get() on each invocation, so whether the same
        // default factory is reused depends on that provider's scope.
        return provideAssetTypeRendererFactory$mmdp_lib_release(this.module, this.defaultRenderersFactoryProvider.get());
    }

    public static MmdpAssetsModule_ProvideAssetTypeRendererFactory$mmdp_lib_releaseFactory create(MmdpAssetsModule module, Provider<MADefaultAssetTypeRendererFactory> defaultRenderersFactoryProvider) {
        return new MmdpAssetsModule_ProvideAssetTypeRendererFactory$mmdp_lib_releaseFactory(module, defaultRenderersFactoryProvider);
    }

    public static MAAssetTypeRendererFactory provideAssetTypeRendererFactory$mmdp_lib_release(MmdpAssetsModule instance, MADefaultAssetTypeRendererFactory defaultRenderersFactory) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so this binding never hands out null.
        return Preconditions.checkNotNullFromProvides(instance.provideAssetTypeRendererFactory$mmdp_lib_release(defaultRenderersFactory));
    }
}
