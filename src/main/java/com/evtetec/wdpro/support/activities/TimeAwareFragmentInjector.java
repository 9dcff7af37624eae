/*
 * Sets a BaseFoundationActivity's time field to the given DateUtils, replacing any previous value.
 */
package com.evtetec.wdpro.support.activities;

import com.evtetec.wdpro.commons.DateUtils;

public final class TimeAwareFragmentInjector {

  public static void setTime(BaseFoundationActivity fragment, DateUtils time) {
    fragment.time = time;
  }
}
