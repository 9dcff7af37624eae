package app.injection3;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcherFactory implements c30.e_2<CoroutineDispatcher> {
    private static final class SingletonHolder {
        private static final IoDispatcherFactory INSTANCE = new IoDispatcherFactory();

        static IoDispatcherFactory getInstance() {
            return INSTANCE;
        }
    }

    public static IoDispatcherFactory create() {
        return SingletonHolder.getInstance();
    }

    public static CoroutineDispatcher provideIoDispatcher() {
        return c30.i_2.e(AppModule.provideIoDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provideIoDispatcher();
    }
}
