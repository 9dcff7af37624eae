package com.evtetec.wdpro.profile_ui.wallet

/**
 * Interface that defines a call to perform a login on allowed case scenarios.
 *
 * This interface should be used by any implementation that wants to lead the login operation.
 */
interface PerformLogin {
    /**
     * If login operation should be executed this function call should have effect.
     */
    fun call()
}
