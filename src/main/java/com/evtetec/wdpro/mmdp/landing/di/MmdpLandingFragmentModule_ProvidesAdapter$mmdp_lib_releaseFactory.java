/*
 * Supplies the landing screen's list adapter through Dagger. get() takes the current map of
 * integer keys to view-holder delegates from its provider, passes it to the module's
 * providesAdapter$mmdp_lib_release method and refuses a null result, so the module decides how the
 * adapter is built.
 */
package com.evtetec.wdpro.mmdp.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.DelegationAdapter;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import java.util.Map;

import javax.inject.Provider;

public final class MmdpLandingFragmentModule_ProvidesAdapter$mmdp_lib_releaseFactory implements Factory<DelegationAdapter<AdapterItem>> {
    private final MmdpLandingFragmentModule module;
    private final Provider<Map<Integer, ViewHolderDelegate<?, ?>>> mapProvider;

    public MmdpLandingFragmentModule_ProvidesAdapter$mmdp_lib_releaseFactory(MmdpLandingFragmentModule mmdpLandingFragmentModule, Provider<Map<Integer, ViewHolderDelegate<?, ?>>> provider) {
        this.module = mmdpLandingFragmentModule;
        this.mapProvider = provider;
    }

    @Override
    public DelegationAdapter<AdapterItem> get() {
        // Nothing is cached in this class, so each call goes back to the module with whatever map
        // the provider returns at that moment.
        return providesAdapter$mmdp_lib_release(this.module, this.mapProvider.get());
    }

    public static MmdpLandingFragmentModule_ProvidesAdapter$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule mmdpLandingFragmentModule, Provider<Map<Integer, ViewHolderDelegate<?, ?>>> provider) {
        return new MmdpLandingFragmentModule_ProvidesAdapter$mmdp_lib_releaseFactory(mmdpLandingFragmentModule, provider);
    }

    public static DelegationAdapter<AdapterItem> providesAdapter$mmdp_lib_release(MmdpLandingFragmentModule mmdpLandingFragmentModule, Map<Integer, ViewHolderDelegate<?, ?>> map) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // this path never hands out a null adapter.
        return Preconditions.checkNotNullFromProvides(mmdpLandingFragmentModule.providesAdapter$mmdp_lib_release(map));
    }
}
