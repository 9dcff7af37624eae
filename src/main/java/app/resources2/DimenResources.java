/*
 * Five named int values held in mutable static fields, listed in ascending numeric order.
 */
package app.resources2;

public final class DimenResources {
  public static int margin_normal = 2131166596;

  public static int margin_small = 2131166600;

  public static int recommender_corner_radius_normal = 2131167205;

  public static int recommender_hr_height = 2131167231;

  public static int recommender_shadow_height = 2131167324;
}
