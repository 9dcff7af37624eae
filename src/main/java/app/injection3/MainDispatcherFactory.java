package app.injection3;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainDispatcherFactory implements c30.e_2<CoroutineDispatcher> {
    private static final class SingletonHolder {
        private static final MainDispatcherFactory INSTANCE = new MainDispatcherFactory();

        static MainDispatcherFactory getInstance() {
            return INSTANCE;
        }
    }

    public static MainDispatcherFactory create() {
        return SingletonHolder.getInstance();
    }

    public static CoroutineDispatcher provideMainDispatcher() {
        return c30.i_2.e(AppModule.provideMainDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provideMainDispatcher();
    }
}
