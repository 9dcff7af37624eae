package lorletra;

import dagger.MembersInjector;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector implements MembersInjector<FtueStepByStepFragment> {
    public static void injectViewModelProviderFactory(FtueStepByStepFragment instance, ViewModelProvider.Factory viewModelProviderFactory) {
        // Writes the field directly, so viewModelProviderFactory cannot be private.
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
