/*
 * Unpacks the manager, context and join point and runs loadWithTraceImpl, which wraps the real
 * load in a second closure for the trace aspect; run returns null because nothing is produced.
 */
package com.evtetec.id.android.localization;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalizationAndConfigManager$LoadWithTraceClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$LoadWithTraceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        DIDLocalizationAndConfigManager.loadWithTraceImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (Context) state[1],
                (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
