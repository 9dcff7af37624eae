/*
 * Closure for isAccessTokenExpired(). It reads state as {guest, join point} and calls
 * JoinPoint_isAccessTokenExpiredImpl. The boolean is boxed with Conversions.booleanObject, and the
 * caller unboxes it.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure19 extends AroundClosure {
    public DIDGuest$AjcClosure19(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuest.JoinPoint_isAccessTokenExpiredImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
