/*
 * Assigns the given DateUtils to a BaseStackActivity's time field; a null target throws
 * NullPointerException.
 */
package com.evtetec.wdpro.support.activities;

import com.evtetec.wdpro.commons.DateUtils;

public final class TimeAwareServiceInjector {

  public static void setTime(BaseStackActivity service, DateUtils time) {
    service.time = time;
  }
}
