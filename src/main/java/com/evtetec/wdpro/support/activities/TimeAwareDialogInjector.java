/*
 * Writes the supplied DateUtils into a ScreenTypeActivity's time field; a null target throws
 * NullPointerException.
 */
package com.evtetec.wdpro.support.activities;

import com.evtetec.wdpro.commons.DateUtils;

public final class TimeAwareDialogInjector {

  public static void setTime(ScreenTypeActivity dialog, DateUtils time) {
    dialog.time = time;
  }
}
