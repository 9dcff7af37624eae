package app.brivania.adapter;

import app.glue.GlueTextLocalizer;

public final class TodayHoursAdapterMembersInjector implements a30.b_2<TodayHoursAdapter> {
  /**
   * Fills the field-injected localizer used for all header and date texts.
   */
  public static void injectGlueTextUtil(
      TodayHoursAdapter instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
