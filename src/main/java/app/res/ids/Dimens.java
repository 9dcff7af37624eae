/*
 * Holds dimension ids as static int fields named by their hex value, e.g. 0x7f070702 is
 * 2131166978.
 */
package app.res.ids;

final public class Dimens {

    public static int dimen7f070702 = 2131166978;

    public static int dimen7f07071c = 2131167004;

    public static int dimen7f070720 = 2131167008;

    public static int dimen7f070721 = 2131167009;

    public static int dimen7f070733 = 2131167027;

}
