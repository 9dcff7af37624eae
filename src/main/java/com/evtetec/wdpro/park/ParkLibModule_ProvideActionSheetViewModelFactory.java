/*
 * Supplies the action sheet view model under the general ViewModel type by passing a freshly
 * resolved ActionSheetViewModel to the module's provideActionSheetViewModel.
 */
package com.evtetec.wdpro.park;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.park.actionsheet.viewmodels.ActionSheetViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideActionSheetViewModelFactory implements Factory<ViewModel> {
  private final ParkLibModule module;

  private final Provider<ActionSheetViewModel> actionSheetViewModelProvider;

  public ParkLibModule_ProvideActionSheetViewModelFactory(ParkLibModule module,
      Provider<ActionSheetViewModel> actionSheetViewModelProvider) {
    this.module = module;
    this.actionSheetViewModelProvider = actionSheetViewModelProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, actionSheetViewModelProvider);
  }

  public static ViewModel provideInstance(ParkLibModule module,
      Provider<ActionSheetViewModel> actionSheetViewModelProvider) {
    // Resolves the view model from its provider on every call, so the factory keeps no instance
    // between calls.
    return proxyProvideActionSheetViewModel(module, actionSheetViewModelProvider.get());
  }

  public static ParkLibModule_ProvideActionSheetViewModelFactory create(ParkLibModule module,
      Provider<ActionSheetViewModel> actionSheetViewModelProvider) {
    return new ParkLibModule_ProvideActionSheetViewModelFactory(module, actionSheetViewModelProvider);
  }

  public static ViewModel proxyProvideActionSheetViewModel(ParkLibModule instance,
      ActionSheetViewModel actionSheetViewModel) {
    // If the module method returns null, this throws a NullPointerException carrying the message,
    // so a null view model never reaches the caller.
    return Preconditions.checkNotNull(instance.provideActionSheetViewModel(actionSheetViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
