/*
 * Turns pass information into a PassBody request by pairing its pass id with its theme id; a pass
 * without a theme id maps to null, so no request body is built.
 */
package com.evtetec.wdpro.mmdp.data.endpoints.mappers

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.services.models.PassBody
import javax.inject.Inject

class MmdpDigitalPassInformationToPassBodyRequestMapper @Inject constructor() :
    ModelMapper<MmdpDigitalPassInformation, PassBody> {

    override fun map(input: MmdpDigitalPassInformation): PassBody? {
        return input.themeId?.let { themeId ->
            PassBody(
                input.passId,
                themeId
            )
        }
    }
}
