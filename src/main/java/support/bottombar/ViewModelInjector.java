/*
 * Fills three fields of BottomNavigationFragment: a GlueTextLocalizer, a CoroutineDispatcher and a
 * ViewModelProvider.Factory. injectMembers pulls one value from each provider and assigns them in
 * that order, while the static methods let a caller assign each field directly.
 */
package support.bottombar;

import dagger.MembersInjector;

import androidx.lifecycle.ViewModelProvider;

import app.glue.GlueTextLocalizer;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ViewModelInjector implements MembersInjector<BottomNavigationFragment> {
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;

    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ViewModelInjector(Provider<GlueTextLocalizer> glueTextUtilProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.glueTextUtilProvider = glueTextUtilProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(BottomNavigationFragment instance) {
        injectGlueTextUtil(instance, glueTextUtilProvider.get());
        injectIoDispatcher(instance, ioDispatcherProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectGlueTextUtil(BottomNavigationFragment instance, GlueTextLocalizer glueTextUtil) {
        instance.glueTextUtil = glueTextUtil;
    }

    /**
     * The ioDispatcher qualifier marks which CoroutineDispatcher binding the graph must supply for
     * this field, since more than one dispatcher shares that type.
     */
    @Named("ioDispatcher")
    public static void injectIoDispatcher(BottomNavigationFragment instance, CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }

    /**
     * The factory is only stored here; nothing in this class creates view models from it.
     */
    public static void injectViewModelFactory(BottomNavigationFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
