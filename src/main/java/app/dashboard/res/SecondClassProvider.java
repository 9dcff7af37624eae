/*
 * Returns viewClassProvider.getTertiaryClass(), throwing NullPointerException when that call
 * yields null.
 */
package app.dashboard.res;

public final class SecondClassProvider {
    public static Class<?> provideClass(ViewClassProvider viewClassProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(viewClassProvider.getTertiaryClass());
    }
}
