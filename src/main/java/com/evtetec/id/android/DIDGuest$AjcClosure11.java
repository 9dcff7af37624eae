/*
 * Closure for update(JSONObject, boolean). It reads state as {guest, newGuest, boxed reset flag,
 * join point}, the order update builds it in. It unboxes the flag, calls
 * JoinPoint_updateWithResetTracedImpl and returns null for the void method.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.json.JSONObject;

public class DIDGuest$AjcClosure11 extends AroundClosure {
    public DIDGuest$AjcClosure11(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuest.JoinPoint_updateWithResetTracedImpl((DIDGuest) state[0], (JSONObject) state[1], Conversions.booleanValue(state[2]), (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
