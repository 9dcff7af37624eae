/*
 * Closure for getToken(). It reads state as {guest, join point} and returns the new DIDToken built
 * by JoinPoint_getTokenImpl.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuest$AjcClosure27 extends AroundClosure {
    public DIDGuest$AjcClosure27(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuest.JoinPoint_getTokenImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
