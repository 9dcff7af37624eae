/*
 * Holds setSuffix's instance, value and join point; run calls setSuffixBody, where setting "Jr"
 * twice marks hasChanged only on the first call.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure31 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure31(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDGuestProfileBase.setSuffixBody((DIDGuestProfileBase) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
