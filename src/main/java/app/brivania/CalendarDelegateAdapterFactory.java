/*
 * Builds a CalendarDelegateAdapter from its constructor arguments; the injected glueTextUtil field
 * is left unset here.
 */
package app.brivania;

import android.content.Context;

import com.evtetec.wdpro.commons.DateUtils;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class CalendarDelegateAdapterFactory {
  public static CalendarDelegateAdapter newInstance(AnalyticsHelper analyticsHelper, Context context,
      DateUtils time) {
    return new CalendarDelegateAdapter(analyticsHelper, context, time);
  }
}
