/*
 * Reduces a UI pass to the analytics model, which carries only its theme's asset id.
 */
package com.evtetec.wdpro.mmdp.common.mapper

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.common.analytics.model.MmdpAnalyticsPass
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass

import javax.inject.Inject

class MmdpUiPassToAnalyticsPassMapper @Inject constructor() : ModelMapper<MmdpUiPass, MmdpAnalyticsPass> {

    override fun map(input: MmdpUiPass): MmdpAnalyticsPass {
        return MmdpAnalyticsPass(analyticsAssetId = input.theme.assetId)
    }
}
