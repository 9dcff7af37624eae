/*
 * Returns viewClassProvider.getSecondaryClass(), throwing NullPointerException when that call
 * yields null.
 */
package app.dashboard.res;

public final class FirstClassProvider {
    public static Class<?> provideClass(ViewClassProvider viewClassProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(viewClassProvider.getSecondaryClass());
    }
}
