package com.evtetec.wdpro.support.dashboard.module.onboarding

/**
 * State for current CTA in the onboarding steps flow.
 */
internal enum class ActionState {
    /** Before entering the onboarding modal. */
    PRE_ACTION,

    /** After leaving the onboarding modal, when applicable. */
    POST_ACTION,

    /** Delay Action */
    DELAY_ACTION,

    /** Stop the onboarding flow. */
    END
}
