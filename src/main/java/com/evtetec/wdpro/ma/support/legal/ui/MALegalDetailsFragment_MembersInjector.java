/*
 * Performs Dagger field injection on MALegalDetailsFragment. injectMembers() first sets the
 * Android injector through the DaggerFragment injector, then assigns the view model factory field;
 * each value is taken fresh from its provider on every call.
 */
package com.evtetec.wdpro.ma.support.legal.ui;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import com.evtetec.wdpro.ma.support.core.vm.MAViewModelFactory;

import javax.inject.Provider;

public final class MALegalDetailsFragment_MembersInjector implements MembersInjector<MALegalDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MAViewModelFactory<MALegalDetailsViewModel>> viewModelFactoryProvider;

  public MALegalDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MAViewModelFactory<MALegalDetailsViewModel>> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MALegalDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MAViewModelFactory<MALegalDetailsViewModel>> viewModelFactoryProvider) {
    return new MALegalDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);}

  @Override
  public void injectMembers(MALegalDetailsFragment instance) {
    // Fields of the DaggerFragment superclass are filled before the subclass's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must stay non-private and visible within this
   * package for this assignment to compile. Static, so other injectors can reuse it.
   */
  public static void injectViewModelFactory(MALegalDetailsFragment instance,
      MAViewModelFactory<MALegalDetailsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
