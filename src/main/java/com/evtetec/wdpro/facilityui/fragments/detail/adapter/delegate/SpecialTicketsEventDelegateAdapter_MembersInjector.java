/*
 * Sets SpecialTicketsEventDelegateAdapter's analyticsHelper field directly; the factory calls it
 * right after construction.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class SpecialTicketsEventDelegateAdapter_MembersInjector {
    public static void injectAnalyticsHelper(SpecialTicketsEventDelegateAdapter instance, AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }
}
