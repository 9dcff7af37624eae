package support.bottombar;

import dagger.MembersInjector;

import androidx.lifecycle.ViewModelProvider;

import app.glue.GlueTextLocalizer;

import javax.inject.Named;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ViewModelInjector implements MembersInjector<BottomNavigationFragment> {
    public static void injectGlueTextUtil(BottomNavigationFragment instance, GlueTextLocalizer glueTextUtil) {
        instance.glueTextUtil = glueTextUtil;
    }

    /**
     * The qualifier selects which CoroutineDispatcher binding is supplied. The type alone does not
     * distinguish one dispatcher from another.
     */
    @Named("ioDispatcher")
    public static void injectIoDispatcher(BottomNavigationFragment instance, CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }

    public static void injectViewModelFactory(BottomNavigationFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
