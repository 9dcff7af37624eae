/*
 * Closure for getEntitlementsJSONArray(). It reads state as {guest, join point} and returns the
 * non-empty entitlements array, or null, from the Impl method.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuest$AjcClosure37 extends AroundClosure {
    public DIDGuest$AjcClosure37(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuest.JoinPoint_getEntitlementsJSONArrayImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
