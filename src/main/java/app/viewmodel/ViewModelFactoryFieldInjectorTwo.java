package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ViewModelFactoryFieldInjectorTwo implements MembersInjector<ViewModelHolder> {
    /**
     * Writes the field directly, so it must stay accessible from this package.
     */
    public static void injectViewModelFactory(ViewModelHolder instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
