/*
 * Groups analytics, a ColorUI, an Icon and two Text values; no field has a default, so each must
 * be supplied.
 */
package com.evtetec.wdpro.support.flex

import com.evtetec.wdpro.facility.flex.DynamicAnalytics
import com.evtetec.wdpro.support.dashboard.Text

data class ErrorScreen(
        val analytics: DynamicAnalytics,
        val backgroundColor: ColorUI,
        val icon: Icon,
        val subtitle: Text,
        val title: Text
)
