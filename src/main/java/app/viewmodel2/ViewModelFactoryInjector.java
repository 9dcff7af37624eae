/*
 * Sets the viewModelFactory field of a BaseViewModelFragment to a factory taken from a provider
 * when injection runs; the static method lets a caller set a factory it already holds.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelFactoryInjector<V> implements MembersInjector<BaseViewModelFragment<V>> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewModelFactoryInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseViewModelFragment<V> instance) {
    // The provider is read on each injectMembers call, not in the constructor, so the factory is
    // fetched only when a fragment is injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <V> void injectViewModelFactory(BaseViewModelFragment<V> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
