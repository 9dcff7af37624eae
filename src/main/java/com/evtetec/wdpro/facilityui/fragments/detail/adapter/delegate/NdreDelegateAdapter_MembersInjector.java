/*
 * Assigns NdreDelegateAdapter's analyticsHelper and context fields directly, which works because
 * those fields are reachable from this package; the factory calls both methods right after
 * construction.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class NdreDelegateAdapter_MembersInjector {
    public static void injectAnalyticsHelper(NdreDelegateAdapter instance, AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectContext(NdreDelegateAdapter instance, Context context) {
        instance.context = context;
    }
}
