/*
 * Closure for secondsUntilRefreshTokenExpiration(). It reads state as {guest, join point} and
 * calls the matching Impl method. The long result is boxed with Conversions.longObject for run's
 * Object return.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure17 extends AroundClosure {
    public DIDGuest$AjcClosure17(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.longObject(DIDGuest.JoinPoint_secondsUntilRefreshTokenExpirationImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
