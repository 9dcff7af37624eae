/*
 * Provides a ViewHolderDelegate with wildcard type parameters by calling the module's
 * provideDesignCategoryDelegateAdapter$mmdp_lib_release with no arguments. Each get call invokes
 * the module method again, so the module decides whether the delegate is new or reused.
 */
package com.evtetec.wdpro.mmdp.changetheme.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class MmdpChangeDesignModule_ProvideDesignCategoryDelegateAdapter$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
    private final MmdpChangeDesignModule module;

    public MmdpChangeDesignModule_ProvideDesignCategoryDelegateAdapter$mmdp_lib_releaseFactory(MmdpChangeDesignModule module) {
        this.module = module;
    }

    public static MmdpChangeDesignModule_ProvideDesignCategoryDelegateAdapter$mmdp_lib_releaseFactory create(MmdpChangeDesignModule module) {
        return new MmdpChangeDesignModule_ProvideDesignCategoryDelegateAdapter$mmdp_lib_releaseFactory(module);
    }

    public static ViewHolderDelegate<?, ?> provideDesignCategoryDelegateAdapter$mmdp_lib_release(MmdpChangeDesignModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
        // failure surfaces at injection rather than later inside an adapter.
        return Preconditions.checkNotNullFromProvides(instance.provideDesignCategoryDelegateAdapter$mmdp_lib_release());
    }

    @Override // javax.inject.Provider
    public ViewHolderDelegate<?, ?> get() {
        return provideDesignCategoryDelegateAdapter$mmdp_lib_release(this.module);
    }
}
