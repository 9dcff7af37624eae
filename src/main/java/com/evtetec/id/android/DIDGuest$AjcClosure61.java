/*
 * Closure for hasEtag(). It reads state as {guest, join point} and calls JoinPoint_hasEtagImpl.
 * The boolean is boxed with Conversions.booleanObject, and hasEtag unboxes it again.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDGuest$AjcClosure61 extends AroundClosure {
    public DIDGuest$AjcClosure61(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDGuest.JoinPoint_hasEtagImpl((DIDGuest) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
