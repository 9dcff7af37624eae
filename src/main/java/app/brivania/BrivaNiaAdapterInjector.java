/*
 * Sets the localizer on an already built BrivaNiaAdapter, filling the field its constructor leaves
 * unset.
 */
package app.brivania;

import app.glue.GlueTextLocalizer;

public final class BrivaNiaAdapterInjector {
  public static void injectGlueTextUtil(BrivaNiaAdapter instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
