/*
 * Supplies HeaderActions to a Dagger graph by asking HeaderActivityModule to build them from a
 * ViewModelFactory for HeaderViewModel. get() takes a factory from the stored provider and passes
 * it, with the module, to the static provide method. That method rejects a null result.
 */
package com.evtetec.wdpro.mmdp.di.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderActions;
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderViewModel;
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory;

import javax.inject.Provider;

public final class HeaderActivityModule_ProvideHeaderActions$mmdp_lib_releaseFactory implements Factory<HeaderActions> {
    private final HeaderActivityModule module;
    /**
     * This provider is read only when get() runs, not at construction, so the factory is fetched
     * from it again on every call.
     */
    private final Provider<ViewModelFactory<HeaderViewModel>> factoryProvider;


    @Override
    public HeaderActions get() {
        return provideHeaderActions$mmdp_lib_release(module, factoryProvider.get());
    }

    public HeaderActivityModule_ProvideHeaderActions$mmdp_lib_releaseFactory(HeaderActivityModule module, Provider<ViewModelFactory<HeaderViewModel>> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    public static HeaderActivityModule_ProvideHeaderActions$mmdp_lib_releaseFactory create(HeaderActivityModule module, Provider<ViewModelFactory<HeaderViewModel>> factoryProvider) {
        return new HeaderActivityModule_ProvideHeaderActions$mmdp_lib_releaseFactory(module, factoryProvider);
    }

    /**
     * Can be called without a factory instance. A null from the module throws NullPointerException
     * instead of being returned.
     */
    public static HeaderActions provideHeaderActions$mmdp_lib_release(HeaderActivityModule module, ViewModelFactory<HeaderViewModel> factory) {
        return Preconditions.checkNotNullFromProvides(module.provideHeaderActions$mmdp_lib_release(factory));
    }
}
