/*
 * Stateless Dagger factory for the @Named("ioDispatcher") CoroutineDispatcher that ScheduleLoader
 * receives. get() forwards to AppModule.provideIoDispatcher, which returns Dispatchers.getIO(),
 * and a null result throws NullPointerException.
 */
package app.injection3;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcherFactory implements dagger.internal.Factory<CoroutineDispatcher> {
    private static final class SingletonHolder {
        private static final IoDispatcherFactory INSTANCE = new IoDispatcherFactory();

        static IoDispatcherFactory getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Always returns the one shared holder instance.
     */
    public static IoDispatcherFactory create() {
        return SingletonHolder.getInstance();
    }

    public static CoroutineDispatcher provideIoDispatcher() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideIoDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provideIoDispatcher();
    }
}
