/*
 * Holds the swid constructor's arguments and join point; run ignores its argument, casts the seven
 * stored slots back in constructor order and calls init$_aroundBody2, returning null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

import org.json.JSONObject;

public class DIDGuestProfile$AjcClosure3 extends AroundClosure {
    public DIDGuestProfile$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfile.init$_aroundBody2((DIDGuestProfile) state[0], (String) state[1], (String) state[2],
                (JSONObject) state[3], (JSONObject) state[4], (JSONObject) state[5], (org.aspectj.lang.JoinPoint) state[6]);
        return null;
    }
}
