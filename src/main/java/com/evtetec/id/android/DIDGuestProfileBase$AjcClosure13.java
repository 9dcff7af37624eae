/*
 * Carries getAgeBand's instance and join point for the invocation-count aspect; run returns
 * ageBand.value through getAgeBandBody, so ageBand must already be set.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure13 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure13(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getAgeBandBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
