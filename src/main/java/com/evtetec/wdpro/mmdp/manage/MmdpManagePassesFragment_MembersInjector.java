/*
 * Fills the injectable fields of a manage-passes fragment. These are the header actions declared
 * on its base fragment, plus its passes adapter, view-model factory, screen navigation helper and
 * error banner factory. injectMembers takes one value from each of the five providers and assigns
 * it, handing the base-class field to the base fragment's injector so that assignment stays in one
 * place. The static inject methods let a single field be set on its own by code that already holds
 * the value.
 */
package com.evtetec.wdpro.mmdp.manage;

import com.evtetec.wdpro.ma.support.banner.BannerFactory;
import com.evtetec.wdpro.mmdp.common.MmdpBaseFragment_MembersInjector;
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper;
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderActions;
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;
import com.evtetec.wdpro.mmdp.manage.adapter.ManagePassesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MmdpManagePassesFragment_MembersInjector implements MembersInjector<MmdpManagePassesFragment> {
    private final Provider<HeaderActions> baseHeaderActionsProvider;
    private final Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> bannerFactoryProvider;
    private final Provider<ManagePassesAdapter> managePassesAdapterProvider;
    private final Provider<ViewModelFactory<MmdpManagePassesViewModel>> managePassesViewModelFactoryProvider;
    private final Provider<ScreenNavigationHelper> screenNavigationHelperProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public MmdpManagePassesFragment_MembersInjector(Provider<HeaderActions> baseHeaderActionsProvider, Provider<ManagePassesAdapter> managePassesAdapterProvider, Provider<ViewModelFactory<MmdpManagePassesViewModel>> managePassesViewModelFactoryProvider, Provider<ScreenNavigationHelper> screenNavigationHelperProvider, Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> bannerFactoryProvider) {
        this.baseHeaderActionsProvider = baseHeaderActionsProvider;
        this.managePassesAdapterProvider = managePassesAdapterProvider;
        this.managePassesViewModelFactoryProvider = managePassesViewModelFactoryProvider;
        this.screenNavigationHelperProvider = screenNavigationHelperProvider;
        this.bannerFactoryProvider = bannerFactoryProvider;
    }

    public static MembersInjector<MmdpManagePassesFragment> create(Provider<HeaderActions> baseHeaderActionsProvider, Provider<ManagePassesAdapter> managePassesAdapterProvider, Provider<ViewModelFactory<MmdpManagePassesViewModel>> managePassesViewModelFactoryProvider, Provider<ScreenNavigationHelper> screenNavigationHelperProvider, Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> bannerFactoryProvider) {
        return new MmdpManagePassesFragment_MembersInjector(baseHeaderActionsProvider, managePassesAdapterProvider, managePassesViewModelFactoryProvider, screenNavigationHelperProvider, bannerFactoryProvider);
    }

    /**
     * Must run before the fragment reads any of these fields. Each call resolves fresh values from
     * the providers and overwrites the fields, so a second call replaces the earlier instances
     * unless the providers return the same objects.
     */
    public void injectMembers(MmdpManagePassesFragment mmdpManagePassesFragment) {
        // The inherited field is set first through the base fragment's injector, then the
        // fragment's own fields follow in constructor parameter order.
        MmdpBaseFragment_MembersInjector.injectBaseHeaderActions(mmdpManagePassesFragment, this.baseHeaderActionsProvider.get());
        injectManagePassesAdapter(mmdpManagePassesFragment, this.managePassesAdapterProvider.get());
        injectManagePassesViewModelFactory(mmdpManagePassesFragment, this.managePassesViewModelFactoryProvider.get());
        injectScreenNavigationHelper(mmdpManagePassesFragment, this.screenNavigationHelperProvider.get());
        injectBannerFactory(mmdpManagePassesFragment, this.bannerFactoryProvider.get());
    }

    public static void injectManagePassesAdapter(MmdpManagePassesFragment mmdpManagePassesFragment, ManagePassesAdapter managePassesAdapter) {
        // Assigns straight to the field with no null check, so the field must be visible from this
        // package.
        mmdpManagePassesFragment.managePassesAdapter = managePassesAdapter;
    }

    public static void injectManagePassesViewModelFactory(MmdpManagePassesFragment mmdpManagePassesFragment, ViewModelFactory<MmdpManagePassesViewModel> viewModelFactory) {
        mmdpManagePassesFragment.managePassesViewModelFactory = viewModelFactory;
    }

    public static void injectScreenNavigationHelper(MmdpManagePassesFragment mmdpManagePassesFragment, ScreenNavigationHelper screenNavigationHelper) {
        mmdpManagePassesFragment.screenNavigationHelper = screenNavigationHelper;
    }

    public static void injectBannerFactory(MmdpManagePassesFragment mmdpManagePassesFragment, BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource> bannerFactory) {
        // The banner factory is typed by the UI error type and the banner message source and is
        // stored exactly as given.
        mmdpManagePassesFragment.bannerFactory = bannerFactory;
    }
}
