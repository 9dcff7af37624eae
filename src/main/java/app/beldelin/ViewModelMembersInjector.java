/*
 * Writes a ViewModelProvider.Factory straight into the viewModelFactory field of a
 * BeldeLinBottomSheet.
 */
package app.beldelin;


import androidx.lifecycle.ViewModelProvider;

public final class ViewModelMembersInjector {
  public static void injectViewModelFactory(BeldeLinBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
