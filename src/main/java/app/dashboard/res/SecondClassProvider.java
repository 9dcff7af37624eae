package app.dashboard.res;

public final class SecondClassProvider implements c30.e_2<Class<?>> {
    /**
     * Supplies getTertiaryClass(), one getter past FirstClassProvider.
     */
    public static Class<?> provideClass(ViewClassProvider viewClassProvider) {
        return c30.i_2.e(viewClassProvider.getTertiaryClass());
    }
}
