/*
 * Four named int values in public static fields that any code may reassign.
 */
package app.resources2;

public final class AnimationResources {
  public static int do_nothing = 2130772003;

  public static int pull_down_to_bottom = 2130772045;

  public static int tab_menu_animation_enter = 2130772071;

  public static int tab_menu_item_exit_animation = 2130772073;
}
