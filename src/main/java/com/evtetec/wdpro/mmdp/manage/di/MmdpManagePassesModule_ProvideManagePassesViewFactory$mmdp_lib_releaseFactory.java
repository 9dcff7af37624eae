/*
 * Supplies the manage-passes view factory by taking an implementation from the provider and
 * passing it to the module's method, which decides what is exposed under the interface type. The
 * module and provider are fixed at construction. Each get() asks the provider again, so that
 * provider's scope decides whether instances are reused.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.manage.factory.MmdpManagePassesViewFactory;
import com.evtetec.wdpro.mmdp.manage.factory.MmdpManagePassesViewFactoryImpl;

import javax.inject.Provider;

public final class MmdpManagePassesModule_ProvideManagePassesViewFactory$mmdp_lib_releaseFactory implements Factory<MmdpManagePassesViewFactory> {
    private final Provider<MmdpManagePassesViewFactoryImpl> factoryProvider;
    private final MmdpManagePassesModule module;

    @Override
    public MmdpManagePassesViewFactory get() {
        // Reading the provider here, not in the constructor, delays building the implementation
        // until the view factory is first requested.
        return provideManagePassesViewFactory$mmdp_lib_release(this.module, this.factoryProvider.get());
    }

    public MmdpManagePassesModule_ProvideManagePassesViewFactory$mmdp_lib_releaseFactory(MmdpManagePassesModule mmdpManagePassesModule, Provider<MmdpManagePassesViewFactoryImpl> provider) {
        this.module = mmdpManagePassesModule;
        this.factoryProvider = provider;
    }

    public static MmdpManagePassesModule_ProvideManagePassesViewFactory$mmdp_lib_releaseFactory create(MmdpManagePassesModule mmdpManagePassesModule, Provider<MmdpManagePassesViewFactoryImpl> provider) {
        return new MmdpManagePassesModule_ProvideManagePassesViewFactory$mmdp_lib_releaseFactory(mmdpManagePassesModule, provider);
    }

    /**
     * If the module method returns null, checkNotNullFromProvides throws a NullPointerException
     * instead of injecting null. Being static, this lets a caller that already holds an
     * implementation skip the provider.
     */
    public static MmdpManagePassesViewFactory provideManagePassesViewFactory$mmdp_lib_release(MmdpManagePassesModule mmdpManagePassesModule, MmdpManagePassesViewFactoryImpl mmdpManagePassesViewFactoryImpl) {
        return Preconditions.checkNotNullFromProvides(mmdpManagePassesModule.provideManagePassesViewFactory$mmdp_lib_release(mmdpManagePassesViewFactoryImpl));
    }
}
