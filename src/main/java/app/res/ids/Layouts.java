/*
 * Holds layout ids as static int fields, each named by its value in hexadecimal, so 0x7f0e035c is
 * 2131624796. The order of the fields in the class does not follow their values. Each field is an
 * independent constant, so reordering them changes nothing.
 */
package app.res.ids;

final public class Layouts {

    /**
     * First run, 035c to 0375. Values climb by one per field from 2131624796 to 2131624821, with
     * one step of two between 035f (2131624799) and 0361 (2131624801).
     */
    public static int layout7f0e035c = 2131624796;

    public static int layout7f0e035d = 2131624797;

    public static int layout7f0e035e = 2131624798;

    public static int layout7f0e035f = 2131624799;

    public static int layout7f0e0361 = 2131624801;

    public static int layout7f0e0362 = 2131624802;

    public static int layout7f0e0363 = 2131624803;

    public static int layout7f0e0364 = 2131624804;

    public static int layout7f0e0365 = 2131624805;

    public static int layout7f0e0366 = 2131624806;

    public static int layout7f0e0367 = 2131624807;

    public static int layout7f0e0368 = 2131624808;

    public static int layout7f0e0369 = 2131624809;

    public static int layout7f0e036a = 2131624810;

    public static int layout7f0e036b = 2131624811;

    public static int layout7f0e036c = 2131624812;

    public static int layout7f0e036d = 2131624813;

    public static int layout7f0e036e = 2131624814;

    public static int layout7f0e036f = 2131624815;

    public static int layout7f0e0370 = 2131624816;

    public static int layout7f0e0371 = 2131624817;

    public static int layout7f0e0372 = 2131624818;

    public static int layout7f0e0373 = 2131624819;

    public static int layout7f0e0374 = 2131624820;

    public static int layout7f0e0375 = 2131624821;

    /**
     * This run sits below the first in value. Suffix 01b8 is 440, giving 2131624376, and the
     * values count up by one to 2131624384 at 01c0.
     */
    public static int layout7f0e01b8 = 2131624376;

    public static int layout7f0e01b9 = 2131624377;

    public static int layout7f0e01ba = 2131624378;

    public static int layout7f0e01bb = 2131624379;

    public static int layout7f0e01bc = 2131624380;

    public static int layout7f0e01bd = 2131624381;

    public static int layout7f0e01be = 2131624382;

    public static int layout7f0e01bf = 2131624383;

    public static int layout7f0e01c0 = 2131624384;

    /**
     * Third run, 0348 to 035a, which ends just under the first run: 035a gives 2131624794, while
     * 035c gives 2131624796.
     */
    public static int layout7f0e0348 = 2131624776;

    public static int layout7f0e0349 = 2131624777;

    public static int layout7f0e034a = 2131624778;

    public static int layout7f0e034b = 2131624779;

    public static int layout7f0e034c = 2131624780;

    public static int layout7f0e034d = 2131624781;

    public static int layout7f0e034e = 2131624782;

    /**
     * Step of two here, matching the name suffixes: 034e is 2131624782 and 0350 is 2131624784.
     */
    public static int layout7f0e0350 = 2131624784;

    public static int layout7f0e0351 = 2131624785;

    public static int layout7f0e0352 = 2131624786;

    public static int layout7f0e0353 = 2131624787;

    public static int layout7f0e0354 = 2131624788;

    public static int layout7f0e0355 = 2131624789;

    /**
     * Another step of two: 0355 is 2131624789 and 0357 is 2131624791.
     */
    public static int layout7f0e0357 = 2131624791;

    public static int layout7f0e0358 = 2131624792;

    public static int layout7f0e0359 = 2131624793;

    public static int layout7f0e035a = 2131624794;

}
