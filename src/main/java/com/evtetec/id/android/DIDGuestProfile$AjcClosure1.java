/*
 * Holds the change-data constructor's arguments and join point in its state array; run ignores its
 * own argument, casts each stored slot back and calls init$_aroundBody0, returning null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

import org.json.JSONObject;

public class DIDGuestProfile$AjcClosure1 extends AroundClosure {
    public DIDGuestProfile$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfile.init$_aroundBody0((DIDGuestProfile) state[0], (JSONObject) state[1], (String) state[2],
                (String) state[3], (JSONObject) state[4], (JSONObject) state[5], (JSONObject) state[6],
                (org.aspectj.lang.JoinPoint) state[7]);
        return null;
    }
}
