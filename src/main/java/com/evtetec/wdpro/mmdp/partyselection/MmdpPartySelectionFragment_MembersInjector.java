/*
 * Fills the injected fields of an MmdpPartySelectionFragment. The injector holds six providers,
 * and injectMembers resolves each once per call and writes the results into the fragment. The
 * base-class header actions go first, through MmdpBaseFragment_MembersInjector, followed by the
 * fragment's own five fields through the static inject methods. Those static methods assign the
 * fields directly, so the fields must stay visible to this package, and each call overwrites
 * whatever the fragment held before.
 */
package com.evtetec.wdpro.mmdp.partyselection;

import dagger.MembersInjector;

import com.evtetec.wdpro.ma.support.banner.BannerFactory;
import com.evtetec.wdpro.mmdp.common.MmdpBaseFragment_MembersInjector;
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper;
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderActions;
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;
import com.evtetec.wdpro.mmdp.partyselection.adapter.MmdpPartySelectionAdapter;

import javax.inject.Provider;

public final class MmdpPartySelectionFragment_MembersInjector implements MembersInjector<MmdpPartySelectionFragment> {
  /**
   * Two providers share the type Provider<HeaderActions>: this one feeds the base-class field and
   * the next one feeds the fragment's own headerActions. Swapping them in a constructor or
   * create() call still compiles, so argument order is the only thing that keeps them apart.
   */
  private final Provider<HeaderActions> baseHeaderActionsProvider;

  private final Provider<HeaderActions> headerActionsProvider;

  private final Provider<ScreenNavigationHelper> screenNavigationHelperProvider;

  /**
   * This provider supplies a ViewModelFactory parameterized on MmdpPartySelectionViewModel, so the
   * fragment receives the factory rather than a built view model.
   */
  private final Provider<ViewModelFactory<MmdpPartySelectionViewModel>> mmdpPartySelectionViewModelFactoryProvider;

  private final Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> bannerFactoryProvider;

  private final Provider<MmdpPartySelectionAdapter> partySelectionAdapterProvider;

  public MmdpPartySelectionFragment_MembersInjector(
      Provider<HeaderActions> baseHeaderActionsProvider,
      Provider<HeaderActions> headerActionsProvider,
      Provider<ScreenNavigationHelper> screenNavigationHelperProvider,
      Provider<ViewModelFactory<MmdpPartySelectionViewModel>> mmdpPartySelectionViewModelFactoryProvider,
      Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> bannerFactoryProvider,
      Provider<MmdpPartySelectionAdapter> partySelectionAdapterProvider) {
    this.baseHeaderActionsProvider = baseHeaderActionsProvider;
    this.headerActionsProvider = headerActionsProvider;
    this.screenNavigationHelperProvider = screenNavigationHelperProvider;
    this.mmdpPartySelectionViewModelFactoryProvider = mmdpPartySelectionViewModelFactoryProvider;
    this.bannerFactoryProvider = bannerFactoryProvider;
    this.partySelectionAdapterProvider = partySelectionAdapterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers; the
   * arguments are stored as given and no provider is resolved here.
   */
  public static MembersInjector<MmdpPartySelectionFragment> create(
      Provider<HeaderActions> baseHeaderActionsProvider,
      Provider<HeaderActions> headerActionsProvider,
      Provider<ScreenNavigationHelper> screenNavigationHelperProvider,
      Provider<ViewModelFactory<MmdpPartySelectionViewModel>> mmdpPartySelectionViewModelFactoryProvider,
      Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> bannerFactoryProvider,
      Provider<MmdpPartySelectionAdapter> partySelectionAdapterProvider) {
    return new MmdpPartySelectionFragment_MembersInjector(baseHeaderActionsProvider, headerActionsProvider, screenNavigationHelperProvider, mmdpPartySelectionViewModelFactoryProvider, bannerFactoryProvider, partySelectionAdapterProvider);
  }

  @Override
  public void injectMembers(MmdpPartySelectionFragment instance) {
    // The base-class field goes through MmdpBaseFragment_MembersInjector.injectBaseHeaderActions
    // rather than a method of this class, and it is written before the fragment's own fields.
    MmdpBaseFragment_MembersInjector.injectBaseHeaderActions(instance, baseHeaderActionsProvider.get());
    // Each provider is asked once per injectMembers call, so two injected fragments share an
    // object only if that provider's binding returns the same one.
    injectHeaderActions(instance, headerActionsProvider.get());
    injectScreenNavigationHelper(instance, screenNavigationHelperProvider.get());
    injectMmdpPartySelectionViewModelFactory(instance, mmdpPartySelectionViewModelFactoryProvider.get());
    injectBannerFactory(instance, bannerFactoryProvider.get());
    injectPartySelectionAdapter(instance, partySelectionAdapterProvider.get());
  }

  /**
   * Each static inject method is a plain assignment with no null check, so passing null leaves the
   * field null.
   */
  public static void injectBannerFactory(MmdpPartySelectionFragment instance,
      BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource> bannerFactory) {
    instance.bannerFactory = bannerFactory;
  }

  public static void injectHeaderActions(MmdpPartySelectionFragment instance,
      HeaderActions headerActions) {
    instance.headerActions = headerActions;
  }

  public static void injectMmdpPartySelectionViewModelFactory(
      MmdpPartySelectionFragment instance,
      ViewModelFactory<MmdpPartySelectionViewModel> mmdpPartySelectionViewModelFactory) {
    instance.mmdpPartySelectionViewModelFactory = mmdpPartySelectionViewModelFactory;
  }

  public static void injectPartySelectionAdapter(MmdpPartySelectionFragment instance,
      MmdpPartySelectionAdapter partySelectionAdapter) {
    instance.partySelectionAdapter = partySelectionAdapter;
  }

  public static void injectScreenNavigationHelper(MmdpPartySelectionFragment instance,
      ScreenNavigationHelper screenNavigationHelper) {
    instance.screenNavigationHelper = screenNavigationHelper;
  }
}
