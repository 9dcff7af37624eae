/*
 * Holds the manager and its join point and, when run, returns the localized legal object, or null,
 * that getL10nLegalImpl produces.
 */
package com.evtetec.id.android.localization;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalizationAndConfigManager$GetL10nLegalClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$GetL10nLegalClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getL10nLegalImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (org.aspectj.lang.JoinPoint) state[1]);
    }
}
