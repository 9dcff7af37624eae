/*
 * Five named integer ids with consecutive values, in mutable public static fields.
 */
package app.messaging;

public final class PluralsRes {
    public static int plurals1 = 0x7f13000b;
    public static int plurals2 = 0x7f13000c;
    public static int plurals3 = 0x7f13000d;
    public static int plurals4 = 0x7f13000e;
    public static int plurals5 = 0x7f13000f;
}
