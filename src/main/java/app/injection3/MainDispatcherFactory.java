/*
 * Stateless Dagger factory for the @Named("mainDispatcher") CoroutineDispatcher. get() forwards to
 * AppModule.provideMainDispatcher, which returns Dispatchers.getMain(), and fails with
 * NullPointerException if that yields null.
 */
package app.injection3;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainDispatcherFactory implements dagger.internal.Factory<CoroutineDispatcher> {
    private static final class SingletonHolder {
        private static final MainDispatcherFactory INSTANCE = new MainDispatcherFactory();

        static MainDispatcherFactory getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the single holder instance; the holder class is loaded, and the instance created, on
     * the first call.
     */
    public static MainDispatcherFactory create() {
        return SingletonHolder.getInstance();
    }

    public static CoroutineDispatcher provideMainDispatcher() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideMainDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provideMainDispatcher();
    }
}
