/*
 * Holds an immutable dashboard card for a hub facility, with its type, title, images, primary and
 * optional module CTAs, and an optional wait time and status. It builds on the module metadata
 * that CardItem requires. The defaults derive dynamicModuleId from moduleId.id, stamp updatedAt
 * with the creation time in milliseconds and set the feature to HUB.
 */
package com.evtetec.wdpro.support.dashboard

/**
 * Because updatedAt is a constructor property, it takes part in equals. Two otherwise identical
 * facilities built in different milliseconds therefore compare unequal unless updatedAt is passed
 * in.
 */
data class DelosHubFacility(override val moduleId: Module,
                            override val dynamicModuleId: String = moduleId.id,
                            override val sourceGroupId: String? = null,
                            override val moduleName: Text? = null,
                            override val updatedAt: Long = System.currentTimeMillis(),
                            override val analyticsListValue: String? = null,
                            val facilityType: Text,
                            val facilityTypeImage: ImageDefinition?,
                            val title: Text,
                            val subtitle: Text?,
                            val primaryCta: CTA,
                            val moduleCta: CTA? = null,
                            val facilityImage1: ImageDefinition?,
                            val facilityImage2: ImageDefinition?,
                            val waitTimeLabel: Text? = null,
                            val waitTimeValue: Text? = null,
                            val status: Text? = null,
                            override val feature: Feature = Feature.HUB) : CardItem() {

    /**
     * This property is declared in the body, so it is left out of equals, hashCode and copy. A
     * copy therefore starts again at DELOS_HUB_FACILITY.
     */
    override var templateType: Template = Template.DELOS_HUB_FACILITY

}
