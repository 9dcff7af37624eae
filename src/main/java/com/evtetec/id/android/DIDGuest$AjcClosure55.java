/*
 * Closure for hasS2(). It reads state as {guest, join point} and calls JoinPoint_hasS2Impl. The
 * boolean is boxed with Conversions.booleanObject, and hasS2 unboxes it again.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure55 extends AroundClosure {
    public DIDGuest$AjcClosure55(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuest.JoinPoint_hasS2Impl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
