/*
 * Holds the manager and its join point and, when run, returns the localized epc object, or null,
 * that getL10nEpcImpl produces.
 */
package com.evtetec.id.android.localization;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalizationAndConfigManager$GetL10nEpcClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$GetL10nEpcClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getL10nEpcImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (org.aspectj.lang.JoinPoint) state[1]);
    }
}
