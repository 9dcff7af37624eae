/*
 * Holds the provider and the join point, in that order, and when run calls
 * getInstanceWithProviderImpl, which replaces the shared manager with a new one bound to that
 * provider.
 */
package com.evtetec.id.android.localization;

import com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalizationAndConfigManager$GetInstanceWithProviderClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$GetInstanceWithProviderClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getInstanceWithProviderImpl(
                (SiteConfigAndL10nProvider) state[0],
                (org.aspectj.lang.JoinPoint) state[1]);
    }
}
