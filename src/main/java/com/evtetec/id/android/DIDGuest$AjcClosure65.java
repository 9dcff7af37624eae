/*
 * Closure for isFullPayload(). It reads state as {guest, join point} and calls
 * JoinPoint_isFullPayloadImpl. The boolean is boxed with Conversions.booleanObject, and
 * isFullPayload unboxes it again.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure65 extends AroundClosure {
    public DIDGuest$AjcClosure65(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuest.JoinPoint_isFullPayloadImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
