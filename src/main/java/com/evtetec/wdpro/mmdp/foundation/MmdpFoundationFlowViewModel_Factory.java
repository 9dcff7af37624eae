/*
 * Builds MmdpFoundationFlowViewModel objects for Dagger from five providers: authentication
 * manager, eligibility-and-passes use case, digital-pass-enabled-for-app-version use case, crash
 * helper and CMS dynamic data. The providers are kept from construction; get() asks each for one
 * value and passes them, in a fixed order, to newInstance, which calls the view model constructor.
 */
package com.evtetec.wdpro.mmdp.foundation;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument;
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsDigitalPassEnabledForAppVersionUseCase;
import com.evtetec.wdpro.mmdp.data.use_case.eligibility.MmdpCheckEligibilityAndPassesUseCase;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MmdpFoundationFlowViewModel_Factory
    implements Factory<MmdpFoundationFlowViewModel> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<MmdpCheckEligibilityAndPassesUseCase>
      checkEligibilityAndPassesUseCaseProvider;

  private final Provider<MmdpIsDigitalPassEnabledForAppVersionUseCase>
      getDigitalPassEnabledForAppVersionProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  /**
   * Supplies dynamic data typed on MmdpCMSDocument, passed to the view model as its last
   * constructor argument.
   */
  private final Provider<MmdpDynamicData<MmdpCMSDocument>> cmsDynamicDataProvider;

  /**
   * Only stores the providers; no dependency is created until get() is called.
   */
  public MmdpFoundationFlowViewModel_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<MmdpCheckEligibilityAndPassesUseCase> checkEligibilityAndPassesUseCaseProvider,
      Provider<MmdpIsDigitalPassEnabledForAppVersionUseCase> getDigitalPassEnabledForAppVersionProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<MmdpDynamicData<MmdpCMSDocument>> cmsDynamicDataProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.checkEligibilityAndPassesUseCaseProvider = checkEligibilityAndPassesUseCaseProvider;
    this.getDigitalPassEnabledForAppVersionProvider = getDigitalPassEnabledForAppVersionProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.cmsDynamicDataProvider = cmsDynamicDataProvider;
  }

  /**
   * Every call resolves all five providers once and builds a new view model, so any reuse of one
   * view model has to come from whoever calls get().
   */
  @Override
  public MmdpFoundationFlowViewModel get() {
    return newInstance(
        authenticationManagerProvider.get(),
        checkEligibilityAndPassesUseCaseProvider.get(),
        getDigitalPassEnabledForAppVersionProvider.get(),
        crashHelperProvider.get(),
        cmsDynamicDataProvider.get());
  }

  public static MmdpFoundationFlowViewModel_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<MmdpCheckEligibilityAndPassesUseCase> checkEligibilityAndPassesUseCaseProvider,
      Provider<MmdpIsDigitalPassEnabledForAppVersionUseCase> getDigitalPassEnabledForAppVersionProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<MmdpDynamicData<MmdpCMSDocument>> cmsDynamicDataProvider) {
    return new MmdpFoundationFlowViewModel_Factory(
        authenticationManagerProvider,
        checkEligibilityAndPassesUseCaseProvider,
        getDigitalPassEnabledForAppVersionProvider,
        crashHelperProvider,
        cmsDynamicDataProvider);
  }

  /**
   * The argument order here must match the MmdpFoundationFlowViewModel constructor; the provider
   * for the digital pass check is named getDigitalPassEnabledForAppVersionProvider but supplies
   * the use case object itself.
   */
  public static MmdpFoundationFlowViewModel newInstance(
      AuthenticationManager authenticationManager,
      MmdpCheckEligibilityAndPassesUseCase checkEligibilityAndPassesUseCase,
      MmdpIsDigitalPassEnabledForAppVersionUseCase getDigitalPassEnabledForAppVersion,
      CrashHelper crashHelper,
      MmdpDynamicData<MmdpCMSDocument> cmsDynamicData) {
    return new MmdpFoundationFlowViewModel(
        authenticationManager,
        checkEligibilityAndPassesUseCase,
        getDigitalPassEnabledForAppVersion,
        crashHelper,
        cmsDynamicData);
  }
}
