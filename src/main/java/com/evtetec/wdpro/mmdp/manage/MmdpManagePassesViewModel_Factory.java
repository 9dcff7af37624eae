/*
 * Builds MmdpManagePassesViewModel instances from eleven dependencies. These are authentication,
 * manage-passes content, the themes cache, digital pass information, pass details, analytics, two
 * navigation helpers, a view factory, the Google passes CTA use case and the NFC-disabled dialog
 * view model. The constructor only stores providers. get resolves all eleven and passes them to
 * newInstance, which calls the view model constructor with arguments in a fixed order. get builds
 * a new view model on every call, so any reuse of one instance must come from whoever holds this
 * factory.
 */
package com.evtetec.wdpro.mmdp.manage;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper;
import com.evtetec.wdpro.mmdp.data.repositories.content.manage.MmdpManagePassesContentRepository;
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestDigitalPassInformationRepository;
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepository;
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache;
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsViewGooglePassesCtaEnabledUseCase;
import com.evtetec.wdpro.mmdp.manage.analytics.MmdpManagePassesAnalyticsHelper;
import com.evtetec.wdpro.mmdp.manage.factory.MmdpManagePassesViewFactory;
import com.evtetec.wdpro.mmdp.manage.navigator.MmdpManagePassesNavigationHelper;
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MmdpManagePassesViewModel_Factory implements Factory<MmdpManagePassesViewModel> {
    /**
     * The order in which fields are declared does not match the constructor parameter order.
     * Callers must follow the order used by the constructor, create and newInstance.
     */
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<MmdpGuestDigitalPassInformationRepository> digitalPassInformationRepositoryProvider;
    private final Provider<MmdpManagePassesContentRepository> managePassesContentRepositoryProvider;
    private final Provider<MmdpManagePassesAnalyticsHelper> managePassesAnalyticsHelperProvider;
    private final Provider<MmdpManagePassesNavigationHelper> managePassesNavigationHelperProvider;
    private final Provider<MmdpManagePassesViewFactory> managePassesViewsFactoryProvider;
    private final Provider<MmdpNfcDisabledDialogViewModel> nfcDisabledDialogViewModelProvider;
    private final Provider<MmdpIsViewGooglePassesCtaEnabledUseCase> isViewGooglePassesCtaEnabledProvider;
    private final Provider<MmdpGuestPassesDetailRepository> guestPassesDetailProvider;
    private final Provider<ScreenNavigationHelper> screenNavigationHelperProvider;
    private final Provider<MmdpThemesCache> themesCacheProvider;

    /**
     * Adding a dependency means adding a provider here, in create, in get and in newInstance, each
     * at the same position, because values are forwarded by position.
     */
    public MmdpManagePassesViewModel_Factory(Provider<AuthenticationManager> authenticationManagerProvider, Provider<MmdpManagePassesContentRepository> managePassesContentRepositoryProvider, Provider<MmdpThemesCache> themesCacheProvider, Provider<MmdpGuestDigitalPassInformationRepository> digitalPassInformationRepositoryProvider, Provider<MmdpGuestPassesDetailRepository> guestPassesDetailProvider, Provider<MmdpManagePassesAnalyticsHelper> managePassesAnalyticsHelperProvider, Provider<ScreenNavigationHelper> screenNavigationHelperProvider, Provider<MmdpManagePassesNavigationHelper> managePassesNavigationHelperProvider, Provider<MmdpManagePassesViewFactory> managePassesViewsFactoryProvider, Provider<MmdpIsViewGooglePassesCtaEnabledUseCase> isViewGooglePassesCtaEnabledProvider, Provider<MmdpNfcDisabledDialogViewModel> nfcDisabledDialogViewModelProvider) {
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.managePassesContentRepositoryProvider = managePassesContentRepositoryProvider;
        this.themesCacheProvider = themesCacheProvider;
        this.digitalPassInformationRepositoryProvider = digitalPassInformationRepositoryProvider;
        this.guestPassesDetailProvider = guestPassesDetailProvider;
        this.managePassesAnalyticsHelperProvider = managePassesAnalyticsHelperProvider;
        this.screenNavigationHelperProvider = screenNavigationHelperProvider;
        this.managePassesNavigationHelperProvider = managePassesNavigationHelperProvider;
        this.managePassesViewsFactoryProvider = managePassesViewsFactoryProvider;
        this.isViewGooglePassesCtaEnabledProvider = isViewGooglePassesCtaEnabledProvider;
        this.nfcDisabledDialogViewModelProvider = nfcDisabledDialogViewModelProvider;
    }

    /**
     * If any provider throws, creation stops before the view model constructor runs, because Java
     * evaluates every argument before the call.
     */
    @Override
    public MmdpManagePassesViewModel get() {
        // The providers are resolved left to right in constructor parameter order, so any side
        // effects of creating dependencies happen in that order. For example, the authentication
        // manager is obtained before the content repository.
        return newInstance(this.authenticationManagerProvider.get(), this.managePassesContentRepositoryProvider.get(), this.themesCacheProvider.get(), this.digitalPassInformationRepositoryProvider.get(), this.guestPassesDetailProvider.get(), this.managePassesAnalyticsHelperProvider.get(), this.screenNavigationHelperProvider.get(), this.managePassesNavigationHelperProvider.get(), this.managePassesViewsFactoryProvider.get(), this.isViewGooglePassesCtaEnabledProvider.get(), this.nfcDisabledDialogViewModelProvider.get());
    }

    /**
     * Static entry point that wraps the same providers without resolving them, equivalent to
     * calling the constructor.
     */
    public static MmdpManagePassesViewModel_Factory create(Provider<AuthenticationManager> authenticationManagerProvider, Provider<MmdpManagePassesContentRepository> managePassesContentRepositoryProvider, Provider<MmdpThemesCache> themesCacheProvider, Provider<MmdpGuestDigitalPassInformationRepository> digitalPassInformationRepositoryProvider, Provider<MmdpGuestPassesDetailRepository> guestPassesDetailProvider, Provider<MmdpManagePassesAnalyticsHelper> managePassesAnalyticsHelperProvider, Provider<ScreenNavigationHelper> screenNavigationHelperProvider, Provider<MmdpManagePassesNavigationHelper> managePassesNavigationHelperProvider, Provider<MmdpManagePassesViewFactory> managePassesViewsFactoryProvider, Provider<MmdpIsViewGooglePassesCtaEnabledUseCase> isViewGooglePassesCtaEnabledProvider, Provider<MmdpNfcDisabledDialogViewModel> nfcDisabledDialogViewModelProvider) {
        return new MmdpManagePassesViewModel_Factory(authenticationManagerProvider, managePassesContentRepositoryProvider, themesCacheProvider, digitalPassInformationRepositoryProvider, guestPassesDetailProvider, managePassesAnalyticsHelperProvider, screenNavigationHelperProvider, managePassesNavigationHelperProvider, managePassesViewsFactoryProvider, isViewGooglePassesCtaEnabledProvider, nfcDisabledDialogViewModelProvider);
    }

    /**
     * Builds the view model directly from resolved dependencies, for callers that already hold
     * them and need no providers. Unlike the module factories' checkNotNullFromProvides, it adds
     * no null check of its own.
     */
    public static MmdpManagePassesViewModel newInstance(AuthenticationManager authenticationManager, MmdpManagePassesContentRepository mmdpManagePassesContentRepository, MmdpThemesCache mmdpThemesCache, MmdpGuestDigitalPassInformationRepository mmdpGuestDigitalPassInformationRepository, MmdpGuestPassesDetailRepository mmdpGuestPassesDetailRepository, MmdpManagePassesAnalyticsHelper mmdpManagePassesAnalyticsHelper, ScreenNavigationHelper screenNavigationHelper, MmdpManagePassesNavigationHelper mmdpManagePassesNavigationHelper, MmdpManagePassesViewFactory mmdpManagePassesViewFactory, MmdpIsViewGooglePassesCtaEnabledUseCase mmdpIsViewGooglePassesCtaEnabledUseCase, MmdpNfcDisabledDialogViewModel mmdpNfcDisabledDialogViewModel) {
        // Arguments go to the view model constructor in exactly the order received, so the two
        // parameter lists must stay aligned.
        return new MmdpManagePassesViewModel(authenticationManager, mmdpManagePassesContentRepository, mmdpThemesCache, mmdpGuestDigitalPassInformationRepository, mmdpGuestPassesDetailRepository, mmdpManagePassesAnalyticsHelper, screenNavigationHelper, mmdpManagePassesNavigationHelper, mmdpManagePassesViewFactory, mmdpIsViewGooglePassesCtaEnabledUseCase, mmdpNfcDisabledDialogViewModel);
    }
}
