/*
 * Closure for isRefreshTokenExpired(). It reads state as {guest, join point} and calls
 * JoinPoint_isRefreshTokenExpiredImpl. The boolean is boxed with Conversions.booleanObject so it
 * fits run's Object return.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure21 extends AroundClosure {
    public DIDGuest$AjcClosure21(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuest.JoinPoint_isRefreshTokenExpiredImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
