/*
 * Inner closure of update(JSONObject), built by JoinPoint_updateTracedImpl. It reads state as
 * {guest, newGuest, join point} and calls JoinPoint_updateDefaultImpl, which forwards to
 * update(newGuest, false). It returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

import org.json.JSONObject;

public class DIDGuest$AjcClosure5 extends AroundClosure {
    public DIDGuest$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuest.JoinPoint_updateDefaultImpl((DIDGuest) state[0], (JSONObject) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
