/*
 * Converts a FlowType into the ScreenVariation used by MmdpPartySelectionContentRepository:
 * ENROLLMENT becomes FIRST_TIME_ENROLLMENT and MANAGE becomes ADD_MORE_PASSES.
 */
package com.evtetec.wdpro.mmdp.partyselection.mapper

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository
import javax.inject.Inject

/**
 * Mapper for [FlowType] to transform to [MmdpPartySelectionContentRepository.ScreenVariation]
 */
class MmdpScreenVariationMapper @Inject constructor() :
    ModelMapper<FlowType, MmdpPartySelectionContentRepository.ScreenVariation> {
    override fun map(input: FlowType): MmdpPartySelectionContentRepository.ScreenVariation {
        // The when has no else branch, so a new FlowType constant stops this from compiling until
        // it gets a mapping here.
        return when (input) {
            FlowType.ENROLLMENT -> MmdpPartySelectionContentRepository.ScreenVariation.FIRST_TIME_ENROLLMENT
            FlowType.MANAGE -> MmdpPartySelectionContentRepository.ScreenVariation.ADD_MORE_PASSES
        }
    }
}
