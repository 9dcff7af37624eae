/*
 * Six named integer ids in mutable public static fields; here the values run consecutively from
 * drawable1 to drawable6.
 */
package app.messaging;

public final class DrawableRes {
    public static int drawable1 = 0x7f02000e;
    public static int drawable2 = 0x7f02000f;
    public static int drawable3 = 0x7f020010;
    public static int drawable4 = 0x7f020011;
    public static int drawable5 = 0x7f020012;
    public static int drawable6 = 0x7f020013;
}
