/*
 * Closure for startRequest(DIDRequest, boolean). Its run turns the boxed silent flag back into a
 * primitive with Conversions.booleanValue, calls startRequestBody, and returns null because that
 * body is void.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSessionBase$AjcClosure5 extends AroundClosure {
    public DIDSessionBase$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        DIDSessionBase.startRequestBody((DIDSessionBase) state[0], (DIDRequest) state[1], Conversions.booleanValue(state[2]),
                (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
