/*
 * Closure for secondsUntilLowTrust(). It reads state as {guest, join point} and calls
 * JoinPoint_secondsUntilLowTrustImpl, which gives zero without a guest or token. The long is boxed
 * for run's Object return.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure23 extends AroundClosure {
    public DIDGuest$AjcClosure23(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.longObject(DIDGuest.JoinPoint_secondsUntilLowTrustImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
