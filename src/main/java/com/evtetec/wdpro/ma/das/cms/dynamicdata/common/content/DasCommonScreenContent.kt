/*
 * Holds screen-ready common content with only non-null fields. It is built by the mapper, and its
 * admission types keep the CMS map's keys.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content

data class DasCommonScreenContent(
    val requiredGuestQualifier: String,
    val dlrAdmissionTypes: Map<String, DasAdmissionType>,
    val norgiExpandedAccessibility: String,
    val norgiCollapsedAccessibility: String
) {
    /**
     * Each entry pairs an asset id with a message, and either can be empty.
     */
    data class DasAdmissionType(val assetId: String, val message: String)
}
