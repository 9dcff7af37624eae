/*
 * Holds two string ids as non-final public static ints that are read at run time.
 */
package app.dashboard.res;

public final class StringIds {

    public static int diner_price_currency_content = 2131951620;
    public static int n_mins = 2131951637;
}
