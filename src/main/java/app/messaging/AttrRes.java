/*
 * Named integer ids kept in public static fields that are not final.
 */
package app.messaging;

public final class AttrRes {
    public static int attr1 = 0x7f01002c;
    public static int attr2 = 0x7f01002f;
    public static int attr3 = 0x7f010030;
}
