package app.dashboard.res;

public final class ThirdClassProvider implements c30.e_2<Class<?>> {
    /**
     * Supplies getQuaternaryClass(), one getter past SecondClassProvider.
     */
    public static Class<?> provideClass(ViewClassProvider viewClassProvider) {
        return c30.i_2.e(viewClassProvider.getQuaternaryClass());
    }
}
