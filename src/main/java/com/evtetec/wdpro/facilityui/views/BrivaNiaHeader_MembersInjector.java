package com.evtetec.wdpro.facilityui.views;

import com.evtetec.wdpro.commons.DateUtils;

import app.facility4.LiveConfigurations;

import app.glue.GlueTextLocalizer;

/**
 * These methods write straight into BrivaNiaHeader's fields, so those fields must stay visible
 * within this package.
 */
public final class BrivaNiaHeader_MembersInjector {
  public static void injectGlueTextUtil(BrivaNiaHeader instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  public static void injectTime(BrivaNiaHeader instance, DateUtils time) {
    instance.time = time;
  }

  public static void injectLiveConfigurations(BrivaNiaHeader instance,
      LiveConfigurations liveConfigurations) {
    instance.liveConfigurations = liveConfigurations;
  }
}
