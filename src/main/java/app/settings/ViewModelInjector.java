package app.settings;

import androidx.lifecycle.n1_2;

import dagger.MembersInjector;

public final class ViewModelInjector implements MembersInjector<TabFragment> {
    /**
     * Assigns the field directly, so it must stay visible within this package.
     */
    public static void injectViewModelFactory(TabFragment tabFragment, n1_2.c_2 viewModelFactory) {
        tabFragment.viewModelFactory = viewModelFactory;
    }
}
