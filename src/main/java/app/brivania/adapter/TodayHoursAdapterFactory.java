/*
 * Builds a TodayHoursAdapter from the delegate map, context and DateUtils; glueTextUtil is not
 * injected here and is set separately.
 */
package app.brivania.adapter;

import android.content.Context;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import java.util.Map;

public final class TodayHoursAdapterFactory {
  public static TodayHoursAdapter newInstance(Map<Integer, ViewHolderDelegate> delegates,
      Context context, DateUtils time) {
    return new TodayHoursAdapter(delegates, context, time);
  }
}
