/*
 * Static int identifiers passed as animation resources; FacilityUiModule pairs slide_in_from_right
 * with slide_out_to_left for the availability-list deep link.
 */
package app.dashboard.res;

public final class AnimationResources {
    public static int category_selector_background_fade_out = 2130771994;
    public static int menu_bar_fade_out = 2130772027;
    public static int do_nothing = 2130772003;
    public static int pull_down_to_bottom = 2130772045;
    public static int slide_in_from_right = 2130772057;
    public static int slide_in_from_left = 2130772056;
    public static int slide_out_to_left = 2130772065;
    public static int slide_out_to_right = 2130772066;
}
