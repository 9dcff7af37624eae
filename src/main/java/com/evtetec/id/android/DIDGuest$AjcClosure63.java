/*
 * Closure for isLoggedIn(). It reads state as {guest, join point} and calls
 * JoinPoint_isLoggedInImpl, a token check. The boolean is boxed with Conversions.booleanObject for
 * run's Object return.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure63 extends AroundClosure {
    public DIDGuest$AjcClosure63(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuest.JoinPoint_isLoggedInImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
