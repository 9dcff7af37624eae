/*
 * Closure for hasEntitlements(). It reads state as {guest, join point} and calls
 * JoinPoint_hasEntitlementsImpl, true only for a non-empty array. The boolean is boxed for run's
 * Object return.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure57 extends AroundClosure {
    public DIDGuest$AjcClosure57(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuest.JoinPoint_hasEntitlementsImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
