/*
 * Sets the viewModelProviderFactory field of an existing FtueStepByStepFragment by direct
 * assignment from the given ViewModelProvider.Factory.
 */
package lorletra;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
    public static void injectViewModelProviderFactory(FtueStepByStepFragment instance, ViewModelProvider.Factory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
