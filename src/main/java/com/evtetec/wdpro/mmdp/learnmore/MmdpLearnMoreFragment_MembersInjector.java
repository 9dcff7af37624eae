/*
 * Fills the injectable fields of a MmdpLearnMoreFragment from four Providers. The constructor and
 * create() only store the providers. Each injectMembers call pulls one value from every provider
 * and writes it into the fragment. The header actions go through MmdpBaseFragment_MembersInjector,
 * so the superclass field is set by that class's own static helper. The three static inject
 * methods each write one field and can be called with a ready value, without providers.
 */
package com.evtetec.wdpro.mmdp.learnmore;

import dagger.MembersInjector;

import com.evtetec.wdpro.ma.support.banner.BannerFactory;
import com.evtetec.wdpro.mmdp.common.MmdpBaseFragment_MembersInjector;
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderActions;
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;
import com.evtetec.wdpro.mmdp.learnmore.adapter.LearnMoreAdapter;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; they are fixed at construction and read again on every
 * injectMembers call.
 */
public final class MmdpLearnMoreFragment_MembersInjector implements MembersInjector<MmdpLearnMoreFragment> {
    private final Provider<HeaderActions> baseHeaderActionsProvider;
    private final Provider<ViewModelFactory<MmdpLearnMoreViewModel>> viewModelFactoryProvider;
    private final Provider<LearnMoreAdapter> adapterProvider;
    private final Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> errorBannerFactoryProvider;

    public MmdpLearnMoreFragment_MembersInjector(Provider<HeaderActions> baseHeaderActionsProvider, Provider<ViewModelFactory<MmdpLearnMoreViewModel>> viewModelFactoryProvider, Provider<LearnMoreAdapter> adapterProvider, Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> errorBannerFactoryProvider) {
        this.baseHeaderActionsProvider = baseHeaderActionsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.adapterProvider = adapterProvider;
        this.errorBannerFactoryProvider = errorBannerFactoryProvider;
    }

    public static MembersInjector<MmdpLearnMoreFragment> create(Provider<HeaderActions> baseHeaderActionsProvider, Provider<ViewModelFactory<MmdpLearnMoreViewModel>> viewModelFactoryProvider, Provider<LearnMoreAdapter> adapterProvider, Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> errorBannerFactoryProvider) {
        return new MmdpLearnMoreFragment_MembersInjector(baseHeaderActionsProvider, viewModelFactoryProvider, adapterProvider, errorBannerFactoryProvider);
    }

    @Override
    public void injectMembers(MmdpLearnMoreFragment instance) {
        // The superclass field is written first, through the superclass helper rather than by
        // direct assignment, and only then the fragment's own fields.
        MmdpBaseFragment_MembersInjector.injectBaseHeaderActions(instance, baseHeaderActionsProvider.get());
        // What each fragment receives depends on the provider's binding: this injector calls get()
        // once per injection and keeps nothing.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectErrorBannerFactory(instance, errorBannerFactoryProvider.get());
    }

    /**
     * Assigns the field directly, with no null check, so a null argument is stored as is.
     */
    public static void injectViewModelFactory(MmdpLearnMoreFragment instance, ViewModelFactory<MmdpLearnMoreViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAdapter(MmdpLearnMoreFragment instance, LearnMoreAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectErrorBannerFactory(MmdpLearnMoreFragment instance, BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource> errorBannerFactory) {
        instance.errorBannerFactory = errorBannerFactory;
    }
}
