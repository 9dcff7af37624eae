/*
 * Holds string ids as static int fields, each named by its value in hexadecimal, so 0x7f1503a2 is
 * 2132083618. The values fall in separate runs rather than one sequence.
 */
package app.res.ids;

final public class Strings {

    public static int string7f1503a2 = 2132083618;

    public static int string7f1503a3 = 2132083619;

    public static int string7f1503a6 = 2132083622;

    /**
     * A new run starts here: suffix 0a51 is 2641, giving 2132085329, far above the previous value
     * of 2132083622.
     */
    public static int string7f150a51 = 2132085329;

    public static int string7f150a54 = 2132085332;

    public static int string7f150a55 = 2132085333;

    public static int string7f150a5d = 2132085341;

    public static int string7f150a5f = 2132085343;

    public static int string7f150a60 = 2132085344;

    public static int string7f150a62 = 2132085346;

    public static int string7f150a63 = 2132085347;

    public static int string7f150a64 = 2132085348;

    public static int string7f150a65 = 2132085349;

    public static int string7f150a66 = 2132085350;

    public static int string7f150a6c = 2132085356;

    public static int string7f150a6d = 2132085357;

    public static int string7f150a6e = 2132085358;

    public static int string7f150a6f = 2132085359;

    public static int string7f150a70 = 2132085360;

    public static int string7f150a71 = 2132085361;

    public static int string7f150a72 = 2132085362;

    public static int string7f150a73 = 2132085363;

    /**
     * The last entries jump again: 0c8e gives 2132085902, and 0d55 gives 2132086101.
     */
    public static int string7f150c8e = 2132085902;

    public static int string7f150d55 = 2132086101;

    public static int string7f150d56 = 2132086102;

}
