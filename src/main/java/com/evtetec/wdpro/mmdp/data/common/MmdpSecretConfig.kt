package com.evtetec.wdpro.mmdp.data.common

/**
 * Test overrides of the digital pass checks. The graph takes it as an optional binding; where one
 * is bound, each flag set to true bypasses its check.
 */
interface MmdpSecretConfig {

    /**
     * The guest counts as eligible for digital passes whatever the eligibility service answers.
     */
    val overrideEligibility: Boolean

    /**
     * Every theme category and theme of the change theme screen counts as active.
     */
    val overrideMagicMobileIsActive: Boolean

    /**
     * Every pass theme is visible, not only those the configuration document lists.
     */
    val overrideThemeVisibility: Boolean
}
