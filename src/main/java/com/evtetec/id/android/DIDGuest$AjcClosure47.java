/*
 * Closure for hasGuest(). It reads state as {guest, join point} and calls JoinPoint_hasGuestImpl.
 * The boolean is boxed with Conversions.booleanObject for run's Object return, and hasGuest
 * unboxes it.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure47 extends AroundClosure {
    public DIDGuest$AjcClosure47(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuest.JoinPoint_hasGuestImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
