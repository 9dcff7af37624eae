/*
 * Unpacks the manager, context and join point and runs loadImpl, the step that reads the local
 * strings and requests the remote configuration; run returns null because loadImpl is void.
 */
package com.evtetec.id.android.localization;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalizationAndConfigManager$LoadImplClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$LoadImplClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        DIDLocalizationAndConfigManager.loadImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (Context) state[1],
                (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
