package com.evtetec.wdpro.mmdp.common.model

/**
 * Selects whether screens run the enrollment flow or manage onboarded passes.
 */
enum class FlowType {
    /**
     * We're enrolling
     */
    ENROLLMENT,

    /**
     * We're managing our existing onboarded passes
     */
    MANAGE
}
