/*
 * Forty named integer ids in public static fields. The fields are not final, so javac does not
 * inline their values into callers, and they cannot be used as switch case labels; any code may
 * reassign them at run time.
 */
package app.messaging;

public final class BoolRes {
    /**
     * Field numbers are not offsets. Values rise with the field number but skip some numbers:
     * bool3 is 0x7f050005 while bool4 is 0x7f050009. An id therefore cannot be computed from an
     * index.
     */
    public static int bool1 = 0x7f050002;
    public static int bool2 = 0x7f050004;
    public static int bool3 = 0x7f050005;
    public static int bool4 = 0x7f050009;
    public static int bool5 = 0x7f05000b;
    public static int bool6 = 0x7f05000c;
    public static int bool7 = 0x7f05000e;
    public static int bool8 = 0x7f05000f;
    public static int bool9 = 0x7f050011;
    public static int bool10 = 0x7f050019;
    public static int bool11 = 0x7f05001b;
    public static int bool12 = 0x7f05001c;
    public static int bool13 = 0x7f05001d;
    public static int bool14 = 0x7f050020;
    public static int bool15 = 0x7f050021;
    public static int bool16 = 0x7f050024;
    public static int bool17 = 0x7f050028;
    public static int bool18 = 0x7f050029;
    public static int bool19 = 0x7f05002b;
    public static int bool20 = 0x7f05002d;
    public static int bool21 = 0x7f05002f;
    public static int bool22 = 0x7f050030;
    public static int bool23 = 0x7f050031;
    public static int bool24 = 0x7f050032;
    public static int bool25 = 0x7f050033;
    public static int bool26 = 0x7f050034;
    public static int bool27 = 0x7f050035;
    public static int bool28 = 0x7f050036;
    public static int bool29 = 0x7f050039;
    public static int bool30 = 0x7f05003a;
    public static int bool31 = 0x7f05003c;
    public static int bool32 = 0x7f05003d;
    public static int bool33 = 0x7f05003e;
    public static int bool34 = 0x7f05003f;
    public static int bool35 = 0x7f050041;
    public static int bool36 = 0x7f050042;
    public static int bool37 = 0x7f050045;
    public static int bool38 = 0x7f050046;
    public static int bool39 = 0x7f050048;
    public static int bool40 = 0x7f050049;
}
