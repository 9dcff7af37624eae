/*
 * Dagger members injector that fills a ViewModelHolder's viewModelFactory field from a provider.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ViewModelFactoryFieldInjectorTwo implements MembersInjector<ViewModelHolder> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ViewModelFactoryFieldInjectorTwo(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ViewModelHolder instance) {
        // Asks the provider on each injection, so two holders may get separate factories unless
        // the provider's binding shares one.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
    public static void injectViewModelFactory(ViewModelHolder instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
