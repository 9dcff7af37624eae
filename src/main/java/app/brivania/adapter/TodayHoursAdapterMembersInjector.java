/*
 * Writes a GlueTextLocalizer into a TodayHoursAdapter's package-visible field after it has been
 * constructed.
 */
package app.brivania.adapter;

import app.glue.GlueTextLocalizer;

public final class TodayHoursAdapterMembersInjector {
  public static void injectGlueTextUtil(
      TodayHoursAdapter instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
