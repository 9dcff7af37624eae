/*
 * Holds named int values as public static fields that callers read directly by name, with no
 * methods or lookup logic.
 */
package app.di4;

/**
 * Class for organizing resources into groups
 */
public final class DrawableResources {
    public static int avatar_circle_default = 2131230898;
    public static int dashboard_divider_gradient = 2131231159;
    public static int dashboard_last_divider_gradient = 2131231161;
    public static int default_app_header_balloons = 2131231172;
    /**
     * This divider is a separate field from ViewResources.divider and holds a different value, so
     * the class name in front decides which value a caller reads.
     */
    public static int divider = 2131231193;
    /**
     * The finder, home, more and search tab bar selector fields each hold their own value and
     * cannot stand in for one another.
     */
    public static int finder_tab_bar_selector = 2131231306;
    public static int home_tab_bar_selector = 2131231343;
    public static int ic_checkmark_white = 2131231421;
    public static int ic_notification = 2131231576;
    public static int ic_park_logo_white = 2131231580;
    public static int more_default_avatar_image = 2131231916;
    public static int more_default_avatar_mickey = 2131231917;
    public static int more_tab_bar_selector = 2131231919;
    public static int rounded_edittext_gray_border = 2131232081;
    public static int rounded_edittext_gray_border_bottom_red = 2131232082;
    public static int search_tab_bar_selector = 2131232098;
    public static int splash_background = 2131232135;
    public static int splash_brand_logo = 2131232136;
    public static int splash_sponsor_logo = 2131232137;
    public static int tab_plus_icon = 2131232154;

}
