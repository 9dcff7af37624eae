/*
 * Name-to-int table of ids read directly by callers, for example StyleIds.CalendarDate. The fields
 * are not final, so they cannot be switch case labels, and an assignment is seen by every later
 * reader. Names sort by character code, and values rise in the same order.
 */
package app.di2;

public final class StyleIds {
  /**
   * The eleven Calendar entries run without a gap from 2132148855 to 2132148865.
   */
  public static int CalendarDate = 2132148855;

  public static int CalendarDateRecommender = 2132148856;

  public static int CalendarDateRecommenderDisabled = 2132148857;

  public static int CalendarDateRecommenderSelected = 2132148858;

  public static int CalendarDayHeader = 2132148859;

  public static int CalendarDaySelectedDate = 2132148860;

  public static int CalendarDisabledDate = 2132148861;

  public static int CalendarMainHeader = 2132148862;

  public static int CalendarMonthHeader = 2132148863;

  public static int CalendarMonthSelectedDate = 2132148864;

  public static int CalendarYearHeader = 2132148865;

  public static int DashboardTextMedium = 2132148903;

  public static int DashboardTextMedium_Alert = 2132148904;

  public static int ForcastedWaitTimeViewDefaultStyle = 2132148983;

  public static int HyperionMediumButton = 2132149047;

  public static int HyperionTab = 2132149049;

  public static int HyperionTabItem_Selected = 2132149051;

  public static int HyperionTabItem_Unselected = 2132149052;

  public static int PermissionDeniedDialogStyle = 2132149156;

  public static int RecommenderCalendarMonthYearHeader = 2132149222;

  /**
   * TWDCFont_Heavy_B1_Black_Bold through TWDCFont_Heavy_B1_D_Bold are consecutive, 2132149345 to
   * 2132149347, and then TWDCFont_Light_B2_B jumps to 2132149430.
   */
  public static int TWDCFont_Heavy_B1_Black_Bold = 2132149345;

  public static int TWDCFont_Heavy_B1_D = 2132149346;

  public static int TWDCFont_Heavy_B1_D_Bold = 2132149347;

  public static int TWDCFont_Light_B2_B = 2132149430;

  public static int TWDCFont_Light_B2_D = 2132149435;

  public static int TWDCFont_Light_B2_G = 2132149437;

  public static int TWDCFont_Light_B2_I = 2132149440;

  public static int TWDCFont_Light_B2_L = 2132149442;

  public static int TWDCFont_Light_B2_W = 2132149450;

  public static int TWDCFont_Light_B3 = 2132149452;

  public static int TWDCFont_Light_C2_D = 2132149467;

  public static int TWDCFont_Light_C2_D_Bold = 2132149468;

  public static int TWDCFont_Light_C2_I = 2132149473;

  public static int TWDCFont_Roman_B1_Black = 2132149532;

  public static int TWDCFont_Roman_H2_D_Bold_ExtraBold = 2132149559;

  /**
   * TabsTextAppearance comes after every TWDCFont_ entry because upper-case W sorts before
   * lower-case a, and its value, 2132149572, is likewise above TWDCFont_Roman_H2_D_Bold_ExtraBold
   * at 2132149559.
   */
  public static int TabsTextAppearance = 2132149572;
}
