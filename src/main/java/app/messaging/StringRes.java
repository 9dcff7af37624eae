/*
 * Thirty-two named integer ids in public static, non-final fields, ascending with the field
 * number.
 */
package app.messaging;

public final class StringRes {
    /**
     * string1 through string9 are consecutive; after that some values are skipped. For example,
     * string9 is 0x7f0e0267 and string10 is 0x7f0e0269.
     */
    public static int string1 = 0x7f0e025f;
    public static int string2 = 0x7f0e0260;
    public static int string3 = 0x7f0e0261;
    public static int string4 = 0x7f0e0262;
    public static int string5 = 0x7f0e0263;
    public static int string6 = 0x7f0e0264;
    public static int string7 = 0x7f0e0265;
    public static int string8 = 0x7f0e0266;
    public static int string9 = 0x7f0e0267;
    public static int string10 = 0x7f0e0269;
    public static int string11 = 0x7f0e026b;
    public static int string12 = 0x7f0e026c;
    public static int string13 = 0x7f0e026d;
    public static int string14 = 0x7f0e026e;
    public static int string15 = 0x7f0e026f;
    public static int string16 = 0x7f0e0270;
    public static int string17 = 0x7f0e0271;
    public static int string18 = 0x7f0e0272;
    public static int string19 = 0x7f0e0273;
    public static int string20 = 0x7f0e0274;
    public static int string21 = 0x7f0e0275;
    public static int string22 = 0x7f0e0277;
    public static int string23 = 0x7f0e0278;
    public static int string24 = 0x7f0e027a;
    public static int string25 = 0x7f0e027b;
    public static int string26 = 0x7f0e027e;
    public static int string27 = 0x7f0e0281;
    public static int string28 = 0x7f0e0283;
    public static int string29 = 0x7f0e0285;
    public static int string30 = 0x7f0e0286;
    public static int string31 = 0x7f0e0287;
    public static int string32 = 0x7f0e028a;
}
