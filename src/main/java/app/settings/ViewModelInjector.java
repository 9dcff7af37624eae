package app.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ViewModelInjector implements MembersInjector<TabFragment> {
    /**
     * Assigns the field directly, so it must stay visible within this package.
     */
    public static void injectViewModelFactory(TabFragment tabFragment, ViewModelProvider.Factory viewModelFactory) {
        tabFragment.viewModelFactory = viewModelFactory;
    }
}
