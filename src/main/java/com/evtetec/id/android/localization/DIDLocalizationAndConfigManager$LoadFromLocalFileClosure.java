/*
 * Unpacks the manager, context, language preference and join point, in that order, and runs
 * loadFromLocalFileImpl; because that method is void, run yields null, and any throwable it raises
 * goes on to the caller.
 */
package com.evtetec.id.android.localization;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalizationAndConfigManager$LoadFromLocalFileClosure extends AroundClosure {
    public DIDLocalizationAndConfigManager$LoadFromLocalFileClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        DIDLocalizationAndConfigManager.loadFromLocalFileImpl(
                (DIDLocalizationAndConfigManager) state[0],
                (Context) state[1],
                (String) state[2],
                (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
