/*
 * Two named int values with consecutive numbers, 2131492869 and 2131492870.
 */
package app.resources2;

public final class IntegerResources {
  public static int anim_speed_fast = 2131492869;

  public static int anim_speed_medium = 2131492870;
}
