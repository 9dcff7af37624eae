/*
 * Holds three integer ids as non-final public static fields, with values distinct from every id in
 * the other id tables.
 */
package app.dashboard.res;

public final class TimingResources {

    public static int baymax_category_list_collapse_duration = 2131492884;
    public static int baymax_category_list_expand_duration = 2131492885;
    public static int config_tooltipAnimTime = 2131492895;
}
