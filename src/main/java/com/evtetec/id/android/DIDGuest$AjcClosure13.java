/*
 * Closure for getGuestJSON(). It reads state as {guest, join point}, as that method builds it, and
 * returns the live guest JSON from JoinPoint_getGuestJSONImpl.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuest$AjcClosure13 extends AroundClosure {
    public DIDGuest$AjcClosure13(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuest.JoinPoint_getGuestJSONImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
