package app.dashboard.res;

public final class ThirdClassProvider implements dagger.internal.Factory<Class<?>> {
    /**
     * Supplies getQuaternaryClass(), one getter past SecondClassProvider.
     */
    public static Class<?> provideClass(ViewClassProvider viewClassProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(viewClassProvider.getQuaternaryClass());
    }
}
