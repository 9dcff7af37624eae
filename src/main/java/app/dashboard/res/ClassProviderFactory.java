/*
 * Static provision step returning the provider's primary class; a null class throws
 * NullPointerException.
 */
package app.dashboard.res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassProviderFactory {
    public static Class<?> provideClass(ViewClassProvider provider) {
        return Preconditions.checkNotNullFromProvides(provider.getPrimaryClass());
    }
}
