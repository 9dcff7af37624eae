package com.evtetec.wdpro.profile_ui.ui.activities.base

import com.evtetec.wdpro.valdelio.NavigationEntry

/**
 * Provides the [NavigationEntry] for the Sign In cancel.
 */
interface SignInCancelListener {
    /**
     * Returns the navigation target to use when sign in is cancelled.
     */
    fun getCancelSignInNavigation(): NavigationEntry<*>
}
