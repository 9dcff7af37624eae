/*
 * Six named int values in static, non-final fields. Readers fetch the current field value rather
 * than a number copied in at compile time.
 */
package app.resources2;

public final class DrawableResources {
  public static int btn_gradient_selector = 2131230979;

  public static int btn_recommender_blue_selector = 2131231052;

  public static int option_placeholder = 2131231984;

  public static int rounded_corners = 2131232077;

  public static int rounded_top_corners_white = 2131232088;

  public static int tab_menu_background = 2131232148;
}
