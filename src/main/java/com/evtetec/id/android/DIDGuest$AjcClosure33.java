/*
 * Closure for getProfile(). It reads state as {guest, join point} and returns the DIDProfile built
 * by JoinPoint_getProfileImpl.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuest$AjcClosure33 extends AroundClosure {
    public DIDGuest$AjcClosure33(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuest.JoinPoint_getProfileImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
