/*
 * Assigns the localizer field of an existing HeaderAdapter before it binds.
 */
package app.brivania;

import app.glue.GlueTextLocalizer;

public final class HeaderAdapterInjector {
  public static void injectGlueTextUtil(HeaderAdapter instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
