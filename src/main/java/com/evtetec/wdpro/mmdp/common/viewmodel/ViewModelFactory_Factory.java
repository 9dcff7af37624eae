/*
 * Builds ViewModelFactory objects for any ViewModel type VM, wrapping the VM provider in a Dagger
 * Lazy so the view model is created only when first requested.
 */
package com.evtetec.wdpro.mmdp.common.viewmodel;

import dagger.Lazy;

import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory<VM extends ViewModel> implements Factory<ViewModelFactory<VM>> {
  private final Provider<VM> viewModelLazyProvider;

  public ViewModelFactory_Factory(Provider<VM> viewModelLazyProvider) {
    this.viewModelLazyProvider = viewModelLazyProvider;
  }

  @Override
  public ViewModelFactory<VM> get() {
    // DoubleCheck.lazy memoizes the first provider result, so repeated Lazy.get calls on one
    // factory return the same view model.
    return newInstance(DoubleCheck.lazy(viewModelLazyProvider));
  }

  public static <VM extends ViewModel> ViewModelFactory_Factory<VM> create(
      Provider<VM> viewModelLazyProvider) {
    return new ViewModelFactory_Factory<VM>(viewModelLazyProvider);
  }

  public static <VM extends ViewModel> ViewModelFactory<VM> newInstance(
      Lazy<VM> viewModelLazy) {
    return new ViewModelFactory<VM>(viewModelLazy);
  }
}
