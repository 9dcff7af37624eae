package lorletra;

import dagger.MembersInjector;

import androidx.lifecycle.n1_2;

public final class ViewModelFactoryInjector implements MembersInjector<FtueStepByStepFragment> {
    public static void injectViewModelProviderFactory(FtueStepByStepFragment instance, n1_2.c_2 viewModelProviderFactory) {
        // Writes the field directly, so viewModelProviderFactory cannot be private.
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
