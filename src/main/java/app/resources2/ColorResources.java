/*
 * Seven named int values. The fields are static but not final, so they are not compile-time
 * constants and cannot serve as switch labels.
 */
package app.resources2;

public final class ColorResources {
  public static int hyperion_cool_gray_800 = 2131100182;

  public static int recommender_btn_blue = 2131101211;

  public static int recommender_error_message_background_blue = 2131101216;

  public static int time_slider_background = 2131101347;

  public static int time_slider_left = 2131101348;

  public static int time_slider_right = 2131101349;

  public static int unselected_page_color = 2131101367;
}
