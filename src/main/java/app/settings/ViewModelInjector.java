/*
 * Writes the given view model factory straight into the TabFragment's viewModelFactory field.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelInjector {
    public static void injectViewModelFactory(TabFragment tabFragment, ViewModelProvider.Factory viewModelFactory) {
        tabFragment.viewModelFactory = viewModelFactory;
    }
}
