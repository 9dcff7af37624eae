/*
 * Produces a ViewModel by passing the BottomBarItem list from its provider to the module's
 * provideTabsViewModel, and refuses a null result.
 */
package app.di4;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import support.bottombar.BottomBarItem;

public final class ViewModelStoreFactory implements Factory<ViewModel> {
  private final FinderModule module;

  /**
   * Resolved on every get(), so the ViewModel receives whatever list the provider yields at that
   * moment.
   */
  private final Provider<List<BottomBarItem>> itemsProvider;

  public ViewModelStoreFactory(FinderModule module, Provider<List<BottomBarItem>> itemsProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModelStore(module, itemsProvider.get());
  }

  public static ViewModelStoreFactory create(FinderModule module,
      Provider<List<BottomBarItem>> itemsProvider) {
    return new ViewModelStoreFactory(module, itemsProvider);
  }

  public static ViewModel provideViewModelStore(FinderModule instance,
      List<BottomBarItem> items) {
    // The list is handed over without checks; only the returned ViewModel is tested for null.
    return Preconditions.checkNotNullFromProvides(instance.provideTabsViewModel(items));
  }
}
