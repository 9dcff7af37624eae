/*
 * Assigns a GlueTextLocalizer to a GlueTextView's glueTextUtil field through a static setter.
 */
package com.evtetec.wdpro.support.views;


import app.glue.GlueTextLocalizer;

public final class GlueTextViewMembersInjector {

  public static void injectGlueTextUtil(GlueTextView instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

}
