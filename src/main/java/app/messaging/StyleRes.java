/*
 * Nine named integer ids in public static fields that are not final; values ascend with the field
 * number but are spaced unevenly.
 */
package app.messaging;

public final class StyleRes {
    public static int style1 = 0x7f0c0011;
    public static int style2 = 0x7f0c0042;
    public static int style3 = 0x7f0c0044;
    public static int style4 = 0x7f0c0045;
    public static int style5 = 0x7f0c0046;
    public static int style6 = 0x7f0c007d;
    public static int style7 = 0x7f0c00a5;
    public static int style8 = 0x7f0c00a9;
    public static int style9 = 0x7f0c00b6;
}
