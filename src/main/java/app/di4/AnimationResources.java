/*
 * Holds two public static int values that callers read by field name, with no logic.
 */
package app.di4;

@SuppressWarnings("ALL")
public final class AnimationResources {
  public static int animation_bottom_up = 2130771980;

  public static int do_nothing = 2130772003;
}
