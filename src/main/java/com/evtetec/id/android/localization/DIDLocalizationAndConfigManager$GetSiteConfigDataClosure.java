/*
 * Holds the manager and its join point and, when run, returns the data object of the site
 * configuration, or null, as getSiteConfigDataImpl finds it.
 */
package com.evtetec.id.android.localization;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalizationAndConfigManager$GetSiteConfigDataClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$GetSiteConfigDataClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getSiteConfigDataImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (org.aspectj.lang.JoinPoint) state[1]);
    }
}
