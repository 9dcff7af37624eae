/*
 * Holds the manager and its join point in the state array and, when run, returns the country code
 * that getIPDetectedCountryImpl reads from the site configuration.
 */
package com.evtetec.id.android.localization;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalizationAndConfigManager$GetIPDetectedCountryClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$GetIPDetectedCountryClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getIPDetectedCountryImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (org.aspectj.lang.JoinPoint) state[1]);
    }
}
