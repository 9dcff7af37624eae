/*
 * Closure for getDisplayNameJSON(). It reads state as {guest, join point} and returns the
 * displayName object, or null, from JoinPoint_getDisplayNameJSONImpl.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuest$AjcClosure43 extends AroundClosure {
    public DIDGuest$AjcClosure43(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuest.JoinPoint_getDisplayNameJSONImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
