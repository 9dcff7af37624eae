/*
 * Returns viewClassProvider.getQuaternaryClass(), throwing NullPointerException when that call
 * yields null.
 */
package app.dashboard.res;

public final class ThirdClassProvider {
    public static Class<?> provideClass(ViewClassProvider viewClassProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(viewClassProvider.getQuaternaryClass());
    }
}
