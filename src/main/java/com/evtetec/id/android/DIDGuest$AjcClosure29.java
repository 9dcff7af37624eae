/*
 * Closure for getTokenInternal(). It reads state as {guest, join point} and returns a DIDToken
 * built from the current token JSON by JoinPoint_getTokenInternalImpl.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuest$AjcClosure29 extends AroundClosure {
    public DIDGuest$AjcClosure29(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuest.JoinPoint_getTokenInternalImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
