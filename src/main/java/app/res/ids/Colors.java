/*
 * Holds color ids as static int fields; each name ends in its value in hex, e.g. 0x7f060068 is
 * 2131099752.
 */
package app.res.ids;

final public class Colors {

    public static int color7f060068 = 2131099752;

    public static int color7f0600a7 = 2131099815;

    public static int color7f0600f3 = 2131099891;

    public static int color7f06019b = 2131100059;

    public static int color7f0602a7 = 2131100327;

    public static int color7f0606fb = 2131101435;

}
