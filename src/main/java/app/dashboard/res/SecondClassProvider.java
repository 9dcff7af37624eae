package app.dashboard.res;

public final class SecondClassProvider implements dagger.internal.Factory<Class<?>> {
    /**
     * Supplies getTertiaryClass(), one getter past FirstClassProvider.
     */
    public static Class<?> provideClass(ViewClassProvider viewClassProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(viewClassProvider.getTertiaryClass());
    }
}
