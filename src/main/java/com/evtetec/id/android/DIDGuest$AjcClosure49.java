/*
 * Closure for hasToken(). It reads state as {guest, join point} and calls JoinPoint_hasTokenImpl.
 * The boolean is boxed with Conversions.booleanObject, and hasToken unboxes it again.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure49 extends AroundClosure {
    public DIDGuest$AjcClosure49(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuest.JoinPoint_hasTokenImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
