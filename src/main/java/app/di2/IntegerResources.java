/*
 * Exposes four named int values as mutable public static fields that callers read directly, with
 * no lookup method.
 */
package app.di2;

public final class IntegerResources {

    public static int accessibility_delay_to_focus = 2131492866;

    public static int drawer_pill_button_default_gradient_angle = 2131492906;

    public static int error_banner_animation_duration = 2131492908;

    public static int recycler_item_click_interval = 2131493028;
}
