/*
 * Dagger factory for an Integer binding that reads an int from MmdpAssetsModule on each get() and
 * boxes it. The static method returns the raw int for callers that need no boxing.
 */
package com.evtetec.wdpro.mmdp.di.assets;

import dagger.internal.Factory;

public final class MmdpAssetsModule_ProvideDefaultPeptasiaIconColor$mmdp_lib_releaseFactory implements Factory<Integer> {
    private final MmdpAssetsModule module;

    public MmdpAssetsModule_ProvideDefaultPeptasiaIconColor$mmdp_lib_releaseFactory(MmdpAssetsModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public Integer get() {
        return Integer.valueOf(provideDefaultPeptasiaIconColor$mmdp_lib_release(this.module));
    }

    public static MmdpAssetsModule_ProvideDefaultPeptasiaIconColor$mmdp_lib_releaseFactory create(MmdpAssetsModule module) {
        return new MmdpAssetsModule_ProvideDefaultPeptasiaIconColor$mmdp_lib_releaseFactory(module);
    }

    /**
     * No null check is needed here because the module method returns a primitive int.
     */
    public static int provideDefaultPeptasiaIconColor$mmdp_lib_release(MmdpAssetsModule instance) {
        return instance.provideDefaultPeptasiaIconColor$mmdp_lib_release();
    }
}
