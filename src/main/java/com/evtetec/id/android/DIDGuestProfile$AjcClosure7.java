/*
 * Holds a profile, a config object and a join point; run ignores its argument and returns the map
 * that getDefaultPhones_aroundBody6 builds from them.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

import org.json.JSONObject;

public class DIDGuestProfile$AjcClosure7 extends AroundClosure {
    public DIDGuestProfile$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfile.getDefaultPhones_aroundBody6((DIDGuestProfile) state[0], (JSONObject) state[1],
                (org.aspectj.lang.JoinPoint) state[2]);
    }
}
