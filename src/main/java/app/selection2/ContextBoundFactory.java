/*
 * Builds MapPinRenderer from a Context provider. Each get() fetches a Context and returns a new
 * renderer, so no instance is shared between calls.
 */
package app.selection2;

import android.content.Context;

import javax.inject.Provider;

public final class ContextBoundFactory implements dagger.internal.Factory<MapPinRenderer> {
    private final Provider<Context> mContextProvider;

    public ContextBoundFactory(Provider<Context> provider) {
        this.mContextProvider = provider;
    }

    public static ContextBoundFactory create(Provider<Context> provider) {
        return new ContextBoundFactory(provider);
    }

    public static MapPinRenderer newInstance(Context context) {
        return new MapPinRenderer(context);
    }

    @Override
    public MapPinRenderer get() {
        return newInstance(this.mContextProvider.get());
    }
}
