/*
 * Converts raw common CMS content into screen content by replacing each missing string with an
 * empty string and a missing admission-type map with an empty map, so consumers never handle
 * nulls.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content

import com.evtetec.wdpro.ma.das.cms.dynamicdata.CommonContent
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import javax.inject.Inject

class DasCommonCmsToScreenContentMapper @Inject constructor() :
    ModelMapper<CommonContent, DasCommonScreenContent> {

    override fun map(input: CommonContent): DasCommonScreenContent {
        return DasCommonScreenContent(
            requiredGuestQualifier = input.requiredGuestTitle ?: "",
            dlrAdmissionTypes = toDasAdmissionTypes(input.dlrAdmissionTypes),
            norgiExpandedAccessibility = input.norgiExpandedAccessibility ?: "",
            norgiCollapsedAccessibility = input.norgiCollapsedAccessibility ?: ""
        )
    }

    private fun toDasAdmissionTypes(
        input: Map<String, CommonContent.AdmissionType>?
    ): Map<String, DasCommonScreenContent.DasAdmissionType> {
        // Keys are kept unchanged and only values are converted; for example, an entry with a null
        // assetId and message "Closed" becomes DasAdmissionType("", "Closed").
        return input?.mapValues {
            DasCommonScreenContent.DasAdmissionType(it.value.assetId ?: "", it.value.message ?: "")
        } ?: emptyMap()
    }
}
