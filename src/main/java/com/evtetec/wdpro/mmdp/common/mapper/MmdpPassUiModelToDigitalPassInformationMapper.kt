/*
 * Converts a UI pass back into digital pass information, deriving both status fields from the
 * single active flag.
 */
package com.evtetec.wdpro.mmdp.common.mapper

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation

import javax.inject.Inject

class MmdpPassUiModelToDigitalPassInformationMapper @Inject constructor() : ModelMapper<MmdpUiPass, MmdpDigitalPassInformation> {

    override fun map(input: MmdpUiPass): MmdpDigitalPassInformation {
        // Only two status pairs can come out: active gives ACTIVE with PROVISIONED, and inactive
        // gives SUSPENDED with NEW.
        return MmdpDigitalPassInformation(
            guest = input.owner,
            passId = input.id,
            status = if (input.isActive) MmdpDigitalPassInformation.DigitalPassStatus.ACTIVE else MmdpDigitalPassInformation.DigitalPassStatus.SUSPENDED,
            provStatus = if (input.isActive) MmdpDigitalPassInformation.DigitalProvisionStatus.PROVISIONED else MmdpDigitalPassInformation.DigitalProvisionStatus.NEW,
            themeId = input.theme.themeId
        )
    }
}
