/*
 * Stateless Dagger factory for LocaleProvider. get() calls AppModule.provideTaskRunner, which is
 * unscoped and returns a new LocaleProviderImpl each time, so every request gets its own instance.
 */
package app.injection3;

import locale2.LocaleProvider;

public final class TaskRunnerFactory implements dagger.internal.Factory<LocaleProvider> {
    private static final class SingletonHolder {
        private static final TaskRunnerFactory INSTANCE = new TaskRunnerFactory();

        static TaskRunnerFactory getInstance() {
            return INSTANCE;
        }
    }

    public static TaskRunnerFactory create() {
        return SingletonHolder.getInstance();
    }

    public static LocaleProvider provideTaskRunner() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideTaskRunner());
    }

    @Override
    public LocaleProvider get() {
        return provideTaskRunner();
    }
}
