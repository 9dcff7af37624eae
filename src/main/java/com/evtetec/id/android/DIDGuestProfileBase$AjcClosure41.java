/*
 * Carries getDisplayName's instance and join point for the invocation-count aspect; run returns
 * displayName.value through getDisplayNameBody, so displayName must already be set.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestProfileBase$AjcClosure41 extends AroundClosure {
    public DIDGuestProfileBase$AjcClosure41(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDGuestProfileBase.getDisplayNameBody((DIDGuestProfileBase) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
