/*
 * Inner closure of update(JSONObject, boolean), built by JoinPoint_updateWithResetTracedImpl. It
 * reads state as {guest, newGuest, boxed reset flag, join point}, unboxes the flag and runs the
 * merge and validation in JoinPoint_updateImpl.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.json.JSONObject;

public class DIDGuest$AjcClosure9 extends AroundClosure {
    public DIDGuest$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuest.JoinPoint_updateImpl((DIDGuest) state[0], (JSONObject) state[1], Conversions.booleanValue(state[2]), (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
