/*
 * Nine named integer ids in public static, non-final fields; values ascend with the field number
 * but are not contiguous.
 */
package app.messaging;

public final class DimenRes {
    public static int dimen1 = 0x7f070067;
    public static int dimen2 = 0x7f070068;
    public static int dimen3 = 0x7f070101;
    public static int dimen4 = 0x7f070198;
    public static int dimen5 = 0x7f07019a;
    public static int dimen6 = 0x7f070355;
    public static int dimen7 = 0x7f070874;
    public static int dimen8 = 0x7f07099d;
    public static int dimen9 = 0x7f07099e;
}
