package app.di;

import android.content.Context;

import c30.e_2;
import c30.i_2;

/**
 * Exposes the module's own Context as a binding. It depends on nothing else and asks the module
 * again on each call.
 */
public final class ContextFactory implements e_2<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(AppModule module) {
        return i_2.e(module.getContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
