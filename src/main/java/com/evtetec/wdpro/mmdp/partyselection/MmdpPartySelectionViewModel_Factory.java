/*
 * Builds MmdpPartySelectionViewModel objects from eleven dependencies. Each dependency is held as
 * a Provider and resolved only when get() runs. get() resolves all eleven in field order and
 * passes them to newInstance, which calls the view model's constructor with the same order.
 * create() and the public constructor only store the providers, so building the factory triggers
 * no dependency lookup, and every get() constructs a new view model.
 */
package com.evtetec.wdpro.mmdp.partyselection;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.mmdp.changetheme.easter.MmdpEasterStateMachine;
import com.evtetec.wdpro.mmdp.common.analytics.model.MmdpAnalyticsPass;
import com.evtetec.wdpro.mmdp.common.model.FlowType;
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass;
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper;
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider;
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository;
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository.ScreenVariation;
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialogViewModel;
import com.evtetec.wdpro.mmdp.partyselection.analytics.MmdpPartySelectionAnalyticsHelper;
import com.evtetec.wdpro.mmdp.partyselection.factory.PartySelectionAdapterModelsFactory;
import com.evtetec.wdpro.mmdp.partyselection.manager.MmdpPassManager;

import javax.inject.Provider;

public final class MmdpPartySelectionViewModel_Factory implements Factory<MmdpPartySelectionViewModel> {
  /**
   * The fields, the constructor parameters, the create() parameters and the newInstance arguments
   * all follow one order. A new dependency has to be added at the same position in all of them and
   * in get().
   */
  private final Provider<MmdpPassManager> passManagerProvider;

  private final Provider<MmdpPartySelectionContentRepository> partySelectionContentRepositoryProvider;

  private final Provider<PartySelectionAdapterModelsFactory> partySelectionModelFactoryProvider;

  private final Provider<MmdpPartySelectionAnalyticsHelper> partySelectionAnalyticsHelperProvider;

  /**
   * Despite its name, this field is the Provider of an MmdpConfigurationProvider; get() calls
   * configurationProvider.get() to obtain the configuration provider itself.
   */
  private final Provider<MmdpConfigurationProvider> configurationProvider;

  private final Provider<ScreenNavigationHelper> screenNavigationHelperProvider;

  /**
   * This field is likewise a Provider wrapping a GPayNavigationEntryProvider, and the view model
   * receives the resolved GPayNavigationEntryProvider.
   */
  private final Provider<GPayNavigationEntryProvider> gpayNavigationEntryProvider;

  /**
   * The two ModelMapper providers differ only in their type arguments, which is still enough to
   * make swapping them in a call a type error rather than a silent mix-up.
   */
  private final Provider<ModelMapper<MmdpUiPass, MmdpAnalyticsPass>> analyticsPassMapperProvider;

  private final Provider<MmdpEasterStateMachine> easterStateMachineProvider;

  private final Provider<ModelMapper<FlowType, ScreenVariation>> screenVariationMapperProvider;

  private final Provider<MmdpNfcDisabledDialogViewModel> nfcDisabledDialogViewModelProvider;

  public MmdpPartySelectionViewModel_Factory(Provider<MmdpPassManager> passManagerProvider,
      Provider<MmdpPartySelectionContentRepository> partySelectionContentRepositoryProvider,
      Provider<PartySelectionAdapterModelsFactory> partySelectionModelFactoryProvider,
      Provider<MmdpPartySelectionAnalyticsHelper> partySelectionAnalyticsHelperProvider,
      Provider<MmdpConfigurationProvider> configurationProvider,
      Provider<ScreenNavigationHelper> screenNavigationHelperProvider,
      Provider<GPayNavigationEntryProvider> gpayNavigationEntryProvider,
      Provider<ModelMapper<MmdpUiPass, MmdpAnalyticsPass>> analyticsPassMapperProvider,
      Provider<MmdpEasterStateMachine> easterStateMachineProvider,
      Provider<ModelMapper<FlowType, ScreenVariation>> screenVariationMapperProvider,
      Provider<MmdpNfcDisabledDialogViewModel> nfcDisabledDialogViewModelProvider) {
    // Providers are stored as given with no null check, so a null provider fails only later, with
    // NullPointerException, when get() dereferences it.
    this.passManagerProvider = passManagerProvider;
    this.partySelectionContentRepositoryProvider = partySelectionContentRepositoryProvider;
    this.partySelectionModelFactoryProvider = partySelectionModelFactoryProvider;
    this.partySelectionAnalyticsHelperProvider = partySelectionAnalyticsHelperProvider;
    this.configurationProvider = configurationProvider;
    this.screenNavigationHelperProvider = screenNavigationHelperProvider;
    this.gpayNavigationEntryProvider = gpayNavigationEntryProvider;
    this.analyticsPassMapperProvider = analyticsPassMapperProvider;
    this.easterStateMachineProvider = easterStateMachineProvider;
    this.screenVariationMapperProvider = screenVariationMapperProvider;
    this.nfcDisabledDialogViewModelProvider = nfcDisabledDialogViewModelProvider;
  }

  @Override
  public MmdpPartySelectionViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in declaration order. If
    // one throws, the later ones are not asked and no view model is built.
    return newInstance(passManagerProvider.get(), partySelectionContentRepositoryProvider.get(), partySelectionModelFactoryProvider.get(), partySelectionAnalyticsHelperProvider.get(), configurationProvider.get(), screenNavigationHelperProvider.get(), gpayNavigationEntryProvider.get(), analyticsPassMapperProvider.get(), easterStateMachineProvider.get(), screenVariationMapperProvider.get(), nfcDisabledDialogViewModelProvider.get());
  }

  /**
   * This static entry point stands in for the constructor; it resolves nothing and returns a new
   * factory on each call.
   */
  public static MmdpPartySelectionViewModel_Factory create(
      Provider<MmdpPassManager> passManagerProvider,
      Provider<MmdpPartySelectionContentRepository> partySelectionContentRepositoryProvider,
      Provider<PartySelectionAdapterModelsFactory> partySelectionModelFactoryProvider,
      Provider<MmdpPartySelectionAnalyticsHelper> partySelectionAnalyticsHelperProvider,
      Provider<MmdpConfigurationProvider> configurationProvider,
      Provider<ScreenNavigationHelper> screenNavigationHelperProvider,
      Provider<GPayNavigationEntryProvider> gpayNavigationEntryProvider,
      Provider<ModelMapper<MmdpUiPass, MmdpAnalyticsPass>> analyticsPassMapperProvider,
      Provider<MmdpEasterStateMachine> easterStateMachineProvider,
      Provider<ModelMapper<FlowType, ScreenVariation>> screenVariationMapperProvider,
      Provider<MmdpNfcDisabledDialogViewModel> nfcDisabledDialogViewModelProvider) {
    return new MmdpPartySelectionViewModel_Factory(passManagerProvider, partySelectionContentRepositoryProvider, partySelectionModelFactoryProvider, partySelectionAnalyticsHelperProvider, configurationProvider, screenNavigationHelperProvider, gpayNavigationEntryProvider, analyticsPassMapperProvider, easterStateMachineProvider, screenVariationMapperProvider, nfcDisabledDialogViewModelProvider);
  }

  /**
   * Lets callers that already hold the eleven resolved objects build a view model without
   * providers; this method performs no null checks of its own.
   */
  public static MmdpPartySelectionViewModel newInstance(MmdpPassManager passManager,
      MmdpPartySelectionContentRepository partySelectionContentRepository,
      PartySelectionAdapterModelsFactory partySelectionModelFactory,
      MmdpPartySelectionAnalyticsHelper partySelectionAnalyticsHelper,
      MmdpConfigurationProvider configurationProvider,
      ScreenNavigationHelper screenNavigationHelper,
      GPayNavigationEntryProvider gpayNavigationEntryProvider,
      ModelMapper<MmdpUiPass, MmdpAnalyticsPass> analyticsPassMapper,
      MmdpEasterStateMachine easterStateMachine,
      ModelMapper<FlowType, ScreenVariation> screenVariationMapper,
      MmdpNfcDisabledDialogViewModel nfcDisabledDialogViewModel) {
    // The argument order must match the MmdpPartySelectionViewModel constructor; because the
    // eleven types are distinct, a misplaced argument fails to build.
    return new MmdpPartySelectionViewModel(passManager, partySelectionContentRepository, partySelectionModelFactory, partySelectionAnalyticsHelper, configurationProvider, screenNavigationHelper, gpayNavigationEntryProvider, analyticsPassMapper, easterStateMachine, screenVariationMapper, nfcDisabledDialogViewModel);
  }
}
