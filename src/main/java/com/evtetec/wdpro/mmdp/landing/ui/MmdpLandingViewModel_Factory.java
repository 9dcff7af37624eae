/*
 * Builds MmdpLandingViewModel instances for Dagger from nine providers. The constructor and create
 * only store the providers. get() asks every provider for a value and hands all nine to
 * newInstance, which calls the view model constructor directly. The view model takes its arguments
 * in a fixed order: content repository, navigator, view type factory, analytics helper, navigation
 * helper, CMS dynamic data, digital pass use case, crash helper and NFC state use case. The
 * constructor, create and newInstance all follow that order.
 */
package com.evtetec.wdpro.mmdp.landing.ui;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper;
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument;
import com.evtetec.wdpro.mmdp.data.repositories.content.landing.MmdpLandingContentRepository;
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsDigitalPassEnabledForAppVersionUseCase;
import com.evtetec.wdpro.mmdp.domain.usecase.MmdpGetNfcStateUseCase;
import com.evtetec.wdpro.mmdp.landing.LandingNavigator;
import com.evtetec.wdpro.mmdp.landing.adapter.MmdpLandingViewTypeFactory;
import com.evtetec.wdpro.mmdp.landing.analytics.MmdpLandingAnalyticsHelper;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MmdpLandingViewModel_Factory implements Factory<MmdpLandingViewModel> {
    /**
     * The fields are declared in a different order from the constructor and newInstance
     * parameters, so match them by name, not by position, when adding or removing a dependency.
     */
    private final Provider<MmdpIsDigitalPassEnabledForAppVersionUseCase> getDigitalPassEnabledForAppVersionProvider;
    private final Provider<MmdpGetNfcStateUseCase> getNfcStateProvider;
    private final Provider<MmdpLandingContentRepository> landingContentRepositoryProvider;
    private final Provider<MmdpLandingViewTypeFactory> landingViewTypeFactoryProvider;
    private final Provider<LandingNavigator> navigateActionsProvider;
    private final Provider<ScreenNavigationHelper> navigationHelperProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    /**
     * Provides the CMS document data for the view model. It goes in as the sixth argument, between
     * the navigation helper and the digital pass use case.
     */
    private final Provider<MmdpDynamicData<MmdpCMSDocument>> cmsDynamicDataProvider;
    private final Provider<MmdpLandingAnalyticsHelper> analyticsHelperProvider;

    /**
     * Each provider is stored unchanged. No provider's get() is called until this factory's own
     * get() runs, so building the factory does not create any dependency.
     */
    public MmdpLandingViewModel_Factory(Provider<MmdpLandingContentRepository> provider, Provider<LandingNavigator> provider2, Provider<MmdpLandingViewTypeFactory> provider3, Provider<MmdpLandingAnalyticsHelper> provider4, Provider<ScreenNavigationHelper> provider5, Provider<MmdpDynamicData<MmdpCMSDocument>> provider6, Provider<MmdpIsDigitalPassEnabledForAppVersionUseCase> provider7, Provider<CrashHelper> provider8, Provider<MmdpGetNfcStateUseCase> provider9) {
        this.landingContentRepositoryProvider = provider;
        this.navigateActionsProvider = provider2;
        this.landingViewTypeFactoryProvider = provider3;
        this.analyticsHelperProvider = provider4;
        this.navigationHelperProvider = provider5;
        this.cmsDynamicDataProvider = provider6;
        this.getDigitalPassEnabledForAppVersionProvider = provider7;
        this.crashHelperProvider = provider8;
        this.getNfcStateProvider = provider9;
    }

    @Override
    public MmdpLandingViewModel get() {
        // No view model is kept here. Each call builds a new one from whatever the providers
        // return at that moment, and their scoping decides whether those dependencies are shared
        // between view models.
        return newInstance(this.landingContentRepositoryProvider.get(), this.navigateActionsProvider.get(), this.landingViewTypeFactoryProvider.get(), this.analyticsHelperProvider.get(), this.navigationHelperProvider.get(), this.cmsDynamicDataProvider.get(), this.getDigitalPassEnabledForAppVersionProvider.get(), this.crashHelperProvider.get(), this.getNfcStateProvider.get());
    }

    /**
     * Static entry point taking the same nine providers in the same order as the constructor.
     */
    public static MmdpLandingViewModel_Factory create(Provider<MmdpLandingContentRepository> provider, Provider<LandingNavigator> provider2, Provider<MmdpLandingViewTypeFactory> provider3, Provider<MmdpLandingAnalyticsHelper> provider4, Provider<ScreenNavigationHelper> provider5, Provider<MmdpDynamicData<MmdpCMSDocument>> provider6, Provider<MmdpIsDigitalPassEnabledForAppVersionUseCase> provider7, Provider<CrashHelper> provider8, Provider<MmdpGetNfcStateUseCase> provider9) {
        return new MmdpLandingViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Lets callers that already hold all nine dependencies build a view model without providers.
     * The arguments go straight to the constructor in the same order, with no null checks here.
     */
    public static MmdpLandingViewModel newInstance(MmdpLandingContentRepository mmdpLandingContentRepository, LandingNavigator landingNavigator, MmdpLandingViewTypeFactory mmdpLandingViewTypeFactory, MmdpLandingAnalyticsHelper mmdpLandingAnalyticsHelper, ScreenNavigationHelper screenNavigationHelper, MmdpDynamicData<MmdpCMSDocument> mmdpDynamicData, MmdpIsDigitalPassEnabledForAppVersionUseCase mmdpIsDigitalPassEnabledForAppVersionUseCase, CrashHelper crashHelper, MmdpGetNfcStateUseCase mmdpGetNfcStateUseCase) {
        return new MmdpLandingViewModel(mmdpLandingContentRepository, landingNavigator, mmdpLandingViewTypeFactory, mmdpLandingAnalyticsHelper, screenNavigationHelper, mmdpDynamicData, mmdpIsDigitalPassEnabledForAppVersionUseCase, crashHelper, mmdpGetNfcStateUseCase);
    }
}
