/*
 * Builds MmdpLearnMoreViewModel instances from four Providers: content repository, analytics
 * helper, view-type factory and screen navigation helper. The constructor and create() only store
 * the providers, so nothing is resolved until get() runs. Each get() resolves all four again and
 * hands them to newInstance, which calls the view model's constructor with a new object every
 * time.
 */
package com.evtetec.wdpro.mmdp.learnmore;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper;
import com.evtetec.wdpro.mmdp.data.repositories.content.learnmore.MmdpLearnMoreContentRepository;
import com.evtetec.wdpro.mmdp.learnmore.adapter.MmdpLearnMoreViewTypeFactory;
import com.evtetec.wdpro.mmdp.learnmore.analytics.MmdpLearnMoreAnalyticsHelper;

import javax.inject.Provider;

public final class MmdpLearnMoreViewModel_Factory implements Factory<MmdpLearnMoreViewModel> {
    private final Provider<MmdpLearnMoreContentRepository> learnMoreContentRepositoryProvider;

    private final Provider<MmdpLearnMoreAnalyticsHelper> learnMoreAnalyticsHelperProvider;

    private final Provider<MmdpLearnMoreViewTypeFactory> learnMoreViewTypeFactoryProvider;

    private final Provider<ScreenNavigationHelper> navigationHelperProvider;

    public MmdpLearnMoreViewModel_Factory(Provider<MmdpLearnMoreContentRepository> learnMoreContentRepositoryProvider, Provider<MmdpLearnMoreAnalyticsHelper> learnMoreAnalyticsHelperProvider, Provider<MmdpLearnMoreViewTypeFactory> learnMoreViewTypeFactoryProvider, Provider<ScreenNavigationHelper> navigationHelperProvider) {
        this.learnMoreContentRepositoryProvider = learnMoreContentRepositoryProvider;
        this.learnMoreAnalyticsHelperProvider = learnMoreAnalyticsHelperProvider;
        this.learnMoreViewTypeFactoryProvider = learnMoreViewTypeFactoryProvider;
        this.navigationHelperProvider = navigationHelperProvider;
    }

    /**
     * Arguments are evaluated left to right. If one provider throws, the later ones are not asked
     * and no view model is made.
     */
    @Override
    public MmdpLearnMoreViewModel get() {
        return newInstance(learnMoreContentRepositoryProvider.get(), learnMoreAnalyticsHelperProvider.get(), learnMoreViewTypeFactoryProvider.get(), navigationHelperProvider.get());
    }

    public static MmdpLearnMoreViewModel_Factory create(Provider<MmdpLearnMoreContentRepository> learnMoreContentRepositoryProvider, Provider<MmdpLearnMoreAnalyticsHelper> learnMoreAnalyticsHelperProvider, Provider<MmdpLearnMoreViewTypeFactory> learnMoreViewTypeFactoryProvider, Provider<ScreenNavigationHelper> navigationHelperProvider) {
        return new MmdpLearnMoreViewModel_Factory(learnMoreContentRepositoryProvider, learnMoreAnalyticsHelperProvider, learnMoreViewTypeFactoryProvider, navigationHelperProvider);
    }

    /**
     * Lets a caller that already holds the four dependencies build a view model without any
     * provider. The parameter order must match the view model constructor.
     */
    public static MmdpLearnMoreViewModel newInstance(MmdpLearnMoreContentRepository learnMoreContentRepository, MmdpLearnMoreAnalyticsHelper learnMoreAnalyticsHelper, MmdpLearnMoreViewTypeFactory learnMoreViewTypeFactory, ScreenNavigationHelper navigationHelper) {
        return new MmdpLearnMoreViewModel(learnMoreContentRepository, learnMoreAnalyticsHelper, learnMoreViewTypeFactory, navigationHelper);
    }
}
