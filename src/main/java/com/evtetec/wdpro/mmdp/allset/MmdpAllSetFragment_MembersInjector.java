/*
 * Fills the injectable fields of an MmdpAllSetFragment after it has been created. injectMembers
 * takes one value from each of five providers and passes it to a setter that writes straight into
 * the fragment. The base-class header actions go through MmdpBaseFragment_MembersInjector. The
 * fragment's own header actions, view-model factory, adapter and error-banner factory go through
 * the static inject methods here, which can also be called on their own to set a single field.
 */
package com.evtetec.wdpro.mmdp.allset;

import dagger.MembersInjector;

import com.evtetec.wdpro.ma.support.banner.BannerFactory;
import com.evtetec.wdpro.mmdp.allset.adapter.AllSetAdapter;
import com.evtetec.wdpro.mmdp.common.MmdpBaseFragment_MembersInjector;
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderActions;
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource;
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors;

import javax.inject.Provider;

public final class MmdpAllSetFragment_MembersInjector implements MembersInjector<MmdpAllSetFragment> {
  /**
   * Feeds the value given to MmdpBaseFragment_MembersInjector.injectBaseHeaderActions.
   * headerActionsProvider below is a separate provider of the same type, so the two may or may not
   * yield the same object.
   */
  private final Provider<HeaderActions> baseHeaderActionsProvider;

  private final Provider<HeaderActions> headerActionsProvider;

  private final Provider<ViewModelFactory<MmdpAllSetViewModel>> mmdpAllSetViewModelFactoryProvider;

  private final Provider<AllSetAdapter> allSetAdapterProvider;

  private final Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> errorBannerFactoryProvider;

  public MmdpAllSetFragment_MembersInjector(Provider<HeaderActions> baseHeaderActionsProvider,
      Provider<HeaderActions> headerActionsProvider,
      Provider<ViewModelFactory<MmdpAllSetViewModel>> mmdpAllSetViewModelFactoryProvider,
      Provider<AllSetAdapter> allSetAdapterProvider,
      Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> errorBannerFactoryProvider) {
    this.baseHeaderActionsProvider = baseHeaderActionsProvider;
    this.headerActionsProvider = headerActionsProvider;
    this.mmdpAllSetViewModelFactoryProvider = mmdpAllSetViewModelFactoryProvider;
    this.allSetAdapterProvider = allSetAdapterProvider;
    this.errorBannerFactoryProvider = errorBannerFactoryProvider;
  }

  public static MembersInjector<MmdpAllSetFragment> create(
      Provider<HeaderActions> baseHeaderActionsProvider,
      Provider<HeaderActions> headerActionsProvider,
      Provider<ViewModelFactory<MmdpAllSetViewModel>> mmdpAllSetViewModelFactoryProvider,
      Provider<AllSetAdapter> allSetAdapterProvider,
      Provider<BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>> errorBannerFactoryProvider) {
    return new MmdpAllSetFragment_MembersInjector(baseHeaderActionsProvider, headerActionsProvider, mmdpAllSetViewModelFactoryProvider, allSetAdapterProvider, errorBannerFactoryProvider);
  }

  @Override
  public void injectMembers(MmdpAllSetFragment instance) {
    // The base setter runs first, then this class's four setters. Each provider's get() is called
    // once per injectMembers call, so how a binding is scoped decides whether the fragment gets a
    // fresh object or a shared one.
    MmdpBaseFragment_MembersInjector.injectBaseHeaderActions(instance, baseHeaderActionsProvider.get());
    injectHeaderActions(instance, headerActionsProvider.get());
    injectMmdpAllSetViewModelFactory(instance, mmdpAllSetViewModelFactoryProvider.get());
    injectAllSetAdapter(instance, allSetAdapterProvider.get());
    injectErrorBannerFactory(instance, errorBannerFactoryProvider.get());
  }

  /**
   * Writes the field directly, so headerActions on MmdpAllSetFragment cannot be private, and the
   * same holds for the fields the three setters below write. Nothing is checked here, so a null
   * argument is stored as is.
   */
  public static void injectHeaderActions(MmdpAllSetFragment instance, HeaderActions headerActions) {
    instance.headerActions = headerActions;
  }

  public static void injectMmdpAllSetViewModelFactory(MmdpAllSetFragment instance, ViewModelFactory<MmdpAllSetViewModel> mmdpAllSetViewModelFactory) {
    instance.mmdpAllSetViewModelFactory = mmdpAllSetViewModelFactory;
  }

  public static void injectAllSetAdapter(MmdpAllSetFragment instance, AllSetAdapter allSetAdapter) {
    instance.allSetAdapter = allSetAdapter;
  }

  public static void injectErrorBannerFactory(MmdpAllSetFragment instance, BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource> errorBannerFactory) {
    instance.errorBannerFactory = errorBannerFactory;
  }
}
