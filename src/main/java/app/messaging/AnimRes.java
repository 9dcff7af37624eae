/*
 * Named integer ids kept in public static fields that are not final.
 */
package app.messaging;

public final class AnimRes {
    public static int anim1 = 0x7f100001;
    public static int anim2 = 0x7f100002;
    public static int anim3 = 0x7f100003;
}
