/*
 * Builds MAViewModelFactory objects for Dagger, giving each one a lazy handle to its view model
 * rather than the view model itself. The provider is stored by create() and is consulted only when
 * that handle is read.
 */
package com.evtetec.wdpro.ma.support.core.vm;

import dagger.Lazy;

import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MAViewModelFactory_Factory<VM extends ViewModel> implements Factory<MAViewModelFactory<VM>> {
  private final Provider<VM> viewModelLazyProvider;

  public MAViewModelFactory_Factory(Provider<VM> viewModelLazyProvider) {
    this.viewModelLazyProvider = viewModelLazyProvider;
  }

  @Override
  public MAViewModelFactory<VM> get() {
    // DoubleCheck.lazy resolves the provider on the first read of the Lazy and then keeps that
    // value, but every get() call here wraps the provider again, so separate factories get
    // separate handles.
    return newInstance(DoubleCheck.lazy(viewModelLazyProvider));
  }

  public static <VM extends ViewModel> MAViewModelFactory_Factory<VM> create(
      Provider<VM> viewModelLazyProvider) {
    return new MAViewModelFactory_Factory<VM>(viewModelLazyProvider);
  }

  public static <VM extends ViewModel> MAViewModelFactory<VM> newInstance(
      Lazy<VM> viewModelLazy) {
    return new MAViewModelFactory<VM>(viewModelLazy);
  }
}
