/*
 * Holds drawable ids as static ints named by their hex value: 0x7f08029f is 2131231391.
 */
package app.res.ids;

final public class Drawables {

    public static int drawable7f08029f = 2131231391;

    public static int drawable7f08035b = 2131231579;

    public static int drawable7f0804ff = 2131231999;

    public static int drawable7f080500 = 2131232000;

}
