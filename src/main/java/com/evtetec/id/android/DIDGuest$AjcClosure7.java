/*
 * Outer closure of update(JSONObject). It reads state as {guest, newGuest, join point} and calls
 * JoinPoint_updateTracedImpl, which wraps the update in a second closure for TraceAspect. It
 * returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

import org.json.JSONObject;

public class DIDGuest$AjcClosure7 extends AroundClosure {
    public DIDGuest$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuest.JoinPoint_updateTracedImpl((DIDGuest) state[0], (JSONObject) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
