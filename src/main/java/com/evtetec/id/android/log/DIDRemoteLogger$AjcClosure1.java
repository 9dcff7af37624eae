/*
 * Wraps the getInstance body as an around-advice closure whose run ignores its arguments and calls
 * getInstanceBody with the context and join point held in state.
 */
package com.evtetec.id.android.log;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDRemoteLogger$AjcClosure1 extends AroundClosure {

    public DIDRemoteLogger$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDRemoteLogger anInstance;
        anInstance = DIDRemoteLogger.getInstanceBody((Context) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return anInstance;
    }
}
