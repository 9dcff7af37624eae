/*
 * Returns the logged-in user's swid by asking the injected AuthenticationManager on every call,
 * keeping no value of its own.
 */
package com.evtetec.hkdlprofile.utils;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Inject;

public class HKDLSwidProviderImpl {
    private final AuthenticationManager authenticationManager;

    @Inject
    public HKDLSwidProviderImpl(AuthenticationManager authenticationManager) {
        this.authenticationManager = authenticationManager;
    }

    public String getLoggedInSwid() {
        return authenticationManager.getUserSwid();
    }
}
