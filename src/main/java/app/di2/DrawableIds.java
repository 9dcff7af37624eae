/*
 * Gives each drawable name a distinct int id in a public static field, sorted by name with values
 * rising from 2131231071 to 2131232120.
 */
package app.di2;

public final class DrawableIds {
  public static int calendar_divider = 2131231071;

  public static int card_placeholder = 2131231076;

  public static int default_indicator = 2131231175;

  public static int divider_passes_sub_cards = 2131231195;

  public static int hyperion_button_primary_bg_selector = 2131231358;

  public static int hyperion_button_secondary_bg_selector = 2131231361;

  public static int hyperion_button_tertiary_bg_selector = 2131231364;

  public static int hyperion_button_transactional_bg_selector = 2131231368;

  public static int ic_alert_gray_big = 2131231393;

  /**
   * ic_checkbox_default and ic_checkbox_selected are four apart, 2131231411 and 2131231415, so one
   * cannot be reached from the other by adding one.
   */
  public static int ic_checkbox_default = 2131231411;

  public static int ic_checkbox_selected = 2131231415;

  public static int ic_checkmark = 2131231418;

  public static int ic_checkmark_inverted = 2131231420;

  public static int icon_calendar_day_mode = 2131231641;

  public static int icon_calendar_month_mode = 2131231642;

  public static int inputlib_default_edit_text_error = 2131231716;

  public static int line_divider = 2131231738;

  public static int minus_icon = 2131231896;

  public static int mtrl_ic_cancel = 2131231935;

  public static int my_disney_login_logo = 2131231957;

  /**
   * The onboarding_cta_bg_selector_ pair, the onboarding_scrollbar_ pair and the
   * progress_indicator_circle pair each take two adjacent ids.
   */
  public static int onboarding_cta_bg_selector_complete = 2131231975;

  public static int onboarding_cta_bg_selector_not_complete = 2131231976;

  public static int onboarding_scrollbar_off = 2131231982;

  public static int onboarding_scrollbar_on = 2131231983;

  public static int progress_indicator_circle = 2131232031;

  public static int progress_indicator_circle_active = 2131232032;

  /**
   * selector_chkbox holds the highest id, 2131232120, which is 88 above
   * progress_indicator_circle_active.
   */
  public static int selector_chkbox = 2131232120;
}
