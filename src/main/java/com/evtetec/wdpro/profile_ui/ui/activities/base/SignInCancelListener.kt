package com.evtetec.wdpro.profile_ui.ui.activities.base

import com.evtetec.wdpro.valdelio.DetailConfig

/**
 * Provides the [DetailConfig] for the Sign In cancel.
 */
interface SignInCancelListener {
    /**
     * Returns the navigation target to use when sign in is cancelled.
     */
    fun getCancelSignInNavigation(): DetailConfig<*>
}
