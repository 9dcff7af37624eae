package app.dashboard.res;

import c30.e_2;
import c30.i_2;

public final class ClassProviderFactory implements e_2<Class<?>> {
    /**
     * Returns the class that getPrimaryClass reports for the given ViewClassProvider.
     */
    public static Class<?> provideClass(ViewClassProvider provider) {
        return i_2.e(provider.getPrimaryClass());
    }
}
