/*
 * Holds a profile, a config object and a join point; run ignores its argument and returns the map
 * that getDefaultAddresses_aroundBody4 builds from them.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

import org.json.JSONObject;

public class DIDGuestProfile$AjcClosure5 extends AroundClosure {
    public DIDGuestProfile$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfile.getDefaultAddresses_aroundBody4((DIDGuestProfile) state[0], (JSONObject) state[1],
                (org.aspectj.lang.JoinPoint) state[2]);
    }
}
