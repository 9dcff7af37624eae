/*
 * Exposes the same bus under its concrete StickyEventBus type: get() takes the Bus from its
 * provider, and AppModule.provideOttoBusImpl casts it.
 */
package app.injection3;

import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class OttoBusImplFactory implements dagger.internal.Factory<com.squareup.otto.StickyEventBus> {
    private final Provider<Bus> busProvider;

    public OttoBusImplFactory(Provider<Bus> busProvider) {
        this.busProvider = busProvider;
    }

    public static OttoBusImplFactory create(Provider<Bus> busProvider) {
        return new OttoBusImplFactory(busProvider);
    }

    /**
     * The cast holds only while Bus is bound to a StickyEventBus; any other Bus would throw
     * ClassCastException.
     */
    public static com.squareup.otto.StickyEventBus provideOttoBusImpl(Bus bus) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideOttoBusImpl(bus));
    }

    @Override
    public com.squareup.otto.StickyEventBus get() {
        return provideOttoBusImpl(busProvider.get());
    }
}
