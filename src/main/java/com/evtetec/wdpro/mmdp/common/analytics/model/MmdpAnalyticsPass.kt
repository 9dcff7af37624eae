package com.evtetec.wdpro.mmdp.common.analytics.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * An internal model used to provide the analytics service the information about a pass.
 */
@Parcelize
data class MmdpAnalyticsPass(
    val analyticsAssetId: String
) : Parcelable
