package app.viewmodel2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ViewModelFactoryInjector<V> implements MembersInjector<BaseViewModelFragment<V>> {

  /**
   * Writes the factory straight into the fragment's field, replacing any earlier value.
   */
  public static <V> void injectViewModelFactory(BaseViewModelFragment<V> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
