package app.dashboard.res;

public final class FirstClassProvider implements c30.e_2<Class<?>> {
    /**
     * Supplies getSecondaryClass(). SecondClassProvider and ThirdClassProvider each read one
     * getter further along.
     */
    public static Class<?> provideClass(ViewClassProvider viewClassProvider) {
        return c30.i_2.e(viewClassProvider.getSecondaryClass());
    }
}
