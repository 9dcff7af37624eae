/*
 * Stateless Dagger factory for the main-thread Handler. Each get() calls
 * AppModule.provideMainThreadHandler, which builds a new Handler on Looper.getMainLooper(), so
 * this factory alone does not cache it.
 */
package app.injection3;

import android.os.Handler;

public final class HandlerFactory implements dagger.internal.Factory<Handler> {
    private static final class SingletonHolder {
        private static final HandlerFactory INSTANCE = new HandlerFactory();

        static HandlerFactory getInstance() {
            return INSTANCE;
        }
    }

    public static HandlerFactory create() {
        return SingletonHolder.getInstance();
    }

    public static Handler provideHandler() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideMainThreadHandler());
    }

    @Override
    public Handler get() {
        return provideHandler();
    }
}
