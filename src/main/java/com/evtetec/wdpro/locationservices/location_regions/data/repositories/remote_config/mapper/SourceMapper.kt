/*
 * Converts the repository source DTO into the service-layer Source enum, one-to-one by name across
 * eight values. The when is an exhaustive expression, so a new SourceDTO constant fails to compile
 * until it gets a branch here. Unlike RemoteConfigDTOMapper, it declares no injectable
 * constructor.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.Mapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source

class SourceMapper: Mapper<SourceDTO, Source> {
    override fun map(input: SourceDTO) = when(input) {
        SourceDTO.DLR_PARK_APP -> Source.DLR_PARK_APP
        SourceDTO.WDW_PARK_APP -> Source.WDW_PARK_APP
        SourceDTO.HKDL_PARK_APP -> Source.HKDL_PARK_APP
        SourceDTO.ROVER -> Source.ROVER
        SourceDTO.PLAY_APP -> Source.PLAY_APP
        SourceDTO.LRR -> Source.LRR
        SourceDTO.CAST_APP -> Source.CAST_APP
        SourceDTO.OPSHEET -> Source.OPSHEET
    }
}
