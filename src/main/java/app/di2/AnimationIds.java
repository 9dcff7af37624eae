/*
 * Gives each animation name a distinct int id in a static field that is not final, so readers
 * fetch it at run time rather than having it inlined.
 */
package app.di2;

public final class AnimationIds {
  public static int do_nothing = 2130772003;

  public static int move_countdown = 2130772036;

  public static int move_up_before_image = 2130772037;

  public static int pull_down_to_bottom = 2130772045;

  public static int pull_up_from_bottom = 2130772047;

  public static int slide_down = 2130772050;

  public static int slide_in = 2130772054;

  public static int slide_in_from_left = 2130772056;

  public static int slide_in_from_right = 2130772057;

  public static int slide_out = 2130772060;

  public static int slide_out_to_left = 2130772065;

  public static int slide_out_to_right = 2130772066;

  public static int slide_up = 2130772068;

  /**
   * The two txt_ ids are adjacent numbers, unlike most neighbours here.
   */
  public static int txt_go_down = 2130772079;

  public static int txt_go_up = 2130772080;
}
