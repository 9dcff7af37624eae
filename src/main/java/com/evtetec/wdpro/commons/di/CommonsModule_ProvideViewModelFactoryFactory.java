/*
 * Supplies the ViewModelProvider.Factory by reading the map of view model classes to providers and
 * passing it to CommonsModule.provideViewModelFactory, which wraps it in a ViewModelFactory2.
 */
package com.evtetec.wdpro.commons.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class CommonsModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * Provider of the class-to-provider map; the map is read on each get(), not at construction.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public CommonsModule_ProvideViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(providersProvider);
  }

  public static ViewModelProvider.Factory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    // Each call builds a new ViewModelFactory2, since this path holds no cached factory.
    return proxyProvideViewModelFactory(providersProvider.get());
  }

  public static CommonsModule_ProvideViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new CommonsModule_ProvideViewModelFactoryFactory(providersProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    // A null factory from the module method fails with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(CommonsModule.provideViewModelFactory(providers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
