/*
 * Assigns a text localizer straight into a BottomNavItemView's glueTextUtil field, which is
 * reachable because both classes share this package.
 */
package com.evtetec.wdpro.support.views;

import app.glue.GlueTextLocalizer;

public final class GlueTextUtilInjector {

  public static void injectGlueTextUtil(BottomNavItemView bottomNavItemView, GlueTextLocalizer glueTextUtil) {
    bottomNavItemView.glueTextUtil = glueTextUtil;
  }
}
