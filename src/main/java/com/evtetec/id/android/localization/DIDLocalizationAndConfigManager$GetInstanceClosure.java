/*
 * Holds only the join point in its state array and, when run, returns the shared manager from
 * getInstanceImpl.
 */
package com.evtetec.id.android.localization;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalizationAndConfigManager$GetInstanceClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$GetInstanceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDLocalizationAndConfigManager.getInstanceImpl((org.aspectj.lang.JoinPoint) state[0]);
    }
}
