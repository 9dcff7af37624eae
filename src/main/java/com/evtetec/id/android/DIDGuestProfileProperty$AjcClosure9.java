/*
 * Unpacks the instance and join point from its state array and returns the JSONObject from
 * getChangedJSON_aroundBody8 as a plain Object.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileProperty$AjcClosure9 extends AroundClosure {
    public DIDGuestProfileProperty$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return DIDGuestProfileProperty.getChangedJSON_aroundBody8((DIDGuestProfileProperty) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
    }
}
