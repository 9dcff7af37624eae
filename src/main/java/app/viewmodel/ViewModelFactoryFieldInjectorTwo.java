package app.viewmodel;

import androidx.lifecycle.n1_2;

import dagger.MembersInjector;

public final class ViewModelFactoryFieldInjectorTwo implements MembersInjector<ViewModelHolder> {
    /**
     * Writes the field directly, so it must stay accessible from this package.
     */
    public static void injectViewModelFactory(ViewModelHolder instance, n1_2.c_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
