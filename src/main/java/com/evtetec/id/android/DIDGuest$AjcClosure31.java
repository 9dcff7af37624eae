/*
 * Closure for getProfileJSON(). It reads state as {guest, join point} and returns the profile
 * object, or null, from JoinPoint_getProfileJSONImpl.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuest$AjcClosure31 extends AroundClosure {
    public DIDGuest$AjcClosure31(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuest.JoinPoint_getProfileJSONImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
