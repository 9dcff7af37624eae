/*
 * Closure for getS2(). It reads state as {guest, join point} and returns the stored s2 string, or
 * null, from JoinPoint_getS2Impl.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuest$AjcClosure35 extends AroundClosure {
    public DIDGuest$AjcClosure35(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuest.JoinPoint_getS2Impl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
