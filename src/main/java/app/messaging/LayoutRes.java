/*
 * Three named integer ids with consecutive values, held in non-final static fields.
 */
package app.messaging;

public final class LayoutRes {
    public static int layout1 = 0x7f030010;
    public static int layout2 = 0x7f030011;
    public static int layout3 = 0x7f030012;
}
