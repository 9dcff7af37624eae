package app.di;

import app.welderel.WeldeRelConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only AppModule. Every get() calls provideWeldeRelConfig again, leaving any reuse to the
 * module or the scope.
 */
public final class ManagerFactory implements Factory<WeldeRelConfig> {
    private final AppModule module;

    public ManagerFactory(AppModule module) {
        this.module = module;
    }

    public static ManagerFactory create(AppModule module) {
        return new ManagerFactory(module);
    }

    public static WeldeRelConfig provideManager(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideWeldeRelConfig());
    }

    @Override
    public WeldeRelConfig get() {
        return provideManager(module);
    }
}
