/*
 * Holds six mutable public int ids keyed by name; values rise with name order, from 2131951616 to
 * 2131951642.
 */
package app.di2;

public final class PluralIds {
  public static int accessibility_filter_group_title = 2131951616;

  public static int days_number = 2131951618;

  public static int hours_number = 2131951625;

  public static int minutes_number = 2131951634;

  public static int new_notification = 2131951640;

  public static int seconds_number = 2131951642;
}
