/*
 * Closure that DIDInvocationCountAspect is handed in place of the DIDSessionBase constructor body.
 * Its run unpacks the captured state array, calls initBody with it and returns null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionBase$AjcClosure1 extends AroundClosure {
    public DIDSessionBase$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionBase.initBody((DIDSessionBase) state[0], (DIDSessionDelegate) state[1], (Context) state[2],
                (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
