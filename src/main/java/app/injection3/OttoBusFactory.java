/*
 * Stateless Dagger factory for the event Bus. Each get() calls AppModule.provideOttoBus, which
 * creates a new StickyEventBus, so sharing one bus relies on that method's @Singleton scope.
 */
package app.injection3;

import com.squareup.otto.Bus;

public final class OttoBusFactory implements dagger.internal.Factory<Bus> {
    private static final class SingletonHolder {
        private static final OttoBusFactory INSTANCE = new OttoBusFactory();

        static OttoBusFactory getInstance() {
            return INSTANCE;
        }
    }

    public static OttoBusFactory create() {
        return SingletonHolder.getInstance();
    }

    public static Bus provideBus() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideOttoBus());
    }

    @Override
    public Bus get() {
        return provideBus();
    }
}
