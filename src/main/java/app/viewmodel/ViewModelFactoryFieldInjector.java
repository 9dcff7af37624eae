/*
 * Sets a FacilityTypeSelectorFragment's viewModelFactory field directly to the given factory,
 * overwriting any earlier value.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryFieldInjector {
    public static void injectViewModelFactory(FacilityTypeSelectorFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
