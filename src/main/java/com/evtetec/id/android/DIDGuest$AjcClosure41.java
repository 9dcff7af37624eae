/*
 * Closure for getDisplayName(). It reads state as {guest, join point} and returns the
 * DIDDisplayName that JoinPoint_getDisplayNameImpl builds from the whole guest object.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuest$AjcClosure41 extends AroundClosure {
    public DIDGuest$AjcClosure41(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuest.JoinPoint_getDisplayNameImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
