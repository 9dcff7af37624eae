/*
 * Closure for hasProfile(). It reads state as {guest, join point} and calls
 * JoinPoint_hasProfileImpl. The boolean is boxed with Conversions.booleanObject, and hasProfile
 * unboxes it.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure51 extends AroundClosure {
    public DIDGuest$AjcClosure51(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuest.JoinPoint_hasProfileImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
