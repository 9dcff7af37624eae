/*
 * Enumerates four guest stages as a fixed set of constants.
 */
package com.evtetec.wdpro.support.dashboard.module.onboarding

enum class GuestStage {
    PLANNING,
    DURING_VISIT,
    POST_VISIT,
    GENERAL,
}
