package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.manage.navigator.MmdpManagePassesValdelioNavigationHelper;
import com.evtetec.wdpro.mmdp.manage.navigator.MmdpManagePassesNavigationHelper;

import javax.inject.Provider;

/**
 * Supplies the navigation helper by handing an valdelio helper, drawn from the provider, to the
 * module's method. What comes back is whatever that method returns, passed through i_2.e.
 */
public final class MmdpManagePassesModule_ProvideManagePassesNavigation$mmdp_lib_releaseFactory implements Factory<MmdpManagePassesNavigationHelper> {
    private final Provider<MmdpManagePassesValdelioNavigationHelper> valdelioNavigationHelperProvider;
    private final MmdpManagePassesModule module;

    @Override
    public MmdpManagePassesNavigationHelper get() {
        // The provider is read on every get(), not in the constructor, so the valdelio helper is
        // resolved only when navigation is asked for. Whether each call sees a new instance
        // depends on how that provider is scoped.
        return provideManagePassesNavigation$mmdp_lib_release(this.module, this.valdelioNavigationHelperProvider.get());
    }

    public MmdpManagePassesModule_ProvideManagePassesNavigation$mmdp_lib_releaseFactory(MmdpManagePassesModule mmdpManagePassesModule, Provider<MmdpManagePassesValdelioNavigationHelper> provider) {
        this.module = mmdpManagePassesModule;
        this.valdelioNavigationHelperProvider = provider;
    }

    public static MmdpManagePassesModule_ProvideManagePassesNavigation$mmdp_lib_releaseFactory create(MmdpManagePassesModule mmdpManagePassesModule, Provider<MmdpManagePassesValdelioNavigationHelper> provider) {
        return new MmdpManagePassesModule_ProvideManagePassesNavigation$mmdp_lib_releaseFactory(mmdpManagePassesModule, provider);
    }

    /**
     * Static, so a caller already holding an valdelio helper can get the result without a factory
     * instance or a provider.
     */
    public static MmdpManagePassesNavigationHelper provideManagePassesNavigation$mmdp_lib_release(MmdpManagePassesModule mmdpManagePassesModule, MmdpManagePassesValdelioNavigationHelper mmdpManagePassesValdelioNavigationHelper) {
        return Preconditions.checkNotNullFromProvides(mmdpManagePassesModule.provideManagePassesNavigation$mmdp_lib_release(mmdpManagePassesValdelioNavigationHelper));
    }
}
