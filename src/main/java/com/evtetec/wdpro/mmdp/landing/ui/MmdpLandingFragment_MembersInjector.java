/*
 * Fills the injectable fields of a MmdpLandingFragment from seven providers. injectMembers asks
 * each provider for one value and writes it straight into the fragment. The header actions go
 * first, through the base fragment's injector. Then come the landing screen's own view model
 * factory, banner factory, crash helper, Lottie composition owner, Lottie cache warmer and feature
 * list adapter. The static inject methods each set a single field, so other code can set one
 * dependency without building a whole injector.
 */
package com.evtetec.wdpro.mmdp.landing.ui;

import dagger.MembersInjector;

import com.evtetec.wdpro.commons.adapter.DelegationAdapter;
import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.ma.support.banner.BannerFactory;
import com.evtetec.wdpro.mmdp.common.MmdpBaseFragment_MembersInjector;
import com.evtetec.wdpro.mmdp.common.lottie.MmdpLottieAnimationCompositionOwner;
import com.evtetec.wdpro.mmdp.common.lottie.cache_warmer.MmdpLottieAnimationCacheWarmer;
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderActions;
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;

import javax.inject.Named;
import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MmdpLandingFragment_MembersInjector implements MembersInjector<MmdpLandingFragment> {
    private final Provider<HeaderActions> baseHeaderActionsProvider;
    private final Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> bannerFactoryProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    /**
     * Fills the fragment's feature list adapter. The Named qualifier on injectFeatureListAdapter
     * picks out which adapter binding of this type is meant.
     */
    private final Provider<DelegationAdapter<AdapterItem>> featureListAdapterProvider;
    private final Provider<MmdpLottieAnimationCacheWarmer> lottieAnimationCacheWarmerProvider;
    private final Provider<MmdpLottieAnimationCompositionOwner> lottieAnimationCompositionOwnerProvider;
    private final Provider<ViewModelFactory<MmdpLandingViewModel>> mmdpLandingViewModelFactoryProvider;

    /**
     * Each provider's get() is called once per injection, so whether two fragments share an object
     * or get fresh ones depends on how that provider is scoped, not on this method.
     */
    public void injectMembers(MmdpLandingFragment mmdpLandingFragment) {
        // The header actions field is set by the base fragment's injector rather than here, so a
        // change to that field's type or name has to be made there.
        MmdpBaseFragment_MembersInjector.injectBaseHeaderActions(mmdpLandingFragment, this.baseHeaderActionsProvider.get());
        injectMmdpLandingViewModelFactory(mmdpLandingFragment, this.mmdpLandingViewModelFactoryProvider.get());
        injectBannerFactory(mmdpLandingFragment, this.bannerFactoryProvider.get());
        injectCrashHelper(mmdpLandingFragment, this.crashHelperProvider.get());
        injectLottieAnimationCompositionOwner(mmdpLandingFragment, this.lottieAnimationCompositionOwnerProvider.get());
        injectLottieAnimationCacheWarmer(mmdpLandingFragment, this.lottieAnimationCacheWarmerProvider.get());
        injectFeatureListAdapter(mmdpLandingFragment, this.featureListAdapterProvider.get());
    }

    /**
     * The arguments arrive in an order that differs from the field declarations. provider is the
     * header actions, provider2 the view model factory, then the banner factory, crash helper,
     * composition owner and cache warmer, and provider7 is the feature list adapter.
     */
    public MmdpLandingFragment_MembersInjector(Provider<HeaderActions> provider, Provider<ViewModelFactory<MmdpLandingViewModel>> provider2, Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> provider3, Provider<CrashHelper> provider4, Provider<MmdpLottieAnimationCompositionOwner> provider5, Provider<MmdpLottieAnimationCacheWarmer> provider6, Provider<DelegationAdapter<AdapterItem>> provider7) {
        this.baseHeaderActionsProvider = provider;
        this.mmdpLandingViewModelFactoryProvider = provider2;
        this.bannerFactoryProvider = provider3;
        this.crashHelperProvider = provider4;
        this.lottieAnimationCompositionOwnerProvider = provider5;
        this.lottieAnimationCacheWarmerProvider = provider6;
        this.featureListAdapterProvider = provider7;
    }

    /**
     * Passes the seven providers on unchanged and in the same order as the constructor.
     */
    public static MembersInjector<MmdpLandingFragment> create(Provider<HeaderActions> provider, Provider<ViewModelFactory<MmdpLandingViewModel>> provider2, Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> provider3, Provider<CrashHelper> provider4, Provider<MmdpLottieAnimationCompositionOwner> provider5, Provider<MmdpLottieAnimationCacheWarmer> provider6, Provider<DelegationAdapter<AdapterItem>> provider7) {
        return new MmdpLandingFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Each static setter writes directly to a field of the fragment from the same package, so
     * those fields must stay non-private for these assignments to compile.
     */
    public static void injectBannerFactory(MmdpLandingFragment mmdpLandingFragment, BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource> bannerFactory) {
        mmdpLandingFragment.bannerFactory = bannerFactory;
    }

    public static void injectCrashHelper(MmdpLandingFragment mmdpLandingFragment, CrashHelper crashHelper) {
        mmdpLandingFragment.crashHelper = crashHelper;
    }

    /**
     * The "LANDING_FRAGMENT_FEATURE_ADAPTER" name tells this adapter apart from any other
     * DelegationAdapter<AdapterItem> binding, so the qualifier and the binding that provides it
     * must keep the same string.
     */
    @Named("LANDING_FRAGMENT_FEATURE_ADAPTER")
    public static void injectFeatureListAdapter(MmdpLandingFragment mmdpLandingFragment, DelegationAdapter<AdapterItem> delegationAdapter) {
        mmdpLandingFragment.featureListAdapter = delegationAdapter;
    }

    /**
     * Sets the cache warmer after the composition owner, which follows the order used in
     * injectMembers. Neither setter reads the other field.
     */
    public static void injectLottieAnimationCacheWarmer(MmdpLandingFragment mmdpLandingFragment, MmdpLottieAnimationCacheWarmer mmdpLottieAnimationCacheWarmer) {
        mmdpLandingFragment.lottieAnimationCacheWarmer = mmdpLottieAnimationCacheWarmer;
    }

    public static void injectLottieAnimationCompositionOwner(MmdpLandingFragment mmdpLandingFragment, MmdpLottieAnimationCompositionOwner mmdpLottieAnimationCompositionOwner) {
        mmdpLandingFragment.lottieAnimationCompositionOwner = mmdpLottieAnimationCompositionOwner;
    }

    /**
     * Stores the factory the fragment uses to obtain its MmdpLandingViewModel. injectMembers sets
     * it right after the header actions.
     */
    public static void injectMmdpLandingViewModelFactory(MmdpLandingFragment mmdpLandingFragment, ViewModelFactory<MmdpLandingViewModel> viewModelFactory) {
        mmdpLandingFragment.mmdpLandingViewModelFactory = viewModelFactory;
    }
}
