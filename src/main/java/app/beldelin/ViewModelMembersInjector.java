package app.beldelin;

import a30.b_2;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelMembersInjector implements b_2<BeldeLinBottomSheet> {
  public static void injectViewModelFactory(BeldeLinBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so it must stay visible to this class.
    instance.viewModelFactory = viewModelFactory;
  }
}
