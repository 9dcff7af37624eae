/*
 * Closure for getEntitlements(). It reads state as {guest, join point} and returns the
 * DIDEntitlements built by JoinPoint_getEntitlementsImpl from the array or null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuest$AjcClosure39 extends AroundClosure {
    public DIDGuest$AjcClosure39(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuest.JoinPoint_getEntitlementsImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
