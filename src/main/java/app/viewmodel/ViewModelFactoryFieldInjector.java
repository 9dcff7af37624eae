package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ViewModelFactoryFieldInjector implements MembersInjector<FacilityTypeSelectorFragment> {
    /**
     * Writes the field directly, so it must stay accessible from this package.
     */
    public static void injectViewModelFactory(FacilityTypeSelectorFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
