/*
 * Stateless Dagger factory for the default CoroutineDispatcher; get() forwards to
 * AppModule.provideDefaultDispatcher, which returns Dispatchers.getDefault().
 */
package app.injection3;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcherFactory implements dagger.internal.Factory<CoroutineDispatcher> {
    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE once, on the first create() call,
     * so all callers share one factory.
     */
    private static final class SingletonHolder {
        private static final DefaultDispatcherFactory INSTANCE = new DefaultDispatcherFactory();

        static DefaultDispatcherFactory getInstance() {
            return INSTANCE;
        }
    }

    public static DefaultDispatcherFactory create() {
        return SingletonHolder.getInstance();
    }

    public static CoroutineDispatcher provideDefaultDispatcher() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideDefaultDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provideDefaultDispatcher();
    }
}
