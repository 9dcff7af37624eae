/*
 * Sets ScheduleViewBinder's glueTextUtil field directly, once the binder has been constructed.
 */
package app.map4;

import app.glue.GlueTextLocalizer;

public final class GlueTextUtilInjector {

  public static void injectGlueTextUtil(ScheduleViewBinder instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
