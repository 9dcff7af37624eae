/*
 * Holds two style ids, each named by its hex value: 0x7f160385 is 2132149125.
 */
package app.res.ids;

final public class Styles {

    public static int style7f160385 = 2132149125;

    public static int style7f1605fc = 2132149756;

}
