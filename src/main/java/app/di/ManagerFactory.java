package app.di;

import app.welderel.WeldeRelConfig;

import c30.e_2;
import c30.i_2;

/**
 * Needs only AppModule. Every get() calls provideWeldeRelConfig again, leaving any reuse to the
 * module or the scope.
 */
public final class ManagerFactory implements e_2<WeldeRelConfig> {
    private final AppModule module;

    public ManagerFactory(AppModule module) {
        this.module = module;
    }

    public static ManagerFactory create(AppModule module) {
        return new ManagerFactory(module);
    }

    public static WeldeRelConfig provideManager(AppModule module) {
        return i_2.e(module.provideWeldeRelConfig());
    }

    @Override
    public WeldeRelConfig get() {
        return provideManager(module);
    }
}
