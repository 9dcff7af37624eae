/*
 * Writes a GlueTextLocalizer into a CalendarDelegateAdapter's package-visible field after it has
 * been constructed.
 */
package app.brivania;

import app.glue.GlueTextLocalizer;

public final class CalendarDelegateAdapterMembersInjector {
  public static void injectGlueTextUtil(
      CalendarDelegateAdapter instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
