/*
 * Runs the singleton lookup for getInstance(). It ignores run's arguments and passes the join
 * point held in state[0] to JoinPoint_getInstanceImpl.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuest$AjcClosure1 extends AroundClosure {
    public DIDGuest$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDGuest.JoinPoint_getInstanceImpl((org.aspectj.lang.JoinPoint) state[0]);
    }
}
