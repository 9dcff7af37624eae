package app.viewmodel;

import androidx.lifecycle.n1_2;

import dagger.MembersInjector;

public final class ViewModelFactoryFieldInjector implements MembersInjector<FacilityTypeSelectorFragment> {
    /**
     * Writes the field directly, so it must stay accessible from this package.
     */
    public static void injectViewModelFactory(FacilityTypeSelectorFragment instance, n1_2.c_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
