/*
 * Dagger factory for ViewModelProvider.Factory. get() fetches the view-model map, keyed by
 * ViewModel class with a Provider for each entry, and AppModule.provideViewModelFactory wraps it
 * in a new ViewModelFactory.
 */
package app.injection3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements dagger.internal.Factory<ViewModelProvider.Factory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

    public ViewModelFactoryFactory(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
        this.providersProvider = providersProvider;
    }

    public static ViewModelFactoryFactory create(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
        return new ViewModelFactoryFactory(providersProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(
            Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        // A null factory throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideViewModelFactory(providers));
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provideViewModelFactory(providersProvider.get());
    }
}
