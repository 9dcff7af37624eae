/*
 * Stores the given DateUtils in a FoundationActivity's time field, replacing any earlier value.
 */
package com.evtetec.wdpro.support.activities;

import com.evtetec.wdpro.commons.DateUtils;

public final class TimeAwareActivityInjector {

  public static void setTime(FoundationActivity activity, DateUtils time) {
    activity.time = time;
  }
}
