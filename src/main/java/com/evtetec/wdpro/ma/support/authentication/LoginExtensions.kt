package com.evtetec.wdpro.ma.support.authentication

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager

/**
 * Safely retrieves the user's Swid.
 *
 * If the userSwid is null, or the user is not authenticated this property will return null.
 */
val AuthenticationManager.loggedInUserSwid: String?
    get() {
        // Authentication is checked only when a Swid exists; a Swid left over after logout gives
        // null.
        return userSwid?.takeIf {
            isUserAuthenticated
        }
    }
