package com.evtetec.wdpro.support.activities;

import com.evtetec.wdpro.commons.DateUtils;

import dagger.MembersInjector;

public final class TimeAwareFragmentInjector implements MembersInjector<BaseFoundationActivity> {

  /**
   * Writes the given DateUtils straight into the time field, null included.
   */
  public static void setTime(BaseFoundationActivity fragment, DateUtils time) {
    fragment.time = time;
  }
}
