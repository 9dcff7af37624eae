/*
 * Builds MmdpPartySelectionPassManager objects from seven providers: two pass repositories, the
 * authentication manager, two model mappers converting between MmdpDigitalPassInformation and
 * MmdpUiPass in opposite directions, the themes cache and the easter state machine. get() asks
 * each provider for a value in constructor order and passes the values to newInstance, which calls
 * the constructor directly. create() only wraps the providers without resolving them. newInstance
 * can also be used on its own when the dependencies are already at hand.
 */
package com.evtetec.wdpro.mmdp.partyselection.manager;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;
import com.evtetec.wdpro.mmdp.changetheme.easter.MmdpEasterStateMachine;
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass;
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation;
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestDigitalPassInformationRepository;
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepository;
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache;

import javax.inject.Provider;

public final class MmdpPartySelectionPassManager_Factory implements Factory<MmdpPartySelectionPassManager> {
  /**
   * Supplies the MmdpGuestPassesDetailRepository that becomes the first constructor argument,
   * named guestPassesDetailRepository there.
   */
  private final Provider<MmdpGuestPassesDetailRepository> guestPassesInformationRepositoryProvider;

  private final Provider<MmdpGuestDigitalPassInformationRepository> passInformationRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Maps data-layer pass information to the UI pass model; the mapper below has the type arguments
   * swapped, so the compiler rejects passing one in place of the other.
   */
  private final Provider<ModelMapper<MmdpDigitalPassInformation, MmdpUiPass>> passUiModelMapperProvider;

  private final Provider<ModelMapper<MmdpUiPass, MmdpDigitalPassInformation>> digitalPassInformationMapperProvider;

  private final Provider<MmdpThemesCache> themesCacheProvider;

  /**
   * Last constructor argument; get() resolves it after the themes cache.
   */
  private final Provider<MmdpEasterStateMachine> easterStateMachineProvider;

  public MmdpPartySelectionPassManager_Factory(
      Provider<MmdpGuestPassesDetailRepository> guestPassesInformationRepositoryProvider,
      Provider<MmdpGuestDigitalPassInformationRepository> passInformationRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ModelMapper<MmdpDigitalPassInformation, MmdpUiPass>> passUiModelMapperProvider,
      Provider<ModelMapper<MmdpUiPass, MmdpDigitalPassInformation>> digitalPassInformationMapperProvider,
      Provider<MmdpThemesCache> themesCacheProvider,
      Provider<MmdpEasterStateMachine> easterStateMachineProvider) {
    this.guestPassesInformationRepositoryProvider = guestPassesInformationRepositoryProvider;
    this.passInformationRepositoryProvider = passInformationRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.passUiModelMapperProvider = passUiModelMapperProvider;
    this.digitalPassInformationMapperProvider = digitalPassInformationMapperProvider;
    this.themesCacheProvider = themesCacheProvider;
    this.easterStateMachineProvider = easterStateMachineProvider;
  }

  @Override
  public MmdpPartySelectionPassManager get() {
    // Every provider is resolved each time get() runs and newInstance always calls the
    // constructor, so each call yields a new manager built from whatever instances the providers
    // return.
    return newInstance(guestPassesInformationRepositoryProvider.get(), passInformationRepositoryProvider.get(), authenticationManagerProvider.get(), passUiModelMapperProvider.get(), digitalPassInformationMapperProvider.get(), themesCacheProvider.get(), easterStateMachineProvider.get());
  }

  public static MmdpPartySelectionPassManager_Factory create(
      Provider<MmdpGuestPassesDetailRepository> guestPassesInformationRepositoryProvider,
      Provider<MmdpGuestDigitalPassInformationRepository> passInformationRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ModelMapper<MmdpDigitalPassInformation, MmdpUiPass>> passUiModelMapperProvider,
      Provider<ModelMapper<MmdpUiPass, MmdpDigitalPassInformation>> digitalPassInformationMapperProvider,
      Provider<MmdpThemesCache> themesCacheProvider,
      Provider<MmdpEasterStateMachine> easterStateMachineProvider) {
    // Stores the providers as given; none is asked for a value until get() runs.
    return new MmdpPartySelectionPassManager_Factory(guestPassesInformationRepositoryProvider, passInformationRepositoryProvider, authenticationManagerProvider, passUiModelMapperProvider, digitalPassInformationMapperProvider, themesCacheProvider, easterStateMachineProvider);
  }

  public static MmdpPartySelectionPassManager newInstance(
      MmdpGuestPassesDetailRepository guestPassesDetailRepository,
      MmdpGuestDigitalPassInformationRepository passInformationRepository,
      AuthenticationManager authenticationManager,
      ModelMapper<MmdpDigitalPassInformation, MmdpUiPass> passUiModelMapper,
      ModelMapper<MmdpUiPass, MmdpDigitalPassInformation> digitalPassInformationMapper,
      MmdpThemesCache themesCache, MmdpEasterStateMachine easterStateMachine) {
    // Argument order must match the constructor's parameter order; the two mappers differ only in
    // their type arguments.
    return new MmdpPartySelectionPassManager(guestPassesDetailRepository, passInformationRepository, authenticationManager, passUiModelMapper, digitalPassInformationMapper, themesCache, easterStateMachine);
  }
}
